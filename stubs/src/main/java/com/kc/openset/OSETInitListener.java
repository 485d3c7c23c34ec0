/* Stand-in for the ad SDK's init callback (com.kc.openset.OSETInitListener). */
package com.kc.openset;

public interface OSETInitListener {
    void onSuccess();

    void onError(String message);
}
