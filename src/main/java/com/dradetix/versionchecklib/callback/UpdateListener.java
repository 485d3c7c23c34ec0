package com.dradetix.versionchecklib.callback;

/**
 * 更新提示结束的回调
 */
public interface UpdateListener {

    /**
     * The update screen was left without a forced update, so the app goes on.
     */
    void onFinish();
}
