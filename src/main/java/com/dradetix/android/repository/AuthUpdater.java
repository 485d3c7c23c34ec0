/*
 * RxJava Function used by refreshAuth to replace the fetched user info with the session it was
 * built with, after passing both through AccountRepository.keepAuth.
 */
package com.dradetix.android.repository;

import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.UserInfoBean;

import io.reactivex.functions.Function;

public final class AuthUpdater implements Function {
    public final AuthBean auth;

    public AuthUpdater(AuthBean authBean) {
        this.auth = authBean;
    }

    @Override
    public final Object apply(Object userInfo) throws Exception {
        AccountRepository.keepAuth(auth, (UserInfoBean) userInfo);
        return auth;
    }
}
