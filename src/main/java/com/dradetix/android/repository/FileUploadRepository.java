/*
 * Uploads a local file to OSS object storage with short-lived STS credentials issued by the
 * server, and emits the object name the server assigned. uploadFile hashes the file, asks
 * getStsConfig for a bucket, object name and credentials, and skips the upload when the server
 * reports the file already exists. One OSSClient is shared by every upload: the first upload that
 * sends data creates it, and each later upload swaps in its own credentials and puts the object
 * while holding the repository's lock. The chain subscribes on the io scheduler but does not
 * switch back to the main thread, so callers receive the result on an io thread.
 */
package com.dradetix.android.repository;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.FileApi;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.response.file.FileCredentialBean;
import com.dradetix.android.entity.response.file.FileResponse;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.data.BaseRepository;
import com.dradetix.baseproject.utils.FileCacheUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 上传文件
 */
public class FileUploadRepository extends BaseRepository<FileApi> {
    /**
     * Stays null until the first upload that actually sends data. It is only created or changed
     * while this object's monitor is held.
     */
    private OSSClient ossClient;

    @Override
    protected Class<FileApi> getServiceClass() {
        return FileApi.class;
    }

    /**
     * Does nothing if a client already exists. It locks the same monitor as the block in
     * uploadFile, which already holds it, so the nested call re-enters the lock instead of
     * blocking.
     */
    private synchronized void initOssClient(OSSCredentialProvider credentialProvider) {
        if (ossClient != null) return;
        OSSLog.disableLog();
        // 创建 OSSClient 实例。
        String endpoint = System.getProperty("antvillage.server", "https://oss-cn-shenzhen.aliyuncs.com");

        // Timeouts are in milliseconds: 15 s to connect and 30 s on the socket, with up to 9
        // concurrent requests and 2 retries after an error.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(30 * 1000);
        conf.setMaxConcurrentRequest(9);
        conf.setMaxErrorRetry(2);

        // The endpoint comes from the system property when it is set and otherwise from the
        // built-in default.
        this.ossClient = new OSSClient(AppManager.getInstance().getApplication(), endpoint, credentialProvider, conf);
    }

    /**
     * The MD5 and extension run before the Observable is returned, so the file is read on the
     * calling thread and not on io.
     */
    public Observable<String> uploadFile(String localFile) {
        File file = new File(localFile);
        String fileMd5 = FileCacheUtils.getFileMd5(file);
        String fileExtension = FileCacheUtils.getFileExtension(file);
        // A file with no extension, such as "notes", is reported to the server with the extension
        // "file".
        if (TextUtils.isEmpty(fileExtension)) {
            fileExtension = "file";
        }
        return getApi().getStsConfig(fileMd5, fileExtension)
                .map(new Function<BaseResponse<FileResponse>, String>() {
                    @Override
                    public String apply(@NonNull BaseResponse<FileResponse> result) throws Exception {
                        // A failure code from the server becomes a ServerCodeErrorException and
                        // reaches onError, so nothing is uploaded.
                        if (!result.isSuccess()) {
                            throw new ServerCodeErrorException(result.getCode(), result.getMessage());
                        }
                        FileResponse response = result.getData();
                        // Only the value 1 skips the upload. Any other value, such as 0, sends the
                        // file.
                        if (response.is_exist != 1) { //图片不存在，开始上传
                            PutObjectRequest put = new PutObjectRequest(response.bucket, response.file_name, localFile);
                            FileCredentialBean bean = response.Credentials;
                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(bean.AccessKeyId, bean.AccessKeySecret, bean.SecurityToken);
                            // The client is shared, so one upload at a time holds it with its
                            // own credentials.
                            synchronized (FileUploadRepository.this) {
                                if (ossClient == null) {
                                    initOssClient(credentialProvider);
                                } else {
                                    ossClient.updateCredentialProvider(credentialProvider);
                                }
                                // putObject blocks until the upload finishes, so the lock is held
                                // for the whole transfer and uploads run one after another. An SDK
                                // client or service exception ends the chain in onError.
                                ossClient.putObject(put);
                            }
                        }
                        // The server's file name is emitted whether the file was uploaded now or
                        // already existed.
                        return response.file_name;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
