/*
 * Carries a user's profile and balances under the JSON field names, and can also be built from a
 * chat user. It declares no serialVersionUID, so changing its fields makes copies saved earlier
 * with Java serialization unreadable.
 */
package com.dradetix.android.entity.account;

import com.dradetix.android.entity.ob.ChatUserBean;

import java.io.Serializable;

/**
 * 用户信息，缓存为 user_info
 */
public class UserInfoBean implements Serializable {

    private long user_id;
    private String name;
    private String avatar;
    private String bio;
    private int sex;
    private String location;
    private double balance;
    private double frozen_balance;
    private double integral_balance;
    private String credit;

    public UserInfoBean() {
    }

    /**
     * Copies only id, name, avatar and bio; sex and the three balances stay 0, and location and
     * credit stay null.
     */
    public UserInfoBean(ChatUserBean chatUser) {
        this.user_id = chatUser.getUser_id();
        this.name = chatUser.getName();
        this.avatar = chatUser.getAvatar();
        this.bio = chatUser.getBio();
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * 个人简介
     */
    public String getIntro() {
        // Returns bio. There is no setter, so only parsing or the chat-user constructor fills it.
        return bio;
    }

    public int getSex() {
        return sex;
    }

    public String getLocation() {
        return location;
    }

    public double getBalance() {
        return balance;
    }

    public double getFrozenBalance() {
        return frozen_balance;
    }

    public double getIntegralBalance() {
        return integral_balance;
    }

    public String getCredit() {
        return credit;
    }

    @Override
    public String toString() {
        // Each string is printed inside quotes, so a null one shows as 'null' in quotes.
        return "UserInfoBean{user_id=" + user_id + ", name='" + name + "', avatar='" + avatar
                + "', bio='" + bio + "', sex=" + sex + ", location='" + location + "', balance=" + balance
                + ", frozen_balance=" + frozen_balance + ", integral_balance=" + integral_balance
                + ", credit='" + credit + "'}";
    }
}
