/*
 * Stands in for ObjectBox (io.objectbox:objectbox-java) on aarch64, where no native library is
 * served: a small in-memory store with only the members the app calls. The aarch64 Maven profile
 * compiles this folder instead of the real jar; x86-64 uses the real ObjectBox.
 */
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The entities of one class. Reads build an entity with its no-arg constructor and set its fields by property name. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    private TreeMap<Long, Map<Integer, Object>> table() {
        return store.tables.get(entityInfo.getEntityClass());
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> record = table().get(id);
            return record == null ? null : read(id, record);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> list = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> entry : table().entrySet()) {
                list.add(read(entry.getKey(), entry.getValue()));
            }
            return list;
        }
    }

    /** Puts every entity; new ones (id 0) get the next free id, which the cursor writes back. */
    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        synchronized (store) {
            // Each entity is written to the table as its cursor completes and the Transaction is
            // never committed, so a failure midway leaves earlier entities stored, where ObjectBox
            // aborts the whole write transaction.
            Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(store), Cursor.nextHandle(), store);
            try {
                for (T entity : entities) {
                    cursor.put(entity);
                }
            } finally {
                cursor.close();
            }
        }
    }

    public void removeAll() {
        synchronized (store) {
            table().clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, entityInfo.getDbName());
    }

    /**
     * Unlike ObjectBox, which reads through the generated cursor, this sets fields by reflection,
     * and set casts a stored Number to the field's numeric or boolean type.
     */
    private T read(long id, Map<Integer, Object> record) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : record.get(property.id);
                if (value != null) {
                    set(entity, property.name, value);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + entityInfo.getEntityName(), e);
        }
    }

    private static void set(Object entity, String name, Object value) throws ReflectiveOperationException {
        Field field = null;
        for (Class<?> c = entity.getClass(); c != null && field == null; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        if (field == null) {
            throw new NoSuchFieldException(name);
        }
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (value instanceof Number && type != value.getClass()) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) {
                value = n.longValue();
            } else if (type == int.class || type == Integer.class) {
                value = n.intValue();
            } else if (type == short.class || type == Short.class) {
                value = n.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                value = n.byteValue();
            } else if (type == float.class || type == Float.class) {
                value = n.floatValue();
            } else if (type == double.class || type == Double.class) {
                value = n.doubleValue();
            } else if (type == boolean.class || type == Boolean.class) {
                value = n.longValue() != 0;
            }
        }
        field.set(entity, value);
    }
}
