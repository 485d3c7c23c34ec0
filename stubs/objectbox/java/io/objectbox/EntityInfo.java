/*
 * Stands in for ObjectBox (io.objectbox:objectbox-java) on aarch64, where no native library is
 * served: a small in-memory store with only the members the app calls. The aarch64 Maven profile
 * compiles this folder instead of the real jar; x86-64 uses the real ObjectBox.
 */
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.io.Serializable;

/** The generated description of an entity (the Entity_ classes). */
public interface EntityInfo<T> extends Serializable {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
