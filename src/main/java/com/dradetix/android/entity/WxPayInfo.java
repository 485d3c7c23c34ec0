/*
 * Holds the pay parameters read from the data object of the pay response; every value stays a
 * string and is only read, with no setters or checks.
 */
package com.dradetix.android.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay request data answered by the shop API's pay endpoint (api.php/pay/payOrder,
 * pay_type wechat_pay).
 */
public class WxPayInfo {
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key is mapped to this field by the annotation.
     */
    @SerializedName("package")
    private String packagestr;
    private String noncestr;
    /**
     * Kept as text: after the untyped round trip it may read "1.6E9", which the caller turns
     * into plain digits.
     */
    private String timestamp;
    /**
     * Kept exactly as received; nothing here recomputes or checks it.
     */
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagestr() {
        return packagestr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
