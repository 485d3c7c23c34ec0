/*
 * Treats a response as successful only when its code is the string "0".
 */
package com.dradetix.android.entity.response;

public class MiniProgramResponse<T> extends BaseResponse<T> {

    @Override
    public boolean isSuccess() {
        return "0".equals(getCode());
    }
}
