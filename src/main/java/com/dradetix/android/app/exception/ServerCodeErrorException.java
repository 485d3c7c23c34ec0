/*
 * Checked exception that keeps the server's response code string next to its message, built either
 * from a BaseResponse or from the code and message directly.
 */
package com.dradetix.android.app.exception;

import androidx.annotation.Nullable;

import com.dradetix.android.entity.response.BaseResponse;

/**
 * 请求返回值code状态异常
 */
public class ServerCodeErrorException extends Exception {

    private String code;

    public ServerCodeErrorException(BaseResponse baseResponse) {
        // baseResponse must not be null; its code and message are read once, here.
        this(baseResponse.getCode(), baseResponse.getMessage());
    }

    public ServerCodeErrorException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Nullable
    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
