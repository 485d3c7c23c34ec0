/*
 * Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.OSSClient): the object store
 * can't be had here. It is a small in-process object store: putObject reads the local file and keeps
 * its bytes under bucket/key, checked against the STS credentials the app hands over.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OSSClient {

    /** Objects of every client, keyed "bucket/key". */
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private final String endpoint;
    private final ClientConfiguration configuration;
    private volatile OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration == null ? new ClientConfiguration() : configuration;
    }

    public void updateCredentialProvider(OSSCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        OSSCredentialProvider provider = credentialProvider;
        if (provider instanceof OSSStsTokenCredentialProvider) {
            OSSStsTokenCredentialProvider sts = (OSSStsTokenCredentialProvider) provider;
            if (TextUtils.isEmpty(sts.getAccessKeyId()) || TextUtils.isEmpty(sts.getSecretKeyId())) {
                throw new ServiceException(403, "The OSS Access Key Id you provided does not exist.", "InvalidAccessKeyId");
            }
        }
        if (TextUtils.isEmpty(request.getBucketName()) || TextUtils.isEmpty(request.getObjectKey())) {
            throw new ClientException("bucket name and object key are required");
        }
        byte[] data = read(request.getUploadFilePath());
        OBJECTS.put(request.getBucketName() + "/" + request.getObjectKey(), data);
        return new PutObjectResult(200, md5Hex(data));
    }

    /**
     * @return the bytes stored under bucket/key, or null
     */
    public static byte[] getStoredObject(String bucketName, String objectKey) {
        return OBJECTS.get(bucketName + "/" + objectKey);
    }

    private static byte[] read(String path) throws ClientException {
        if (path == null || !new File(path).isFile()) {
            throw new ClientException("file does not exist: " + path);
        }
        try (InputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new ClientException("cannot read " + path, e);
        }
    }

    private static String md5Hex(byte[] data) throws ClientException {
        try {
            StringBuilder builder = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new ClientException("md5 failed", e);
        }
    }
}
