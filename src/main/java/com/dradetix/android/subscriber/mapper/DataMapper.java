/*
 * A map step that lets a chain emit plain data and send every failed code to onError.
 */
package com.dradetix.android.subscriber.mapper;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 取出返回结果中的 data；失败的返回变为 ServerCodeErrorException
 */
public class DataMapper<T> implements Function<BaseResponse<T>, T> {
    @Override
    public T apply(@NonNull BaseResponse<T> response) throws Exception {
        if (!response.isSuccess()) {
            throw new ServerCodeErrorException(response);
        }
        // A success with no data returns null here, which RxJava's map rejects with a
        // NullPointerException.
        return response.getData();
    }
}
