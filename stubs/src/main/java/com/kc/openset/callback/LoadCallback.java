/*
 * Stand-in for the ad SDK's missing waterfall callback (com.kc.openset.callback.LoadCallback): a
 * network tells the SDK whether it got an ad. One name per outcome.
 */
package com.kc.openset.callback;

public interface LoadCallback {
    void onSuccess(String platform);

    void onFail();
}
