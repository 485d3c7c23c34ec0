/*
 * Stand-in for the Baidu ad SDK's reward video ad (com.baidu.mobads.sdk.api.a0), a field type only,
 * and its listener a_2 (a = failed).
 */
package com.baidu.mobads.sdk.api;

public class a0 {

    public interface a_2 {
        void a(String message);
    }
}
