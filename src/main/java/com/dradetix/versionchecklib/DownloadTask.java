/*
 * Downloads one URL into a file and reports start, percentage progress, success or failure to an
 * optional listener. execute creates the OkHttp call and runs it synchronously on the calling
 * thread. It then hands the response to writeResponse, which streams the body into
 * savePath/fileName. cancel can abort the call from another thread, but only after execute has
 * created it.
 */
package com.dradetix.versionchecklib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.dradetix.versionchecklib.listener.DownloadListener;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class DownloadTask {

    private OkHttpClient client;
    private Call call;
    private String url;
    private String savePath;
    private String fileName;
    private DownloadListener listener;

    /**
     * All fields are fixed here, so each task downloads one URL to one destination. A null
     * listener is allowed, and every notification checks for it.
     */
    public DownloadTask(OkHttpClient client, String url, String savePath, String fileName, DownloadListener listener) {
        this.client = client;
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
        this.listener = listener;
    }

    private void notifyFailure(DownloadListener listener) {
        if (listener != null) {
            listener.onDownloadFailed();
        }
    }

    private void writeResponse(Response response, String savePath, String fileName, DownloadListener listener) {
        // Only a successful status is written to disk. Any other status has its response closed
        // and is reported as a failure.
        if (response.isSuccessful()) {
            byte[] buffer = new byte[2048];
            InputStream is = null;
            long current = 0;
            FileOutputStream fos = null;
            File file;
            // The directory is created if missing, so a fresh savePath works without setup.
            File destinationDir = new File(savePath);
            if (!destinationDir.exists()) {
                destinationDir.mkdirs();
            }
            try {
                is = response.body().byteStream();
                final long total = response.body().contentLength();
                file = new File(savePath, fileName);
                // Any old file is deleted first. The FileOutputStream below creates the file again
                // either way, so each download starts from an empty file.
                if (file.exists()) {
                    file.delete();
                } else {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                while (true) {
                    int len = is.read(buffer);
                    if (len != -1) {
                        fos.write(buffer, 0, len);
                        current += len;
                        // The percentage is worked out as a double before truncation. For example,
                        // 1024 of 4096 bytes gives 0.25 × 100 = 25, while integer division would
                        // give 0 until the last byte.
                        int progress = (int) (((double) current / total) * 100);
                        if (listener != null) {
                            listener.onDownloadProgress(progress);
                        }
                    } else {
                        break;
                    }
                }
                fos.flush();
                if (listener != null) {
                    listener.onDownloadSuccess(file);
                }
            } catch (Exception e) {
                // Any exception while reading or writing, including one caused by cancel, reports
                // failure. The partial file is left in place.
                notifyFailure(listener);
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    notifyFailure(listener);
                }
            }
        } else {
            response.close();
            notifyFailure(listener);
        }
    }

    public void cancel() {
        try {
            // call stays null until execute creates it, so cancelling before that has no effect.
            if (call != null && call.isExecuted()) {
                call.cancel();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    public void execute() {
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(url).build();
        // onDownloadStart fires before the request is sent, so a listener sees it even when the
        // connection then fails.
        if (listener != null) {
            listener.onDownloadStart();
        }
        Response response = null;
        try {
            call = client.newCall(request);
            response = call.execute();
        } catch (IOException e) {
            Timber.e(e);
        }
        // response stays null only when call.execute threw an IOException, and that case is
        // reported as a failure.
        if (response != null) {
            writeResponse(response, savePath, fileName, listener);
        } else {
            if (listener != null) {
                listener.onDownloadFailed();
            }
        }
    }

}
