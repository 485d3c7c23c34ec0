/* Stand-in for the OpenDsp reward video listener (com.od.util.ODVideoListener). */
package com.od.util;

public interface ODVideoListener {
    void onLoad();

    void onNo(int code, String message);

    void onShow();

    void onClick();

    void onVideoEnd();

    void onVideoSkip();

    void onClose();
}
