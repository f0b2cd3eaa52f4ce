package com.Lanbevio.JusticeSchool.cn;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 2131230720;
        public static final int ga_reportUncaughtExceptions = 2131230721;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }
    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int ic_launcher = 2130837506;
        public static final int notify_icon_big = 2130837507;
        public static final int notify_icon_small = 2130837508;
    }
    public static final class id {
        public static final int action_settings = 2131427331;
        public static final int notification_layout_image = 2131427328;
        public static final int notification_layout_text = 2131427329;
        public static final int notification_layout_title = 2131427330;
    }
    public static final class layout {
        public static final int activity_main = 2130968576;
        public static final int notification_layout = 2130968577;
    }
    public static final class menu {
        public static final int main = 2131361792;
    }
    public static final class mipmap {
        public static final int notify_icon_big = 2130903040;
        public static final int notify_icon_small = 2130903041;
    }
    public static final class string {
        public static final int achievement_first_play_service_auth = 2131296256;
        public static final int achievement_hidden_achievement_example = 2131296257;
        public static final int achievement_incremental_achievement_example = 2131296258;
        public static final int achievement_score_submit = 2131296259;
        public static final int achievement_simple_achievement_example = 2131296260;
        public static final int action_settings = 2131296261;
        public static final int app_id = 2131296262;
        public static final int app_name = 2131296263;
        public static final int event_open_play_service_tab = 2131296264;
        public static final int ga_trackingId = 2131296265;
        public static final int hello_world = 2131296266;
        public static final int leaderboard_best_scores = 2131296267;
        public static final int quest_play_service_intro = 2131296268;
        public static final int quest_rt = 2131296269;
        public static final int quest_rt2 = 2131296270;
        public static final int quest_rt3 = 2131296271;
        public static final int quest_t3 = 2131296272;
        public static final int quest_test3 = 2131296273;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165186;
        public static final int NotificationText = 2131165187;
        public static final int NotificationTitle = 2131165188;
        public static final int UnityThemeSelector = 2131165185;
    }
    public static final class xml {
        public static final int file_paths = 2131034112;
    }
}
