/*
 * Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.common.auth
 * .OSSCredentialProvider): something that hands over the credentials for a request.
 */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
