/*
 * Shows the update held by VersionChecker and, on a tap, downloads the APK with DownloadTask on
 * its own thread. Each DownloadListener callback is moved onto the UI thread, where it drives the
 * progress bar and the button label. The finished File is kept in apkFile, so a later tap installs
 * it again and a late failure report is ignored. install() passes the file to the system
 * installer, and leave() is the one exit that cancels the download, finishes and notifies the
 * UpdateListener.
 */
package com.dradetix.versionchecklib.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.versionchecklib.DownloadTask;
import com.dradetix.versionchecklib.VersionChecker;
import com.dradetix.versionchecklib.callback.UpdateListener;
import com.dradetix.versionchecklib.entity.VersionCheckBean;
import com.dradetix.versionchecklib.listener.DownloadListener;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 版本更新提示：显示新版本与更新内容，下载并安装新版本
 * <p>
 * Reads the update from VersionChecker. Unless the update is forced, leaving this screen (取消,
 * back, or after the install starts) calls the listener's onFinish so the app goes on; a forced
 * update hides 取消 and can't be left.
 */
public class VersionActivity extends AppCompatActivity {
    /**
     * Read from the VersionChecker singleton in onCreate and used unchecked everywhere else, so
     * VersionChecker must already hold a bean when this screen starts.
     */
    private VersionCheckBean versionBean;
    /**
     * May be null; leave() checks it before calling onFinish.
     */
    private UpdateListener listener;
    private ProgressBar progressBar;
    private Button updateButton;
    /**
     * Stays null until the first download tap; leave() cancels it if it was ever created.
     */
    private DownloadTask downloadTask;
    /**
     * Set only on the UI thread, in onDownloadSuccess. Non-null means a download has finished:
     * taps then reinstall it, and onDownloadFailed ignores failure reports.
     */
    private File apkFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the dialog style is in place when the window is built.
        setTheme(R.style.BaseVersionDialog);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_update);
        // A tap outside the dialog-styled window doesn't close it, so every exit still goes
        // through leave() and the listener is told.
        setFinishOnTouchOutside(false);
        versionBean = VersionChecker.getInstance().getVersionBean();
        listener = VersionChecker.getInstance().getListener();

        ((TextView) findViewById(R.id.tv_version_name)).setText("v" + versionBean.getVersionName());
        TextView content = findViewById(R.id.tv_version_content);
        content.setText(versionBean.getUpdateContent());
        // Lets long update notes scroll inside the TextView.
        content.setMovementMethod(new ScrollingMovementMethod());
        progressBar = findViewById(R.id.pb_version_download);
        updateButton = findViewById(R.id.bt_version_update);
        updateButton.setOnClickListener(v -> onUpdateClick());
        View cancelButton = findViewById(R.id.bt_version_cancel);
        cancelButton.setVisibility(versionBean.isForceUpdate() ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(v -> leave());
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does nothing for a forced update. Otherwise it goes
        // through leave() like 取消.
        if (!versionBean.isForceUpdate()) {
            leave();
        }
    }

    private void leave() {
        // Stops a download that is still running before the screen goes away.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        finish();
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void onUpdateClick() {
        // A finished download is installed again instead of being fetched twice.
        if (apkFile != null) {
            install(apkFile);
            return;
        }
        // Blocks a second concurrent DownloadTask. onDownloadSuccess and onDownloadFailed enable
        // the button again.
        updateButton.setEnabled(false);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files dir is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String savePath = (dir != null ? dir : getFilesDir()).getAbsolutePath();
        // Versions get distinct names; for example, versionName 2.3.0 gives update_2.3.0.apk.
        String fileName = "update_" + versionBean.getVersionName() + ".apk";
        // Each callback below posts its work with runOnUiThread, because the views may only be
        // touched on the main thread.
        downloadTask = new DownloadTask(new OkHttpClient(), versionBean.getDownloadUrl(), savePath, fileName, new DownloadListener() {
            @Override
            public void onDownloadStart() {
                runOnUiThread(() -> {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                    updateButton.setText("下载中 0%");
                });
            }

            @Override
            public void onDownloadProgress(int progress) {
                runOnUiThread(() -> {
                    progressBar.setProgress(progress);
                    updateButton.setText("下载中 " + progress + "%");
                });
            }

            @Override
            public void onDownloadSuccess(File file) {
                runOnUiThread(() -> {
                    apkFile = file;
                    progressBar.setProgress(100);
                    updateButton.setEnabled(true);
                    updateButton.setText("立即安装");
                    // Install starts first. A non-forced update then closes the screen so the app
                    // continues, while a forced one stays on 立即安装 for another try.
                    install(file);
                    if (!versionBean.isForceUpdate()) {
                        leave();
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(() -> {
                    // The download can report a failure after success (closing the file), so
                    // a finished download stays installable.
                    if (apkFile != null) {
                        return;
                    }
                    ToastUtils.showToast("下载失败，请重试");
                    progressBar.setVisibility(View.GONE);
                    updateButton.setEnabled(true);
                    updateButton.setText("立即更新");
                });
            }
        });
        // execute() runs on a named background thread, so this method returns at once.
        new Thread(downloadTask::execute, "version-download").start();
    }

    /**
     * Hands the APK to the system installer through the app's file provider.
     */
    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the installer is started as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The authority must match a provider declared for this package. getUriForFile
                // throws IllegalArgumentException when the file lies outside that provider's
                // paths.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", file);
            } catch (IllegalArgumentException e) {
                ToastUtils.showToast("安装失败");
                return;
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type is what routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
