package com.quavoro.androidnative.res;

public final class R {
    public static final class xml {
        public static final int file_paths = 0x7f050000;
    }

    public static final class string {
        public static final int achievement_first_play_service_auth = 0x7f090000;
        public static final int achievement_hidden_achievement_example = 0x7f090001;
        public static final int achievement_incremental_achievement_example = 0x7f090002;
        public static final int achievement_score_submit = 0x7f090003;
        public static final int achievement_simple_achievement_example = 0x7f090004;

        public static final int app_id = 0x7f090006;
        public static final int event_open_play_service_tab = 0x7f090008;
        public static final int ga_trackingId = 0x7f090009;
        public static final int leaderboard_best_scores = 0x7f09000b;
        public static final int quest_play_service_intro = 0x7f09000c;
        public static final int quest_rt = 0x7f09000d;
        public static final int quest_rt2 = 0x7f09000e;
        public static final int quest_rt3 = 0x7f09000f;
        public static final int quest_t3 = 0x7f090010;
        public static final int quest_test3 = 0x7f090011;
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f080000;
        public static final int ga_reportUncaughtExceptions = 0x7f080001;
    }
}
