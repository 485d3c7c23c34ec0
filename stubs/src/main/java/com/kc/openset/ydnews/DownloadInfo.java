/* Stand-in for the ad SDK's missing download state holder (com.kc.openset.ydnews.DownloadInfo): status 0 none or failed, 1 downloading, 2 downloaded. */
package com.kc.openset.ydnews;

public interface DownloadInfo {
    void setStatus(int status);

    void setProgress(int percent);
}
