package com.dradetix.android.entity.ob;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builder to get started with ObjectBox.
 */
public class MyObjectBox {
    /**
     * Encodes both entities into the model bytes passed to BoxStoreBuilder. The bytes are rebuilt
     * on every builder() call.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The same id and uid pair as the AdvertListBean entity below, which has the highest
        // entity id.
        modelBuilder.d(2, 8377577774482775322L);

        modelBuilder.e(0, 0L);

        modelBuilder.f(0, 0L);

        buildEntityAdvertListBean(modelBuilder);

        buildEntityChatUserBean(modelBuilder);

        return modelBuilder.a();
    }

    private static void buildEntityAdvertListBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("AdvertListBean");
        ModelBuilder.PropertyBuilder propertyBuilder;
        // Entity id 2 matches AdvertListBean_.__ENTITY_ID.
        entityBuilder.e(2, 8377577774482775322L);
        // Repeats the pair given to url, the last and highest-numbered property.
        entityBuilder.f(7, 1545303118310419844L);

        entityBuilder.d(1);
        // Type code 6 is used for long fields and 9 for String fields throughout this model.
        propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 4883182663063669126L);
        propertyBuilder.c(129);

        propertyBuilder = entityBuilder.g("space_id", 6);
        propertyBuilder.d(2, 6653188315184066486L);
        propertyBuilder.c(4);

        propertyBuilder = entityBuilder.g("space_name", 9);
        propertyBuilder.d(3, 41376566579433373L);

        propertyBuilder = entityBuilder.g("title", 9);
        propertyBuilder.d(4, 5967174096577121323L);

        propertyBuilder = entityBuilder.g("type", 9);
        propertyBuilder.d(5, 7973413727031076993L);

        propertyBuilder = entityBuilder.g("image", 9);
        propertyBuilder.d(6, 4359225591768192285L);

        propertyBuilder = entityBuilder.g("url", 9);

        propertyBuilder.d(7, 1545303118310419844L);

        entityBuilder.c();
    }

    private static void buildEntityChatUserBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("ChatUserBean");
        ModelBuilder.PropertyBuilder propertyBuilder;
        // Entity id 1 matches ChatUserBean_.__ENTITY_ID.
        entityBuilder.e(1, 22958171686512315L);
        // Repeats the pair given to bio, the last and highest-numbered property.
        entityBuilder.f(4, 836852876273951857L);

        entityBuilder.d(1);
        propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 920459367261104434L);
        propertyBuilder.c(129);

        propertyBuilder = entityBuilder.g("name", 9);
        propertyBuilder.d(2, 7711157669844534033L);

        propertyBuilder = entityBuilder.g("avatar", 9);
        propertyBuilder.d(3, 6309842506142800080L);

        propertyBuilder = entityBuilder.g("bio", 9);

        propertyBuilder.d(4, 836852876273951857L);

        entityBuilder.c();
    }

    /**
     * Creates a BoxStoreBuilder for the model with all entities registered.
     */
    public static BoxStoreBuilder builder() {
        // Registers both entity definitions, so boxes for either class can be opened from the
        // built store.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.f(AdvertListBean_.__INSTANCE);
        builder.f(ChatUserBean_.__INSTANCE);
        return builder;
    }

}
