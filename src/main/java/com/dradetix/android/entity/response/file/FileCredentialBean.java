/*
 * Carries the upload credential strings that FileResponse exposes as Credentials.
 */
package com.dradetix.android.entity.response.file;

public class FileCredentialBean {

    public String SecurityToken;
    public String Expiration;
    public String AccessKeySecret;
    public String AccessKeyId;
}
