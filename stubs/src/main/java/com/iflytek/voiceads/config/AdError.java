/* Stand-in for the iFlytek ad error (com.iflytek.voiceads.config.AdError). */
package com.iflytek.voiceads.config;

public class AdError {

    private final int code;
    private final String description;

    public AdError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorDesc() {
        return description;
    }
}
