/*
 * Receives the WeChat SDK's reply after a WeChat payment and passes it on. The reply is sent to
 * PayHelper's static callback, or, when none is set, to a package-scoped broadcast. The activity
 * handles the intent it was created with and any later intent delivered through onNewIntent. After
 * each response it clears the shared callback and finishes itself.
 */
package com.dradetix.paylib.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradetix.paylib.PayHelper;
import com.dradetix.paylib.callback.PayCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must use the same appId that PayHelper put on the request, or the SDK cannot match the
        // reply to this app.
        api = WXAPIFactory.createWXAPI(this, PayHelper.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent afterwards returns this reply rather than the
        // one the activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are reported; other types and unlisted codes produce no callback
        // or broadcast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //成功
                    PayCallback callback = PayHelper.callback;
                    if (callback != null) {
                        callback.onSuccess();
                    } else {
                        sendBroadcast(new Intent("com.tbzj.uping.PAY_SUCCESS").setPackage(getPackageName()));
                    }
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    //错误
                    callback = PayHelper.callback;
                    if (callback != null) {
                        // The common-error code carries no message here, so the callback receives
                        // an empty string.
                        callback.onFail("");
                    } else {
                        sendBroadcast(new Intent("com.tbzj.uping.PAY_ERROR").setPackage(getPackageName()));
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //取消
                    callback = PayHelper.callback;
                    if (callback != null) {
                        callback.onCancel();
                    } else {
                        sendBroadcast(new Intent("com.tbzj.uping.PAY_CANCEL").setPackage(getPackageName()));
                    }
                    break;
            }
        }

        // Runs for every response, including non-pay types and unlisted codes, so the callback is
        // never reused by a later payment.
        PayHelper.callback = null;
        finish();
    }
}
