/* Stand-in for the Baidu ad SDK's splash listener (com.baidu.mobads.sdk.api.h0): a = failed, b = dismissed. */
package com.baidu.mobads.sdk.api;

public interface h0 {
    void a(String message);

    void b();
}
