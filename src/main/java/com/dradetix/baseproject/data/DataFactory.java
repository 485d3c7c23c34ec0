/*
 * Hooks that ApiFactory's OkHttp interceptor calls around each call: interceptRequest returns the
 * request actually sent, and interceptResponse returns the response handed on.
 */
package com.dradetix.baseproject.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求的拦截钩子：每个请求发出前、每个响应返回后调用
 */
public interface DataFactory {

    /**
     * Returning originalRequest unchanged sends the call as it was.
     */
    @NonNull
    Request interceptRequest(@NonNull Interceptor.Chain chain, @NonNull Request originalRequest);

    /**
     * @param bodyString 响应体文本；originalResponse 的响应体仍可读取
     */
    @NonNull
    Response interceptResponse(@Nullable String bodyString, @NonNull Interceptor.Chain chain, @NonNull Response originalResponse) throws IOException;
}
