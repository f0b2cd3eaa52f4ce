// Plays the Unity game's part and drives both plug-ins, printing Android's log.
// Run with: mvn -q test -Dtest=UnityHostExample   (it asserts nothing: not a test)
import android.app.Activity;
import android.content.ComponentCallbacks2;

import com.Lanbevio.MemoryCallback.MemoryLowCallback;
import com.Lanbevio.wepay.WePayManager;
import com.Lanbevio.wepay.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = game;

        MemoryLowCallback.Subscribe(game);
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        game.onLowMemory();
        System.out.println("isLowMemory: " + MemoryLowCallback.isLowMemory());
        MemoryLowCallback.CheckMemory();
        MemoryLowCallback.UnSubscribe(game);

        WePayManager pay = new WePayManager();
        pay.Init();
        System.out.println("isPaySupported: " + pay.isPaySupported());
        pay.Pay("wx0123456789abcdef", "1900000109", "wx20261216135500", "Sign=WXPay",
                "5K8264ILTKCH16CQ2502SI8ZNMTM67VS", "1797400500", "C380BEC2BFD727A4B6845133519F3AD6");

        // WeChat's part: the user cancelled, and WeChat's SDK hands the result to the activity.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
    }
}
