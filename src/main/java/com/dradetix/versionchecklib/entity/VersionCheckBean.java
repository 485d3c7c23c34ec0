/*
 * Carries version update details as a plain mutable bean: the download location, whether the
 * update is forced, the update text and the version name. Each field stays null or false until its
 * setter runs, and no value is checked.
 */
package com.dradetix.versionchecklib.entity;

/**
 * 版本更新信息
 */
public class VersionCheckBean {
    private String downloadUrl;
    private boolean forceUpdate;
    private String updateContent;
    private String versionName;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * @return true when the app can't be used without this update
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
