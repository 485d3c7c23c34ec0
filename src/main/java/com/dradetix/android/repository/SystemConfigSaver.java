/*
 * RxJava Function that passes a fetched list and the captured config to
 * SystemConfigRepository.fillSystemConfig, then emits that config. Input that is not a List throws
 * ClassCastException.
 */
package com.dradetix.android.repository;

import com.dradetix.android.entity.SystemConfigBean;

import io.reactivex.functions.Function;

import java.util.List;

public final class SystemConfigSaver implements Function {
    public final SystemConfigBean config;

    public SystemConfigSaver(SystemConfigBean systemConfigBean) {
        this.config = systemConfigBean;
    }

    @Override
    public final Object apply(Object adverts) throws Exception {
        SystemConfigRepository.fillSystemConfig(config, (List) adverts);
        return config;
    }
}
