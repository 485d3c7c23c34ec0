/*
 * Stand-in for the ad SDK's missing recommended news row (com.kc.openset.ydnews.NewsItem), read from
 * the recommend answer with Gson; type "advertisement" marks an ad. It is its own DownloadInfo:
 * setStatus is what getDownloadState reads.
 */
package com.kc.openset.ydnews;

import java.util.List;

public class NewsItem implements DownloadInfo {

    private String title;
    private String source;
    private String url;
    private String type;
    private List<String> clickUrls;
    private List<String> impressionUrls;
    private List<String> downloadTrackUrls;
    private List<String> downloadStartUrls;
    private List<String> downloadFinishUrls;
    private String downloadUrl;
    private String packageName;
    private String deepLink;
    private String appPackage;
    private transient int downloadState;
    private transient int progress;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public List<String> getDownloadTrackUrls() {
        return downloadTrackUrls;
    }

    public List<String> getDownloadStartUrls() {
        return downloadStartUrls;
    }

    public List<String> getDownloadFinishUrls() {
        return downloadFinishUrls;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void setStatus(int status) {
        this.downloadState = status;
    }

    @Override
    public void setProgress(int percent) {
        this.progress = percent;
    }
}
