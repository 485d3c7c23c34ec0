/*
 * Writes ChatUserBean objects into ObjectBox in a single native call, using property ids copied
 * from ChatUserBean_; the Factory lets the store create one cursor per transaction.
 */
package com.dradetix.android.entity.ob;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ChatUserBeanCursor extends Cursor<ChatUserBean> {
    private static final ChatUserBean_.ChatUserBeanIdGetter ID_GETTER = ChatUserBean_.__ID_GETTER;

    private static final int __ID_name = ChatUserBean_.name.id;
    private static final int __ID_avatar = ChatUserBean_.avatar.id;
    private static final int __ID_bio = ChatUserBean_.bio.id;

    @Override
    public final long getId(ChatUserBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ChatUserBean entity) {
        String name = entity.name;
        int __id1 = name != null ? __ID_name : 0;
        String avatar = entity.avatar;
        int __id2 = avatar != null ? __ID_avatar : 0;
        // Bio is read through getBio, so an empty or null bio is stored as the default intro text,
        // not left out.
        String bio = entity.getBio();
        int __id3 = bio != null ? __ID_bio : 0;

        // The entity's current id goes in, and the id the store returns is written back to the
        // object. A null name or avatar gets slot id 0 and is not written.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, __id2, avatar, __id3, bio, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
    public ChatUserBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatUserBean_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<ChatUserBean> {
        @Override
        public Cursor<ChatUserBean> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ChatUserBeanCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
