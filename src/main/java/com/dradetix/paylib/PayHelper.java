/*
 * Starts payments through two channels and reports each outcome to one shared static PayCallback.
 * For Alipay, pay runs the blocking payV2 on an IO thread and delivers the result on the main
 * thread. It then clears the callback when the stream completes. For WeChat, payWeChat only stores
 * the callback and sends the request. WXPayEntryActivity reads the same static field when the
 * reply arrives and then clears it. When no callback is set, results go out as broadcasts limited
 * to the app's own package.
 */
package com.dradetix.paylib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dradetix.paylib.callback.PayCallback;
import com.dradetix.paylib.entity.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayHelper {
    /**
     * Written into every WeChat request and also read by WXPayEntryActivity to create its API
     * object, so both must use this same value.
     */
    public static String appId = "YOUR_WECHAT_APP_ID";

    /**
     * Shared by both channels and by WXPayEntryActivity. Starting a second payment before the
     * first reports replaces the callback, so the earlier caller never hears back.
     */
    public static PayCallback callback;

    public static void pay(Activity activity, String orderInfo, PayCallback callback) {
        PayHelper.callback = callback;

        Observable.create(new ObservableOnSubscribe<PayResult>() {
            @Override
            public void subscribe(ObservableEmitter<PayResult> emitter) {
                try {
                    // PayTask.payV2 blocks until the payment screen returns, which is why this
                    // work is subscribed on Schedulers.io().
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    PayResult payResult = new PayResult(result);
                    emitter.onNext(payResult);
                } catch (Exception e) {
                    e.printStackTrace();

                    emitter.onError(e);
                }
                // After a successful onNext this completes the stream, and the observer's
                // onComplete then clears the static callback.
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull PayResult payResult) {
                        // With no callback registered, the result is sent as a package-scoped
                        // broadcast, success or error chosen by isSuccess.
                        if (PayHelper.callback == null) {
                            activity.sendBroadcast(new Intent(payResult.isSuccess() ? "com.tbzj.uping.PAY_SUCCESS" : "com.tbzj.uping.PAY_ERROR")
                                    .setPackage(activity.getPackageName()));
                            return;
                        }
                        if (payResult.isSuccess()) {
                            PayHelper.callback.onSuccess();
                        } else {
                            // Any status other than success, including cancellation, is reported
                            // as a failure that carries the memo text.
                            PayHelper.callback.onFail(payResult.getMemo());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (PayHelper.callback == null) {
                            activity.sendBroadcast(new Intent("com.tbzj.uping.PAY_ERROR")
                                    .setPackage(activity.getPackageName()));
                            return;
                        }

                        PayHelper.callback.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        PayHelper.callback = null;
                    }
                });
    }

    public static void payWeChat(Context context, PayReq req, PayCallback callback) {
        PayHelper.callback = callback;

        // The request's appId is overwritten with the shared value, so whatever the caller set
        // there is ignored.
        req.appId = appId;
        // 通过appId得到API对象
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        wxApi.sendReq(req);
    }
}
