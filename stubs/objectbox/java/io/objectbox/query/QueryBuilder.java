/*
 * Stands in for ObjectBox (io.objectbox:objectbox-java) on aarch64, where no native library is
 * served: a small in-memory store with only the members the app calls. The aarch64 Maven profile
 * compiles this folder instead of the real jar; x86-64 uses the real ObjectBox.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Condition> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    /** Entities whose string property equals value. */
    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(new Condition(property.name, value, order == StringOrder.CASE_SENSITIVE));
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }

    static final class Condition {
        final String fieldName;
        final String value;
        final boolean caseSensitive;

        Condition(String fieldName, String value, boolean caseSensitive) {
            this.fieldName = fieldName;
            this.value = value;
            this.caseSensitive = caseSensitive;
        }

        boolean matches(Object entity) {
            Object actual = fieldValue(entity);
            if (!(actual instanceof String) || value == null) {
                return false;
            }
            return caseSensitive ? value.equals(actual) : value.equalsIgnoreCase((String) actual);
        }

        private Object fieldValue(Object entity) {
            for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    java.lang.reflect.Field field = c.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    return field.get(entity);
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return null;
        }
    }
}
