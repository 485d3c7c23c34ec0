/*
 * Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.ClientException): a failure
 * on the client side, such as an unreadable local file or missing credentials.
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
