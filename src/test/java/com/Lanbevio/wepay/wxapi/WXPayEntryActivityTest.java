/*
 * Checks how WXPayEntryActivity turns a WeChat payment result into a message to the game object
 * "WePayManager". An errCode of 0 becomes OnPurchaseSuccess, and -2 becomes OnPurchaseFailed. A
 * result that only arrives in the launch intent is not passed on. Game messages are read from the
 * log tag "Unity", where UnityPlayer.UnitySendMessage writes them.
 */
package com.Lanbevio.wepay.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private static List<String> gameMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Only errCode is set, so the mapping is tested on this field alone.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void paidResultReachesTheGameAndFinishes() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        activity.onResp(payResp(0));
        assertEquals(List.of("WePayManager.OnPurchaseSuccess(0)"), gameMessages());
        // The dialog shows the raw errCode, and the activity then finishes itself.
        assertEquals("0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledResultReachesTheGameAsFailed() {
        // The cancel code -2 is reported through OnPurchaseFailed, with the code as the message,
        // not through a separate method.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(payResp(-2));
        assertEquals(List.of("WePayManager.OnPurchaseFailed(-2)"), gameMessages());
    }

    @Test
    public void resultNotFromWeChatIsRefused() {
        Bundle extras = new Bundle();
        // A successful response is placed in the launch intent's extras, yet no game message is
        // expected, so the activity must not act on such a result by itself.
        payResp(0).toBundle(extras);
        Intent intent = new Intent().putExtras(extras);
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        assertEquals(List.of(), gameMessages());
    }
}
