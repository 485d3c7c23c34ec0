/*
 * Describes the ChatUserBean entity to ObjectBox: its names, entity id, four Property descriptors,
 * the id reader and the cursor factory, all reached through the single __INSTANCE.
 * ChatUserBeanCursor copies its property ids from the fields here.
 */
package com.dradetix.android.entity.ob;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox database definition for {@link ChatUserBean}.
 */
public final class ChatUserBean_ implements EntityInfo<ChatUserBean> {

    public static final String __DB_NAME = "ChatUserBean";

    /**
     * Must equal the entity id 1 that MyObjectBox registers for ChatUserBean.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "ChatUserBean";

    public static final Class<ChatUserBean> __ENTITY_CLASS = ChatUserBean.class;

    public static final CursorFactory<ChatUserBean> __CURSOR_FACTORY = new ChatUserBeanCursor.Factory();

    static final ChatUserBeanIdGetter __ID_GETTER = new ChatUserBeanIdGetter();

    /**
     * Declared before the Property fields because static fields initialize top to bottom and each
     * Property is given this instance.
     */
    public static final ChatUserBean_ __INSTANCE = new ChatUserBean_();

    /**
     * Only id is flagged as the identifier, and property ids 1 to 4 must match those MyObjectBox
     * builds for ChatUserBean.
     */
    public static final Property<ChatUserBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ChatUserBean> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<ChatUserBean> avatar = new Property<>(__INSTANCE, 2, 3, String.class, "avatar");

    public static final Property<ChatUserBean> bio = new Property<>(__INSTANCE, 3, 4, String.class, "bio");

    @SuppressWarnings("unchecked")
    public static final Property<ChatUserBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        avatar,
        bio
    };

    public static final Property<ChatUserBean> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ChatUserBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<ChatUserBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ChatUserBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ChatUserBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ChatUserBean> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id through getId, and ChatUserBeanCursor uses it through ID_GETTER.
     */
    static final class ChatUserBeanIdGetter implements IdGetter<ChatUserBean> {
        @Override
        public long getId(ChatUserBean object) {
            return object.getId();
        }
    }
}
