/*
 * Collects the data for a certification submission: its type, whether manual review is wanted, a
 * random code, files, personal and organisation details and a picture list. All fields are private
 * and reached through plain getters and setters with no validation, so any combination can be set.
 * toString gives a readable dump of most fields.
 */
package com.dradetix.android.entity.certification;

import java.util.List;

/**
 * 提交认证信息对象
 */
public class SendCertificationBean {
    /**
     * String values for the type field; setType stores any string, so these are not enforced.
     */
    public static final String USER = "user";
    public static final String ORG = "org";
    public static final String MEDIA = "media";

    //类型 user:个人认证 org:机构认证
    private String type;
    //是否需要人工认证 0:不需要 1:需要
    private int is_manual_audit;
    //随机码
    private String rand_number;
    //是否编辑修改
    private boolean isUpdate;
    //文件
    private List<String> files;
    //姓名
    private String name;
    // 手机号
    private String phone;
    private String number;
    //描述
    private String desc;
    //机构名称
    private String org_name;
    //机构地址
    private String org_address;

    //图片集合
    private List<String> picList;

    public String getDesc() {
        return desc;
    }

    public List<String> getFiles() {
        return files;
    }

    public int getIs_manual_audit() {
        return is_manual_audit;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrg_address() {
        return org_address;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getRand_number() {
        return rand_number;
    }

    public String getType() {
        return type;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here;
     * the same holds for setPicList.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }

    /**
     * Any int is stored unchanged; nothing limits it to 0 or 1.
     */
    public void setIs_manual_audit(int is_manual_audit) {
        this.is_manual_audit = is_manual_audit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrg_address(String org_address) {
        this.org_address = org_address;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setRand_number(String rand_number) {
        this.rand_number = rand_number;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The boolean getter and setter are named isUpdate and setUpdate, so bean-style tools see a
     * property named update.
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Lists every field except is_manual_audit and rand_number; text fields are quoted and lists
     * use their own toString, so a null shows as null.
     */
    @Override
    public String toString() {
        return "SendCertificationBean{" +
                "type='" + type + '\'' +
                ", files=" + files +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", number='" + number + '\'' +
                ", desc='" + desc + '\'' +
                ", org_name='" + org_name + '\'' +
                ", org_address='" + org_address + '\'' +
                ", picList=" + picList +
                ", isUpdate=" + isUpdate +
                '}';
    }
}
