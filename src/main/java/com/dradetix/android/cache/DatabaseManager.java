/*
 * Holds one process-wide ObjectBox store and hands out boxes and queries for cached adverts and
 * chat users. init must run before any accessor, because store stays null until then and every box
 * is taken through getStore. getUserInfo builds on findChatUser and turns a missing user into a
 * placeholder profile.
 */
package com.dradetix.android.cache;

import android.content.Context;

import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.entity.ob.AdvertListBean_;
import com.dradetix.android.entity.ob.ChatUserBean;
import com.dradetix.android.entity.ob.MyObjectBox;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class DatabaseManager {

    private static DatabaseManager instance;

    private BoxStore store;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public Box<AdvertListBean> advertBox() {
        return getStore().boxFor(AdvertListBean.class);
    }

    public List<AdvertListBean> findAdvertsBySpace(String spaceName) {
        QueryBuilder<AdvertListBean> qb = advertBox().query();
        // Exact, case-sensitive match on space_name, so "Home" does not match "home".
        qb.equal(AdvertListBean_.space_name, spaceName, QueryBuilder.StringOrder.CASE_SENSITIVE);
        return qb.build().find();
    }

    public BoxStore getStore() {
        return store;
    }

    public Box<ChatUserBean> chatUserBox() {
        return getStore().boxFor(ChatUserBean.class);
    }

    public ChatUserBean findChatUser(long userId) {
        // An id of 0 counts as no user and returns null without touching the box.
        if (0 == userId) {
            return null;
        }
        return DatabaseManager.getInstance().chatUserBox().get(userId);
    }

    public UserInfoBean getUserInfo(long userId) {
        ChatUserBean user = findChatUser(userId);
        if (user != null) {
            return new UserInfoBean(user);
        }
        // No cached user gives a placeholder with id 0 and a fixed "user deleted" name, so callers
        // always get a non-null bean.
        UserInfoBean result = new UserInfoBean();
        result.setUser_id(0L);
        result.setName("该用户已删除");
        return result;
    }

    public void init(final Context context) {
        try {
            BoxStoreBuilder builder = MyObjectBox.builder();
            builder.androidContext(context);
            store = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("初始化失败！");
            ActivityNavigator.exitApp();
        }
    }

}
