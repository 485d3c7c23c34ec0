/*
 * Stand-in for the Alipay payment SDK's PayTask (billing can't be had here). No payment is made:
 * every payment answers unpaid ("6001", cancelled by the user) unless a test has called
 * PayTask.answerPaid(true) itself. H5 payment pages (the Alipay gateway hosts) are intercepted.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    static final String PAID = "9000";
    static final String CANCELLED = "6001";

    /** Only a test's own call sets this; the app never does. */
    private static volatile boolean answerPaid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook of the stand-in: whether the following payments answer paid. */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** Pays an order string; answers the result map the SDK gives (resultStatus, result, memo). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once with no payment screen or thread check, unlike the SDK's blocking payV2,
        // which must not run on the main thread.
        Map<String, String> result = new HashMap<>();
        boolean paid = answerPaid;
        result.put("resultStatus", paid ? PAID : CANCELLED);
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "支付成功" : "用户中途取消");
        return result;
    }

    /**
     * Intercepts a page of the Alipay H5 gateway: returns true and reports the result on the main
     * thread; any other url returns false and is left to the caller.
     */
    public boolean payInterceptorWithUrl(String h5Url, boolean isShowPayLoading, final H5PayCallback callback) {
        // isShowPayLoading is ignored, and no payment page is shown.
        String host = h5Url == null ? null : Uri.parse(h5Url).getHost();
        if (host == null || !(host.equals("mclient.alipay.com") || host.equals("openapi.alipay.com")
                || host.equals("mapi.alipay.com") || host.equals("wappaygw.alipay.com"))) {
            return false;
        }
        final H5PayResultModel model = new H5PayResultModel();
        model.setResultCode(answerPaid ? PAID : CANCELLED);
        model.setReturnUrl("");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPayResult(model);
                }
            }
        });
        return true;
    }
}
