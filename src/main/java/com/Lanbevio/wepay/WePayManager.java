/*
 * Starts WeChat payments from Unity. Init must run first because it creates and registers the API
 * client that isPaySupported and Pay use. Toasts and the client use whatever activity Unity
 * currently exposes. Pay only sends the request and tells the caller nothing about the outcome.
 */
package com.Lanbevio.wepay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WePayManager {

    public final  String TAG = WePayManager.class.getSimpleName();
    private IWXAPI api;

    public static Activity unityActivity(){
        return UnityPlayer.currentActivity;
    }

    public void Init(){
        Log.d(TAG, "WePayManager Init :"+Constants.APP_ID);
        api = WXAPIFactory.createWXAPI(unityActivity(), Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
    }
    public boolean isPaySupported() {
        int build = api.getWXAppSupportAPI();
        // Payment requires the installed WeChat to report an API level of at least
        // PAY_SUPPORTED_SDK_INT; the result is also shown as a true or false toast.
        boolean isSupported = (build >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT);
        Toast.makeText(unityActivity(), String.valueOf(isSupported), Toast.LENGTH_SHORT).show();
        return isSupported;
    }

    /**
     * Every argument is copied unchanged into the request, so together they must form one order's
     * signed values; any exception is logged and shown as a toast instead of reaching the caller.
     */
    public void Pay(String appid, String partnerid, String prepayid, String packageValue, String noncestr, String timestamp, String sign){
        try{
            PayReq req = new PayReq();
            req.appId = appid;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.packageValue = packageValue;
            req.sign = sign;
            Log.d(TAG, "PayReq: appId:"+ req.appId + " partnerId:"+ req.partnerId + " prepayId:"+ req.prepayId +
                    " nonceStr:"+ req.nonceStr + " timeStamp:"+ req.timeStamp + " packageValue:"+ req.packageValue + " sign:" + req.sign);
            Toast.makeText( unityActivity(), "正常调起支付" ,Toast.LENGTH_SHORT).show();
            api.sendReq(req);
        }catch(Exception e){
            Log.e(TAG, "异常：" + e.getMessage());
            Toast.makeText( unityActivity(), "异常：" + e.getMessage() ,Toast.LENGTH_SHORT).show();
        }

    }

}
