/*
 * Wraps the key-value map returned by the Alipay SDK, pulling out its status, result and memo
 * entries. isSuccess compares the status with one fixed code.
 */
package com.dradetix.paylib.entity;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String result;
    private String resultStatus;
    private String memo;

    /**
     * A null map leaves all three fields null, so isSuccess returns false. Keys other than the
     * three recognised ones are skipped.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    public boolean isSuccess() {
        // Only the exact status "9000" counts as success. A missing status gives false, because
        // the call is made on the literal and not on the null field.
        return "9000".equals(getResultStatus());
    }

    public String getMemo() {
        return memo;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
