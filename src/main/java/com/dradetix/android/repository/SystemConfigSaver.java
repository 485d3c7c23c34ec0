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
    public final Object apply(Object obj) throws Exception {
        SystemConfigBean systemConfig = this.config;
        SystemConfigRepository.fillSystemConfig(systemConfig, (List) obj);
        return systemConfig;
    }
}
