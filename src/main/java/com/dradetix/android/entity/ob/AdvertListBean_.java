/*
 * Describes the AdvertListBean entity to ObjectBox: its names, its numeric entity id, seven
 * Property descriptors, how to read an object's id and which factory makes cursors. The store
 * reaches all of this through the single __INSTANCE, and AdvertListBeanCursor takes its property
 * ids from the fields here.
 */
package com.dradetix.android.entity.ob;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox database definition for {@link AdvertListBean}.
 */
public final class AdvertListBean_ implements EntityInfo<AdvertListBean> {

    public static final String __DB_NAME = "AdvertListBean";

    /**
     * Must equal the entity id 2 that MyObjectBox registers for AdvertListBean.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "AdvertListBean";

    public static final Class<AdvertListBean> __ENTITY_CLASS = AdvertListBean.class;

    public static final CursorFactory<AdvertListBean> __CURSOR_FACTORY = new AdvertListBeanCursor.Factory();

    static final AdvertListBeanIdGetter __ID_GETTER = new AdvertListBeanIdGetter();

    /**
     * Static fields initialize in textual order, so this instance must stay above the Property
     * fields that are given it; placed lower, they would receive null.
     */
    public static final AdvertListBean_ __INSTANCE = new AdvertListBean_();

    /**
     * Each Property takes an ordinal, a property id, a Java type and a name, and only id is marked
     * as the identifier. The ids 1 to 7 must agree with those MyObjectBox builds for
     * AdvertListBean.
     */
    public static final Property<AdvertListBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<AdvertListBean> space_id = new Property<>(__INSTANCE, 1, 2, long.class, "space_id");

    public static final Property<AdvertListBean> space_name = new Property<>(__INSTANCE, 2, 3, String.class, "space_name");

    public static final Property<AdvertListBean> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public static final Property<AdvertListBean> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");

    public static final Property<AdvertListBean> image = new Property<>(__INSTANCE, 5, 6, String.class, "image");

    public static final Property<AdvertListBean> url = new Property<>(__INSTANCE, 6, 7, String.class, "url");

    /**
     * The array follows the property ordinals 0 to 6 and must come after them, or it would hold
     * nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AdvertListBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        space_id,
        space_name,
        title,
        type,
        image,
        url
    };

    public static final Property<AdvertListBean> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AdvertListBean> getEntityClass() {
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
    public Property<AdvertListBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<AdvertListBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AdvertListBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AdvertListBean> getIdGetter() {
        return __ID_GETTER;
    }

    static final class AdvertListBeanIdGetter implements IdGetter<AdvertListBean> {
        @Override
        public long getId(AdvertListBean object) {
            return object.getId();
        }
    }
}
