/* Stand-in for the ad SDK's init callback (com.kc.openset.c0.a_2, called only under this name). */
package com.kc.openset.c0;

public interface a_2 {
    void onSuccess();

    void onError(String message);
}
