/*
 * Settings screen with a version check, a cache cleaner and a link to password management.
 * initData fills the version label with a fixed string and asks SystemConfigRepository for the
 * cache size. onClick routes the three bound buttons. Clearing the cache runs through a progress
 * subscriber and rewrites the size label only when the repository reports success.
 */
package com.dradetix.android.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.antvillage.android.R;
import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.util2.VersionUpdater;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.subscriber.ProgressSubscriber;
import com.dradetix.android.ui.activity.account.password.PasswordManageActivity;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.widget.CombinationButton;

public class SettingsActivity extends TitleActivity {
    @BindView(R.id.bt_check_version)
    CombinationButton mBtCheckVersion;
    @BindView(R.id.bt_clean_cache)
    CombinationButton mBtCleanCache;

    private void cleanCache() {
        // Same repository as initData, created fresh through ApiFactory for each call.
        ApiFactory.create(SystemConfigRepository.class)
                .clearCache()
                .subscribe(new ProgressSubscriber<Boolean>(this, this) {
                    @Override
                    protected void onSuccess(Boolean data) {
                        // A null or false result counts as failure: the failure toast shows and
                        // the label keeps its old size.
                        ToastUtils.show((data != null && data) ? "清除缓存成功" : "清除缓存失败");
                        if (data != null && data) {
                            mBtCleanCache.setRightText("0.0B");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The version label is a fixed string; it is not read from the installed package.
        mBtCheckVersion.setRightText("v1.0.1.1");
        ApiFactory.create(SystemConfigRepository.class)
                .getCacheSize()
                .subscribe(new BaseResultSubscriber<String>(this) {
                    @Override
                    protected void onSuccess(String cacheSize) {
                        // A null or empty size falls back to 0.0B, the same text cleanCache writes
                        // after a successful clear.
                        mBtCleanCache.setRightText(TextUtils.isEmpty(cacheSize) ? "0.0B" : cacheSize);
                    }
                });

    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @OnClick({R.id.bt_check_version, R.id.bt_clean_cache, R.id.bt_change_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_check_version:
                VersionUpdater.checkVersion(this, true);
                break;
            case R.id.bt_clean_cache:
                cleanCache();
                break;
            case R.id.bt_change_password:
                ActivityNavigator.startActivity(PasswordManageActivity.class);
                break;
            // Only the three ids in the OnClick annotation reach this method, so default does
            // nothing for them.
            default:
                break;
        }
    }
}
