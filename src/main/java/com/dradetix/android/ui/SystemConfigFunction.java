/*
 * Rx mapping function that ignores its input and always returns the config given at construction,
 * swapping a stream's value for that config.
 */
package com.dradetix.android.ui;

import com.dradetix.android.entity.SystemConfigBean;

import io.reactivex.functions.Function;

public final class SystemConfigFunction implements Function {
    public final SystemConfigBean config;

    public SystemConfigFunction(SystemConfigBean systemConfig) {
        this.config=systemConfig;
    }

    @Override
    public final Object apply(Object obj) {
        return this.config;
    }
}
