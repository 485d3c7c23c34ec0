/*
 * Stand-in for the WeChat OpenSDK (payment): the API object (IWXAPI). sendReq(req) sends a request
 * to WeChat, handleIntent(intent, handler) hands the response WeChat delivered in an intent to the
 * handler.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
