/*
 * Stands in for ObjectBox (io.objectbox:objectbox-java) on aarch64, where no native library is
 * served: a small in-memory store with only the members the app calls. The aarch64 Maven profile
 * compiles this folder instead of the real jar; x86-64 uses the real ObjectBox.
 */
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model (entities, their ids and properties) the generated MyObjectBox describes. The
 * bytes are a plain text listing that BoxStoreBuilder keeps.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        model.append("lastEntityId ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        model.append("lastIndexId ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        model.append("lastRelationId ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public EntityBuilder entity(String name) {
        model.append("entity ").append(name).append('\n');
        return new EntityBuilder();
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            model.append("  id ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            model.append("  lastPropertyId ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public EntityBuilder flags(int flags) {
            model.append("  flags ").append(flags).append('\n');
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            model.append("  property ").append(name).append(' ').append(type).append('\n');
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            model.append("entityDone\n");
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            model.append("    id ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            model.append("    flags ").append(flags).append('\n');
            return this;
        }
    }
}
