/*
 * The envelope every call is parsed into. code is kept as text, so isSuccess compares exact text:
 * a missing code or any other value counts as failure.
 */
package com.dradetix.android.entity.response;

/**
 * 接口返回的统一结构：{"code":"200","message":"...","data":...}
 */
public class BaseResponse<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * 请求是否成功：code 为 "200"
     */
    public boolean isSuccess() {
        return "200".equals(code);
    }
}
