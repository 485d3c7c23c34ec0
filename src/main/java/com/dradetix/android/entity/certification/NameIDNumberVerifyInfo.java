/*
 * token and bizId are opaque strings, kept exactly as the response gives them.
 */
package com.dradetix.android.entity.certification;

/**
 * 姓名身份证号认证结果
 */
public class NameIDNumberVerifyInfo {
    /**
     * 认证失败次数过多，需要人工审核
     */
    public boolean manual_audit;
    public String token;
    public String bizId;
}
