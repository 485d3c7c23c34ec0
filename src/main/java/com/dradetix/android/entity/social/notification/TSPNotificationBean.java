/*
 * Represents one notification: an id, a read marker, a creation time and a nested DataBean
 * payload. The sender's user info is parsed lazily from the payload's extra under the "user" key
 * and then cached. Equality and hashing rest on id alone, so sets and maps treat two notifications
 * with the same id as one.
 */
package com.dradetix.android.entity.social.notification;

import com.dradetix.android.entity.account.UserInfoBean;
import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  描述：新消息系统
 */
public class TSPNotificationBean {
    private String id; // 通知 ID
    private String read_at; // 用来表示该通知是是否被查看, 空为未查看
    private String created_at; // 创建时间
    private DataBean data; // 通知数据
    /**
     * This cache is filled by getUserInfo or setUserInfo. Once it is non-null, extra is never
     * parsed again.
     */
    private UserInfoBean userInfo;

    /**
     * Only id is compared, and the classes must match exactly. id must be non-null, because it is
     * dereferenced here.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TSPNotificationBean.class != obj.getClass()) {
            return false;
        }
        TSPNotificationBean that = (TSPNotificationBean) obj;
        return id.equals(that.id);
    }

    public String getCreated_at() {
        return created_at;
    }

    public DataBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getRead_at() {
        return read_at;
    }

    public UserInfoBean getUserInfo() {
        // Parses only when nothing is cached and a payload exists; otherwise it returns the cached
        // value or null.
        if (userInfo == null && data != null) {
            try {
                Gson gson = new Gson();
                // extra has no fixed type, so it is turned back into JSON text with Gson and
                // reparsed as a JSONObject in order to look up keys.
                JSONObject jsonObject = new JSONObject(gson.toJson(data.getExtra()));
                // If the "user" key is absent, userInfo stays null, and the whole parse repeats on
                // every later call.
                if (jsonObject.has("user")) {
                    userInfo = gson.fromJson(jsonObject.getJSONObject("user").toString(), UserInfoBean.class);
                }
            } catch (JSONException e) {
                // For example, a null extra serializes to "null", which JSONObject rejects with a
                // JSONException. It is caught here, and the method returns null.
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    /**
     * Hashes id alone to stay consistent with equals; id must be non-null here as well.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }


    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "TSPNotificationBean{" +
                ", id='" + id + '\'' +
                ", read_at='" + read_at + '\'' +
                ", created_at='" + created_at + '\'' +
                ", data=" + data +
                ", userInfo=" + userInfo +
                '}';
    }

    /**
     * Implements Serializable with a fixed serialVersionUID. Java serialization still needs the
     * value held in extra to be serializable too.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 6464434974795251975L;
        private String channel;//	来自哪个频道
        private int target;
        private String content;
        /**
         * Held as an Object and read only through getExtra, which getUserInfo uses.
         */
        private Object extra;//	扩展字段，json对象

        public String getChannel() {
            return channel;
        }

        public String getContent() {
            return content;
        }

        public Object getExtra() {
            return extra;
        }

        public int getTarget() {
            return target;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "channel='" + channel + '\'' +
                    ", target=" + target +
                    ", content='" + content + '\'' +
                    ", extra=" + extra +
                    '}';
        }
    }
}
