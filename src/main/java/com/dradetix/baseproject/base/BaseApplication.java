/*
 * At start-up it registers the app with AppManager, installs the activity lifecycle callbacks,
 * builds the network layer from getBaseUrl and createDataFactory, and sets a new StgxRefreshHeader
 * as the default pull-to-refresh header.
 */
package com.dradetix.baseproject.base;

import android.app.Application;

import com.dradetix.baseproject.data.DataFactory;
import com.dradetix.baseproject.lifecycle.ActivityLifecycleTracker;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.widget.refresh.StgxRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Application 基类：Activity 追踪、网络层
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getInstance().setApplication(this);
        registerActivityLifecycleCallbacks(createLifecycleCallbacks());
        // Must run before any repository calls getService, which reads the Retrofit built here.
        ApiFactory.init(getBaseUrl(), createDataFactory());
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new StgxRefreshHeader(context));
    }

    protected Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new ActivityLifecycleTracker();
    }

    /**
     * @return 相对路径接口的根地址，以 "/" 结尾
     */
    protected abstract String getBaseUrl();

    protected DataFactory createDataFactory() {
        // null means ApiFactory adds no interceptor.
        return null;
    }
}
