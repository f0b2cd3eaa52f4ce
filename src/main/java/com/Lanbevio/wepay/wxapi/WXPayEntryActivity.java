/*
 * Receives responses from WeChat and reports payment results to Unity. Both onCreate and
 * onNewIntent pass the incoming intent to the API client, which calls back onReq or onResp. onResp
 * sends the result to the Unity object WePayManager, shows the error code in a dialog and closes
 * the activity.
 */
package com.Lanbevio.wepay.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.Lanbevio.wepay.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "WXPayEntryActivity  onCreate");
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG,"WXPayEntryActivity  onNewIntent");
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this delivery rather than the
        // one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq  transaction = " + req.transaction + " openId = " + req.openId);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG,  "onPayFinish, errCode1 = " + resp.errCode);
        Log.d(TAG,  "onResp  transaction = " + resp.transaction + " openId = " + resp.openId + " errStr = " + resp.errStr);
        Log.d(TAG,  "resp.getType: = " + resp.getType());
        // Only a pay-type response with code 0 counts as success. Any other code, or a non-pay
        // response even with code 0, goes to OnPurchaseFailed, with the code passed as text such
        // as -2.
        if(resp.errCode == 0 && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            UnityPlayer.UnitySendMessage("WePayManager", "OnPurchaseSuccess", String.valueOf(resp.errCode));
        }else{
            UnityPlayer.UnitySendMessage("WePayManager", "OnPurchaseFailed", String.valueOf(resp.errCode));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Ttile");
        builder.setMessage(String.valueOf(resp.errCode));
        builder.show();
        finish();
    }
}
