/*
 * Stand-in for the Alipay payment SDK (billing can't be had here): the callback of an intercepted
 * H5 payment page.
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
