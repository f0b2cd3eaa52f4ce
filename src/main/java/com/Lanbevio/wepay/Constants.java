/*
 * Holds the WeChat app id shared by WePayManager and WXPayEntryActivity.
 */
package com.Lanbevio.wepay;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
