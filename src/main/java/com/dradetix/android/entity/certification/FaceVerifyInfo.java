/*
 * Holds the face image URL from the verification result and a local path that the app sets itself.
 */
package com.dradetix.android.entity.certification;

/**
 * 人脸识别结果
 */
public class FaceVerifyInfo {
    public Material Material;
    /**
     * 人脸图片下载到本地后的路径
     */
    public String downloadFilePath;

    public static class Material {
        public String FaceImageUrl;
    }
}
