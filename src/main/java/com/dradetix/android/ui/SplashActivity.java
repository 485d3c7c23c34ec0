/*
 * Runs the launch sequence: consent, version check, config fetch, splash ad and hand-off to the
 * next screen. On first launch a consent dialog must be accepted before anything else, and
 * declining closes the screen. Each later step moves on to the next on both success and failure,
 * so a network error skips a step rather than blocking launch. The ad callbacks and a six-second
 * timer all lead to goNext, which opens the main or login screen and finishes this one.
 */
package com.dradetix.android.ui;

import android.graphics.Color;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.AppApplication;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.entity.SystemConfigBean;
import com.dradetix.android.ui.activity.account.LoginActivity;
import com.dradetix.android.ui.activity.info.PrivacyAgreementActivity;
import com.dradetix.android.ui.activity.info.UserAgreementActivity;
import com.dradetix.android.ui.dialog.ServiceAgreementDialog;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.VersionUpdater;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.DataCacheUtils;
import com.dradetix.versionchecklib.callback.UpdateListener;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;

import timber.log.Timber;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    /**
     * Container the splash ad is rendered into, filled by SplashActivity_ViewBinding.
     */
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    protected void initData() {
        // The stored consent flag decides whether the dialog is shown; it is written only when the
        // user agrees.
        if (DataCacheUtils.getInstance().getBoolean("sp_agreed_agreement", false)) {//已同意服务协议
            checkAppVersion();
        } else {//首次启动？弹出服务协议
            new ServiceAgreementDialog(SplashActivity.this, new ServiceAgreementDialog.AgreementCallback() {
                @Override
                public void onUserAgreementClick() {
                    ActivityNavigator.startActivity(UserAgreementActivity.class);
                }

                @Override
                public void onPrivacyPolicyClick() {
                    ActivityNavigator.startActivity(PrivacyAgreementActivity.class);
                }

                @Override
                public void onAgreementChosen(ServiceAgreementDialog dialog, boolean chooseAgree) {
                    dialog.dismissDialog();
                    if (chooseAgree) {
                        DataCacheUtils.getInstance().putBoolean("sp_agreed_agreement", true);
                        //初始化广告sdk
                        ((AppApplication) AppManager.getInstance().getApplication()).initAdSdk();
                        checkAppVersion();
                    } else {
                        // Declining finishes the splash without storing the flag, so the dialog
                        // appears again on the next launch.
                        finish();
                    }
                }
            }).showDialog();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isKeyboardAdjustEnabled() {
        return false;
    }

    //系统设置
    private void loadSystemConfig() {
        // Fetches system config, then adverts; SystemConfigFunction replaces the adverts result
        // with the config so the chain stays typed as SystemConfigBean. The adverts request starts
        // only after the config request succeeds.
        ApiFactory.create(SystemConfigRepository.class)
                .fetchSystemConfig()
                .flatMap(new Function<SystemConfigBean, ObservableSource<SystemConfigBean>>() {
                    @Override
                    public ObservableSource<SystemConfigBean> apply(@NonNull SystemConfigBean systemConfig) throws Exception {
                        return ApiFactory.create(SystemConfigRepository.class)
                                .getAdverts()
                                .map(new SystemConfigFunction(systemConfig));
                    }
                })
                .subscribe(new BaseResultSubscriber<SystemConfigBean>(this) {
                    @Override
                    protected void onSuccess(SystemConfigBean t) {
                        showAd();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed config or adverts request still goes on to the ad, after the
                        // base subscriber's own error handling.
                        super.onError(throwable);
                        showAd();
                    }
                });
    }

    private void checkAppVersion() {
        VersionUpdater
                .fetchAndroidVersion()
                .subscribe(new BaseResultSubscriber<AndroidVersionBean>(this) {
                    @Override
                    protected void onSuccess(AndroidVersionBean t) {
                        // True means an update prompt is showing and loadSystemConfig waits for
                        // its onFinish; false means no prompt, so config loads at once.
                        if (!VersionUpdater.showUpdateIfAvailable(t, false, new UpdateListener() {
                            @Override
                            public void onFinish() {
                                loadSystemConfig();
                            }
                        })) {
                            loadSystemConfig();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failed version check does not stop launch; it continues with config
                        // loading.
                        loadSystemConfig();
                    }
                });
    }

    private void goNext() {
        // Starts Main when auth info exists, else Login, but skips starting either if one is
        // already tracked by AppManager, so repeated calls from the timer and ad callbacks do not
        // open a second screen. The splash finishes on every call.
        if (!AppManager.getInstance().containsActivity(MainActivity.class) && !AppManager.getInstance().containsActivity(LoginActivity.class)) {
            ActivityNavigator.startActivity(AccountHelper.hasAuthInfo() ? MainActivity.class : LoginActivity.class);
        }
        finish();
    }

    private void startCountdown() {
        // After 6000 ms goNext runs even if the ad never calls back, for example after a load
        // error, which only logs.
        io.reactivex.Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResultSubscriber<Long>(this) {
                    @Override
                    protected void onSuccess(Long t) {
                        goNext();
                    }
                });
    }

    OSETListener adListener = new OSETListener() {
        @Override
        public void onShow() {
            Timber.d("onShow");
        }

        @Override
        public void onClick() {
            Timber.d("onClick");
            // Click, close and error each leave the splash. The onLoadError callback below only
            // logs.
            goNext();
        }

        @Override
        public void onClose() {
            Timber.d("onClose");
            goNext();
        }

        @Override
        public void onError(String code, String error) {
            Timber.d("onError:s->%s,s1->%s", code, error);
            goNext();
        }

        @Override
        public void onLoadError(String code, String error) {
            Timber.d("onItemError:s->%s,s1->%s", code, error);
        }
    };

    /**
     * 广告位ID
     */
    private static final String MAIN_POSITION = "YOUR_SPLASH_AD_POSITION_ID";

    private void showAd() {
        // The ad and the countdown start together, so whichever finishes first triggers goNext;
        // later triggers find the next screen already tracked.
        OSETSplash.getInstance().loadAndShow(SplashActivity.this, mFlAdContainer, MAIN_POSITION, adListener);
        startCountdown();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The listener is an anonymous inner class holding this activity; nulling the field drops
        // that reference from here.
        adListener = null;
        super.onDestroy();
    }

}
