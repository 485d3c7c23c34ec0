/*
 * Stand-in for the WeChat OpenSDK (payment): the receiver of requests (onReq) and responses
 * (onResp) from WeChat (IWXAPIEventHandler).
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
