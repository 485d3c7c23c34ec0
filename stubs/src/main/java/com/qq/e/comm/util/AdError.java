/* Stand-in for the GDT (Tencent) ad error (com.qq.e.comm.util.AdError). */
package com.qq.e.comm.util;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }
}
