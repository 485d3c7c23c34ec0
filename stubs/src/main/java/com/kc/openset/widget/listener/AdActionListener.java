/* Stand-in for the ad SDK's missing dialog ad listener (com.kc.openset.widget.listener.AdActionListener). */
package com.kc.openset.widget.listener;

public interface AdActionListener {
    void onShow();

    void onClick();

    void onClose();
}
