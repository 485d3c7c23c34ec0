/* Stand-in for the ad SDK's missing download progress listener (com.kc.openset.util.DownloadNotifier). */
package com.kc.openset.util;

public interface DownloadNotifier {
    void start();

    void update();

    void finish();

    void fail();
}
