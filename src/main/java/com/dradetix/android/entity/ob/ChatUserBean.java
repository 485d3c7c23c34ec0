/*
 * Holds a chat participant's id, name, avatar and bio, stored by ObjectBox as an entity and
 * carried between Android components as a Parcelable. When it is built from a UserInfoBean, the
 * user id becomes the entity id.
 */
package com.dradetix.android.entity.ob;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.antvillage.android.R;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.baseproject.base.AppManager;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ChatUserBean implements Parcelable {
    /**
     * assignable = true lets the application supply the id, as the UserInfoBean constructor does,
     * instead of the store choosing one.
     */
    @Id(assignable = true)
    private long id;
    public String name;
    public String avatar;
    private String bio;

    public ChatUserBean() {}
    public ChatUserBean(UserInfoBean bean) {
        this.setId(bean.getUser_id());
        this.name = bean.getName();
        this.avatar = bean.getAvatar();
        this.bio = bean.getIntro();
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * An empty or null bio is replaced by the default intro string from the app's resources, so
     * callers get text to show instead of an empty value.
     */
    public String getBio() {
        if (TextUtils.isEmpty(bio)) {
            return AppManager.getInstance().getContext().getString(R.string.intro_default);
        }
        return bio;
    }

    public long getId() {
        return id;
    }

    public long getUser_id() {
        return getId();
    }

    public String getName() {
        return name;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setId(long id) {
        this.id = id;
    }


    public static final Parcelable.Creator<ChatUserBean> CREATOR = new Parcelable.Creator<ChatUserBean>() {
        @Override
        public ChatUserBean createFromParcel(Parcel source) {
            return new ChatUserBean(source);
        }

        @Override
        public ChatUserBean[] newArray(int size) {
            return new ChatUserBean[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel writes them: id, name, avatar, bio. Changing one
     * order without the other shifts every later field, and the parcel carries the raw bio, not
     * the default text.
     */
    protected ChatUserBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.bio = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.bio);
    }
}
