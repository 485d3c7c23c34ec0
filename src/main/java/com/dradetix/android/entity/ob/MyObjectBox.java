/*
 * Builds the ObjectBox schema for AdvertListBean and ChatUserBean as a serialized byte model and
 * returns a BoxStoreBuilder with both entity descriptors registered. getModel calls one build
 * method per entity, and every entity id, property name and property id here must agree with
 * AdvertListBean_ and ChatUserBean_.
 */
package com.dradetix.android.entity.ob;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builder to get started with ObjectBox.
 */
public class MyObjectBox {
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair repeats the id pair of AdvertListBean, the entity with the highest id, 2.
        modelBuilder.lastEntityId(2, 8377577774482775322L);

        modelBuilder.lastIndexId(0, 0L);

        modelBuilder.lastRelationId(0, 0L);

        buildEntityAdvertListBean(modelBuilder);

        buildEntityChatUserBean(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityAdvertListBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AdvertListBean");
        ModelBuilder.PropertyBuilder propertyBuilder;
        entityBuilder.id(2, 8377577774482775322L);
        // This pair repeats the id pair of url, the property with the highest id, 7.
        entityBuilder.lastPropertyId(7, 1545303118310419844L);

        entityBuilder.flags(1);
        // Each property gets a name, a numeric type code and an id pair; the names and ids 1 to 7
        // match the Property fields in AdvertListBean_.
        propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 4883182663063669126L);
        propertyBuilder.flags(129);

        propertyBuilder = entityBuilder.property("space_id", 6);
        propertyBuilder.id(2, 6653188315184066486L);
        propertyBuilder.flags(4);

        propertyBuilder = entityBuilder.property("space_name", 9);
        propertyBuilder.id(3, 41376566579433373L);

        propertyBuilder = entityBuilder.property("title", 9);
        propertyBuilder.id(4, 5967174096577121323L);

        propertyBuilder = entityBuilder.property("type", 9);
        propertyBuilder.id(5, 7973413727031076993L);

        propertyBuilder = entityBuilder.property("image", 9);
        propertyBuilder.id(6, 4359225591768192285L);

        propertyBuilder = entityBuilder.property("url", 9);

        propertyBuilder.id(7, 1545303118310419844L);

        // Closes this entity before getModel begins the next one.
        entityBuilder.entityDone();
    }

    private static void buildEntityChatUserBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatUserBean");
        ModelBuilder.PropertyBuilder propertyBuilder;
        entityBuilder.id(1, 22958171686512315L);
        // This pair repeats the id pair of bio, the property with the highest id, 4.
        entityBuilder.lastPropertyId(4, 836852876273951857L);

        entityBuilder.flags(1);
        propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 920459367261104434L);
        propertyBuilder.flags(129);

        propertyBuilder = entityBuilder.property("name", 9);
        propertyBuilder.id(2, 7711157669844534033L);

        propertyBuilder = entityBuilder.property("avatar", 9);
        propertyBuilder.id(3, 6309842506142800080L);

        propertyBuilder = entityBuilder.property("bio", 9);

        propertyBuilder.id(4, 836852876273951857L);

        entityBuilder.entityDone();
    }

    /**
     * Creates a BoxStoreBuilder for the model with all entities registered.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are passed first, then each entity is registered through the same
        // __INSTANCE whose ids the model declares.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AdvertListBean_.__INSTANCE);
        builder.entity(ChatUserBean_.__INSTANCE);
        return builder;
    }

}
