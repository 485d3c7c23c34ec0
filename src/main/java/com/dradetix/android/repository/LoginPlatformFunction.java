/*
 * Continues a platform login for an AccountRepository as the second stage of an RxJava chain. It
 * stores the token from the first login response as the SNS token, requests a login for the "shop"
 * platform, stores that token as the shop token, and ends by emitting whatever
 * repository.refreshAuth produces for the updated auth. A failure code at either step throws
 * ServerCodeErrorException, and the steps after it are skipped.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.LoginPlatformResponse;
import com.dradetix.android.entity.response.BaseResponse;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class LoginPlatformFunction implements Function<BaseResponse<LoginPlatformResponse>, ObservableSource<AuthBean>> {
    final AccountRepository repository;

    LoginPlatformFunction(AccountRepository repository) {
        this.repository = repository;
    }

    @Override
    public ObservableSource<AuthBean> apply(@NonNull BaseResponse<LoginPlatformResponse> result) throws Exception {
        if (!result.isSuccess()) {
            throw new ServerCodeErrorException(result.getCode(), result.getMessage());
        }
        // The shared auth object is changed before the shop login is requested, so the SNS token
        // is already set when the second request and refreshAuth run.
        repository.auth.setSnsToken(result.getData().token);
        return repository.getApi().loginByPlatform("shop")
                .flatMap(new Function<BaseResponse<LoginPlatformResponse>, ObservableSource<AuthBean>>() {
                    @Override
                    public ObservableSource<AuthBean> apply(@NonNull BaseResponse<LoginPlatformResponse> result) throws Exception {
                        if (!result.isSuccess()) {
                            throw new ServerCodeErrorException(result);
                        }
                        repository.auth.setShopToken(result.getData().token);
                        return repository.refreshAuth(repository.auth);
                    }
                });
    }
}
