/*
 * Checks WePayManager on Robolectric: that payment is reported as unsupported there, that Init
 * followed by Pay hands the order to WeChat's SDK, and what Pay does before Init. Results are read
 * from the latest toast and from the log tag "WePayManager".
 */
package com.Lanbevio.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WePayManagerTest {
    /**
     * A new manager for each test, so payBeforeInitShowsTheError sees one that was never
     * initialised.
     */
    private final WePayManager manager = new WePayManager();

    @Before
    public void setUpGame() {
        // Every test starts with a started activity held in UnityPlayer.currentActivity.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void pay() {
        // The argument order is appId, partnerId, prepayId, packageValue, nonceStr, timeStamp,
        // sign, as the PayReq log line checked below shows.
        manager.Pay("wx-app", "partner", "prepay", "Sign=WXPay", "nonce", "1412000000", "sign");
    }

    @Test
    public void payIsNotSupportedWithoutTheWeChatApp() {
        manager.Init();
        assertFalse(manager.isPaySupported());
        // The support answer is also shown as a toast, here with the text "false".
        assertEquals("false", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payHandsTheOrderToWeChatsSdk() {
        manager.Init();
        pay();
        assertEquals("正常调起支付", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("WePayManager").stream().anyMatch(item -> item.msg.equals(
                "PayReq: appId:wx-app partnerId:partner prepayId:prepay"
                        + " nonceStr:nonce timeStamp:1412000000 packageValue:Sign=WXPay sign:sign")));
    }

    @Test
    public void payBeforeInitShowsTheError() {
        pay();
        // Without Init, Pay is expected to show the exception as a toast that begins with a fixed
        // prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("异常："));
    }
}
