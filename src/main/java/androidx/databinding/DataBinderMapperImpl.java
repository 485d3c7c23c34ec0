/*
 * Lets data binding find the app's generated bindings by merging in the app's mapper once, when
 * this mapper is constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. The data binding compiler writes it per app; here it is
 * written by hand and registers the app's mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dradetix.android.AppDataBinderMapper());
    }
}
