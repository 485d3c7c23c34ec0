/*
 * A repository creates its Retrofit service from getServiceClass on first use and keeps it.
 */
package com.dradetix.baseproject.data;

import com.dradetix.baseproject.net.api.ApiFactory;

/**
 * 仓库基类：持有一个 Retrofit 网络服务
 *
 * @param <S> 网络服务接口
 */
public abstract class BaseRepository<S> {

    private S service;

    protected abstract Class<S> getServiceClass();

    /**
     * Synchronized so only one service is created even across threads; ApiFactory.init must have
     * run first.
     */
    public synchronized S getService() {
        if (service == null) {
            service = ApiFactory.getRetrofit().create(getServiceClass());
        }
        return service;
    }

    public S getApi() {
        return getService();
    }
}
