/*
 * Describes a file-upload check result: the upload credentials and bucket, and whether the file
 * already exists (is_exist 1) and can be reused.
 */
package com.dradetix.android.entity.response.file;

/**
 * 描述：文件响应体
 */
public class FileResponse {

    public FileCredentialBean Credentials; // 上传凭证信息
    private int id; // 文件ID
    public String bucket;
    public String file_name; // 文件名称 带.等符号
    public int is_exist; // 0不存在，1存在，存在的话，直接使用

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
