/*
 * Holds one chat group's settings and counts as plain fields behind getters and setters, with Gson
 * mapping several possible JSON names onto the id. The public key field sits outside the
 * accessors.
 */
package com.dradetix.android.entity.im;

import com.google.gson.annotations.SerializedName;

public class ChatGroupBean {

    /**
     * Gson writes this field as chat_group_id. When reading, it accepts chat_group_id, im_group_id
     * or id; if one JSON object carries more than one of these, the value read last ends up here.
     */
    @SerializedName(alternate = {"im_group_id", "id"}, value = "chat_group_id")
    private String id;

    /**
     * Kept as a raw int; the accessors pass it through without mapping it to a boolean.
     */
    private int privacy;// 是否是公开群

    /**
     * 群名称
     */
    private String name;

    /**
     * 群人数
     */
    private int affiliations_count;

    /**
     * 群主
     */
    private long owner;

    /**
     * 群头像
     */
    private String group_face;

    /**
     * 是否是屏蔽群 1 屏蔽
     */
    private int is_mute;

    //是否接收这个群的消息
    private boolean em_ignore_notification;

    public long key;

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }

    public String getGroup_face() {
        return group_face;
    }

    public void setGroup_face(String group_face) {
        this.group_face = group_face;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw int. Only the field comment gives 1 a meaning, so callers must compare the
     * value themselves.
     */
    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOwner() {
        return owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public boolean isEm_ignore_notification() {
        return em_ignore_notification;
    }

    public void setEm_ignore_notification(boolean em_ignore_notification) {
        this.em_ignore_notification = em_ignore_notification;
    }
}
