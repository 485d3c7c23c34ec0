/*
 * Stand-in for the Alipay payment SDK (billing can't be had here): the result of an intercepted
 * H5 payment, its result code ("9000" paid) and the page to return to.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private String resultCode = "";
    private String returnUrl = "";

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
