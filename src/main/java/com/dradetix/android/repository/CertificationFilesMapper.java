/*
 * Zip combiner for certification uploads: turns each upload result into its toString text, stores
 * that list as the bean's files and passes the same bean on.
 */
package com.dradetix.android.repository;

import com.dradetix.android.entity.certification.SendCertificationBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 将上传结果写入认证信息的文件列表
 */
public final class CertificationFilesMapper implements Function {
    public final SendCertificationBean certificationBean;

    public CertificationFilesMapper(SendCertificationBean bean) {
        this.certificationBean = bean;
    }

    @Override
    public final Object apply(Object results) throws Exception {
        List<String> files = new ArrayList<>();
        // Input must be an Object[]; an empty array yields an empty file list.
        for (Object result : (Object[]) results) {
            files.add(result.toString());
        }
        certificationBean.setFiles(files);
        return certificationBean;
    }
}
