/*
 * Asks the server for the latest Android build and, if it is newer, passes its details to
 * VersionChecker to show the upgrade dialog. checkVersion fetches the version record through
 * ApiFactory and hands it to showUpdateIfAvailable. That method compares version codes and then
 * shows a toast, does nothing, or starts the dialog.
 */
package com.dradetix.android.util2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dradetix.android.repository.SystemConfigRepository;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.baseproject.activity.BaseActivity;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.versionchecklib.VersionChecker;
import com.dradetix.versionchecklib.callback.UpdateListener;
import com.dradetix.versionchecklib.entity.VersionCheckBean;

import io.reactivex.Observable;

/**
 * @description 版本检查更新类
 */
public class VersionUpdater {
    /** 获取最新版本信息 */
    public static Observable<AndroidVersionBean> fetchAndroidVersion() {
        // The request runs only when something subscribes, as checkVersion does.
        return ApiFactory.getService(SystemConfigRepository.class).getAndroidVersion();
    }

    /**
     * 检查版本并显示升级对话框
     * @param activity activity
     * @param notifyNoUpdate 没有更新时弹出toast提示
     */
    public static void checkVersion(BaseActivity activity, boolean notifyNoUpdate) {
        fetchAndroidVersion().subscribe(new BaseResultSubscriber<AndroidVersionBean>(activity) {
            @Override
            protected void onSuccess(AndroidVersionBean versionBean) {
                // No listener is passed, so checkVersion receives no callbacks from the dialog.
                showUpdateIfAvailable(versionBean, notifyNoUpdate, null);
            }
        });
    }

    /** 是否有更新，如果有则弹对话框 */
    public static boolean showUpdateIfAvailable(AndroidVersionBean versionBean, boolean notifyNoUpdate, UpdateListener listener) {
        // Compared with the installed version code (the manifest's versionCode).
        int installedCode = 1;
        try {
            Context context = AppManager.getInstance().getContext();
            // If the lookup fails, installedCode keeps its default of 1.
            installedCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        // Only a strictly higher server code counts: installed 12 against server 13 opens the
        // dialog, while 12 or lower means no update.
        boolean needUpdate = installedCode < versionBean.version_code;

        if (!needUpdate) {
            if (notifyNoUpdate) {
                ToastUtils.showToast("当前是最新版本！");
            }
            return false;
        }

        // Any positive is_forced value marks the update as forced.
        boolean isForceUpdate = versionBean.is_forced > 0;

        String downloadUrl = versionBean.link;
        String updateContent = versionBean.description;

        VersionCheckBean checkBean = new VersionCheckBean();
        checkBean.setDownloadUrl(downloadUrl);
        checkBean.setForceUpdate(isForceUpdate);
        checkBean.setUpdateContent(updateContent);
        checkBean.setVersionName(versionBean.version);

        // VersionChecker takes over from here; listener may be null.
        VersionChecker.getInstance().startCheck(checkBean, listener);
        // true tells the caller that an update was found and the dialog was requested.
        return true;
    }
}
