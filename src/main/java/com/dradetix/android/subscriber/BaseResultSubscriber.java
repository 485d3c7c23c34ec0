/*
 * Checks each emitted value. A BaseResponse whose isSuccess is false becomes a
 * ServerCodeErrorException and goes to onError, where BaseObserver's toast and 401 logout handle
 * it. Any other value reaches onSuccess.
 */
package com.dradetix.android.subscriber;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.baseproject.view.BaseView;

/**
 * <pre>
 *     desc   : 处理返回的结果
 * </pre>
 */

public abstract class BaseResultSubscriber<T> extends BaseObserver<T> {

    public BaseResultSubscriber(BaseView view) {
        super(view);
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) t;
            if (!response.isSuccess()) {
                onError(new ServerCodeErrorException(response.getCode(), response.getMessage()));
                return;
            }
        }
        onSuccess(t);
    }

    /**
     * 收到成功请求成功的结果
     *
     * @param t 成功的结果数据类型
     */
    protected abstract void onSuccess(T t);

}
