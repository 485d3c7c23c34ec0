/* Stand-in for the Baidu ad SDK's interstitial listener (com.baidu.mobads.sdk.api.n): a = failed. */
package com.baidu.mobads.sdk.api;

public interface n {
    void a(int code, String message);
}
