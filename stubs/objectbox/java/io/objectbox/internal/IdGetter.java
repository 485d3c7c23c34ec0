/*
 * Stands in for ObjectBox (io.objectbox:objectbox-java) on aarch64, where no native library is
 * served: a small in-memory store with only the members the app calls. The aarch64 Maven profile
 * compiles this folder instead of the real jar; x86-64 uses the real ObjectBox.
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
