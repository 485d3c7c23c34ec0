/*
 * Receives the stages of one file download: its start, progress updates, the saved File on
 * success, and a failure.
 */
package com.dradetix.versionchecklib.listener;

import java.io.File;

/**
 * 下载进度回调，在下载线程上调用
 */
public interface DownloadListener {

    void onDownloadStart();

    /**
     * @param progress percent of the file received, 0 to 100
     */
    void onDownloadProgress(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFailed();
}
