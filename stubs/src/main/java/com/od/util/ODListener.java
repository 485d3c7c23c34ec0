/* Stand-in for the OpenDsp splash/banner/interstitial listener (com.od.util.ODListener). */
package com.od.util;

public interface ODListener {
    void onClick();

    void onShow();

    void onClose();

    void onNo(int code, String message);
}
