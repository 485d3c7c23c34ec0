package com.dradetix.paylib.wxpay;

import a.d.a.a.f.a_2;
import a.d.a.a.f.b_2;
import a.d.a.a.f.d_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradetix.paylib.PayHelper;
import com.dradetix.paylib.callback.PayCallback;

/**
 * Receives WeChat responses. PayHelper.appId must be set before this starts, since both sides use
 * it to build the API object.
 */
public class WXPayEntryActivity extends Activity implements b_2 {
    private a_2 api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = d_2.a(this, PayHelper.appId);
        api.b(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the intent just handled when the running activity is
        // reused.
        setIntent(intent);
        api.b(intent, this);
    }

    @Override
    public void a(a.d.a.a.b.a_2 req) {

    }

    @Override
    public void b(a.d.a.a.b.b_2 resp) {
        // Only type 5 responses are reported; other types and unlisted codes produce no callback
        // or broadcast.
        if (resp.getType() == 5) {
            switch (resp.a_5) {
                case 0:
                    //成功
                    PayCallback callback = PayHelper.callback;
                    if (callback != null) {
                        callback.onSuccess();
                    } else {
                        sendBroadcast(new Intent("com.tbzj.uping.PAY_SUCCESS").setPackage(getPackageName()));
                    }
                    break;
                case -1:
                    //错误
                    callback = PayHelper.callback;
                    if (callback != null) {
                        callback.onFail("");
                    } else {
                        sendBroadcast(new Intent("com.tbzj.uping.PAY_ERROR").setPackage(getPackageName()));
                    }
                    break;
                case -2:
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

        // Runs for every response, so a callback is used at most once and this activity never
        // stays open.
        PayHelper.callback = null;
        finish();
    }
}
