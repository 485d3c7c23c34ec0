package com.dradetix.baseproject.net;

import com.dradetix.baseproject.data.DataFactory;

/**
 * 应用的请求拦截器
 */
public interface BaseInterceptor extends DataFactory {
}
