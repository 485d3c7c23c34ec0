/*
 * Starts an app-update flow from one process-wide instance. startCheck checks that the supplied
 * VersionCheckBean has a download URL and update content. It stores the bean and listener on the
 * instance, then opens VersionActivity. VersionActivity can read them back through getVersionBean
 * and getListener, so they must be set before the activity starts.
 */
package com.dradetix.versionchecklib;

import android.text.TextUtils;

import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.versionchecklib.callback.UpdateListener;
import com.dradetix.versionchecklib.entity.VersionCheckBean;
import com.dradetix.versionchecklib.ui.VersionActivity;

public class VersionChecker {
    private VersionCheckBean versionBean;
    private UpdateListener listener;

    private static VersionChecker instance;

    private VersionChecker() {
        //私有
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    public static VersionChecker getInstance() {
        if (instance == null) {
            synchronized (VersionChecker.class) {
                if (instance == null) {
                    instance = new VersionChecker();
                }
            }
        }

        return instance;
    }

    //检查更新对象必要的数据是否完整
    private boolean isValid(VersionCheckBean versionBean) {
        // Download URL and content are both required; an empty one rejects the whole config.
        if (TextUtils.isEmpty(versionBean.getDownloadUrl()) ||
                TextUtils.isEmpty(versionBean.getUpdateContent())) {
            return false;
        }

        return true;
    }

    public UpdateListener getListener() {
        return listener;
    }

    public VersionCheckBean getVersionBean() {
        return versionBean;
    }

    /**
     * versionBean must not be null, because isValid reads it without a check.
     */
    public void startCheck(VersionCheckBean versionBean, UpdateListener listener) {
        if (!isValid(versionBean)) {
            // A rejected config shows a toast and returns early, so the previously stored bean and
            // listener are kept.
            ToastUtils.showToast("更新配置不合法");
            return;
        }

        this.versionBean = versionBean;
        this.listener = listener;

        // The fields are assigned before the activity is started, so VersionActivity finds the new
        // bean and listener when it opens.
        ActivityNavigator.startActivity(VersionActivity.class);
    }
}
