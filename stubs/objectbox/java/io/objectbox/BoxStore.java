/*
 * Stands in for ObjectBox (io.objectbox:objectbox-java) on aarch64, where no native library is
 * served: a small in-memory store with only the members the app calls. The aarch64 Maven profile
 * compiles this folder instead of the real jar; x86-64 uses the real ObjectBox.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** Holds one table per registered entity: records keyed by id, each a map of property id to value. */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    final Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
    final Map<Class<?>, long[]> lastIds = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
            tables.put(info.getEntityClass(), new TreeMap<>());
            // Ids live only in memory, so each new store starts again at 1, unlike ObjectBox,
            // which keeps its id sequence on disk.
            lastIds.put(info.getEntityClass(), new long[1]);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
