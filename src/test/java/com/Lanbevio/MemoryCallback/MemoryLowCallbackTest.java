/*
 * Checks, on Robolectric's simulated Android, that MemoryLowCallback passes an activity's memory
 * warnings to the game only while subscribed, and that it judges low memory from the system's
 * figures. Warnings are read back from the log tag "Unity", where UnityPlayer.UnitySendMessage
 * writes each game message as object.method(message). System figures are injected through the
 * ActivityManager shadow before each query, and every test subscribes before it acts.
 */
package com.Lanbevio.MemoryCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MemoryLowCallbackTest {
    /**
     * Bytes per megabyte (1024 × 1024), so the helper below takes figures in MB.
     */
    private static final long MB = 1048576L;
    /**
     * JUnit builds a new instance for each test, so every test gets its own fully started
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs after each test so that a subscription made there cannot deliver warnings in the next
     * one.
     */
    @After
    public void unsubscribe() {
        MemoryLowCallback.UnSubscribe(activity);
    }

    /**
     * Keeps only the message texts for one tag, in logged order, so whole lists can be compared
     * exactly.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Makes the ActivityManager report these figures, with total memory fixed at 2000 MB; for
     * example, (500, 100, false) sets availMem to 524288000 bytes.
     */
    private void setMemoryInfo(long availMb, long thresholdMb, boolean lowMemory) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = availMb * MB;
        info.threshold = thresholdMb * MB;
        info.totalMem = 2000 * MB;
        info.lowMemory = lowMemory;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @Test
    public void subscribedWarningsReachTheGameOnce() {
        MemoryLowCallback.Subscribe(activity);
        // The second Subscribe must not double the delivery, since the expected list holds each
        // warning once.
        MemoryLowCallback.Subscribe(activity);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onLowMemory();
        // TRIM_MEMORY_RUNNING_LOW is level 10, which is the number that appears in the first
        // message.
        assertEquals(List.of("MemoryCallback.OnReceiveMemoryWarning(onTrimMemory10)",
                "MemoryCallback.OnReceiveMemoryWarning(onLowMemory)"), logs("Unity"));
    }

    @Test
    public void unsubscribedWarningsDoNotReachTheGame() {
        MemoryLowCallback.Subscribe(activity);
        MemoryLowCallback.UnSubscribe(activity);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onLowMemory();
        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void isLowMemoryFollowsTheSystemFlagAndThe30MbMargin() {
        MemoryLowCallback.Subscribe(activity);
        // The system flag alone is enough to make it low; otherwise memory counts as low while the
        // available memory is at most 30 MB above the threshold, so 130 against 100 is low and 131
        // is not.
        setMemoryInfo(1000, 100, true);
        assertTrue(MemoryLowCallback.isLowMemory());
        setMemoryInfo(130, 100, false);
        assertTrue(MemoryLowCallback.isLowMemory());
        setMemoryInfo(131, 100, false);
        assertFalse(MemoryLowCallback.isLowMemory());
    }

    @Test
    public void checkMemoryLogsTheSystemFigures() {
        MemoryLowCallback.Subscribe(activity);
        setMemoryInfo(500, 100, false);
        MemoryLowCallback.CheckMemory();
        // The log line gives the figures in whole MB, so the 500 MB set above reads back as
        // avail:500.
        assertTrue(logs("MemoryLowCallback").contains("avail:500,isLowMem:false,threshold:100,totalMem:2000"));
    }
}
