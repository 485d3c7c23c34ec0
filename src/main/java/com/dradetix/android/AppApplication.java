/*
 * Plugs app-specific pieces into BaseApplication: a lifecycle callback, the API base URL and the
 * data factory that the base class asks for. It then sets up the local database and the video
 * player at startup. Device-identifier and ad SDK setup run from onCreate only when the agreement
 * flag is already stored. initAdSdk is public so it can also be run at the moment of agreement.
 */
package com.dradetix.android;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.dradetix.android.data.ApiInterceptor;
import com.dradetix.android.subscriber.BackgroundSplashCallback;
import com.dradetix.android.util2.DeviceIdHelper;
import com.dradetix.android.cache.DatabaseManager;
import com.dradetix.baseproject.base.BaseApplication;
import com.dradetix.baseproject.data.DataFactory;
import com.dradetix.baseproject.utils.AppConfig;
import com.dradetix.baseproject.utils.DataCacheUtils;
import com.kc.openset.OSETInitListener;
import com.kc.openset.OSETSDK;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import com.dradetix.baseproject.utils.ToastUtils;

public class AppApplication extends BaseApplication {

    @Override
    protected Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new BackgroundSplashCallback();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can be loaded by all startup code.
        MultiDex.install(base);
    }

    @Override
    protected String getBaseUrl() {
        return "https://zero.test.app.example/api/v2/";
    }

    @Override
    protected DataFactory createDataFactory() {
        return new ApiInterceptor(this);
    }

    /**
     * 同意协议后初始化第三方SDK
     */
    public void initAdSdk() {
        DeviceIdHelper.initOaid(this);
        OSETSDK.getInstance().init(this, "E6097975B89E83D6", new OSETInitListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String msg) {
                // Init failures are only shown as a toast; success does nothing, and nothing
                // retries.
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Debug mode is forced off on every launch, before any later setup reads it.
        AppConfig.setDebugMode(false);
        DatabaseManager.getInstance().init(this);
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        GSYVideoType.setShowType(2);

        //整体隐私未同意前,接下来的sdk都不会初始化，同意了才会去初始化
        if (DataCacheUtils.getInstance().contains("sp_agreed_agreement")) {
            initAdSdk();
        }
    }
}
