/*
 * Writes AdvertListBean objects into an ObjectBox store. The Factory is how the store gets a
 * cursor for a transaction, and put flattens an object's fields into native collect calls keyed by
 * the property ids that the static fields copy from AdvertListBean_.
 */
package com.dradetix.android.entity.ob;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AdvertListBeanCursor extends Cursor<AdvertListBean> {
    private static final AdvertListBean_.AdvertListBeanIdGetter ID_GETTER = AdvertListBean_.__ID_GETTER;

    private static final int __ID_space_name = AdvertListBean_.space_name.id;
    private static final int __ID_title = AdvertListBean_.title.id;
    private static final int __ID_type = AdvertListBean_.type.id;
    private static final int __ID_image = AdvertListBean_.image.id;
    private static final int __ID_url = AdvertListBean_.url.id;
    private static final int __ID_space_id = AdvertListBean_.space_id.id;

    @Override
    public final long getId(AdvertListBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AdvertListBean entity) {
        String space_name = entity.getSpace_name();
        // A property id of 0 marks the slot as empty, so a null string is left unwritten; a null
        // title, for example, gives __id2 = 0.
        int __id1 = space_name != null ? __ID_space_name : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String image = entity.getImage();
        int __id4 = image != null ? __ID_image : 0;

        // The first call carries the four strings with marker 1, and the second carries url and
        // space_id with marker 2 and yields the id. Both calls belong to one put and must run in
        // this order.
        collect400000(cursor, 0, 1, __id1, space_name, __id2, title, __id3, type, __id4, image);

        String url = entity.getUrl();
        // __id1 can be reused because its first value has already been passed on.
        __id1 = url != null ? __ID_url : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 2, __id1, url, 0, null, 0, null, 0, null, __ID_space_id, entity.getSpace_id(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id is written back so the caller's object matches the stored row.
        entity.setId(__assignedId);
        return __assignedId;
    }
    public AdvertListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdvertListBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<AdvertListBean> {
        @Override
        public Cursor<AdvertListBean> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new AdvertListBeanCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
