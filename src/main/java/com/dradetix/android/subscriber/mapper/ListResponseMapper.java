/*
 * Unwraps a list response in an Rx map step. A failed response is thrown as a
 * ServerCodeErrorException, which the stream delivers to onError. A successful one yields
 * getListData.
 */
package com.dradetix.android.subscriber.mapper;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseListResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * <pre>
 *     desc   : 返回转换
 * </pre>
 */

public class ListResponseMapper<T> implements Function<BaseListResponse<T>, List<T>> {
    @Override
    public List<T> apply(@NonNull BaseListResponse<T> response) throws Exception {
        if (!response.isSuccess()) {
            throw new ServerCodeErrorException(response);
        }
        return response.getListData();
    }
}
