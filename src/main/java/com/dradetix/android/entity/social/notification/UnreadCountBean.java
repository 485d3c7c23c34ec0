/*
 * Holds one group-join request: the requesting user's id and profile, the target group, the time
 * of the request and a creation timestamp. All of these are read and written through plain
 * accessors.
 */
package com.dradetix.android.entity.social.notification;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupBean;

/**
 * 描述：未读数量
 */
public class UnreadCountBean {

    /**
     * user_id and id are boxed Longs, so an absent value stays null. Unboxing either one into a
     * long would then throw.
     */
    private Long user_id;
    private Long id;
    private String time;	//申请入群时间
    private UserInfoBean user;  //入群用户信息
    private ChatGroupBean group; //群信息
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public ChatGroupBean getGroup() {
        return group;
    }

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGroup(ChatGroupBean group) {
        this.group = group;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    /**
     * Prints the ids, time and user, but leaves out group and created_at.
     */
    @Override
    public String toString() {
        return "UnreadCountBean{" +
                "user_id=" + user_id +
                ", id=" + id +
                ", time='" + time + '\'' +
                ", user=" + user +
                '}';
    }
}
