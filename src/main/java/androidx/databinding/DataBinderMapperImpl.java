package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates; it merges this module's mapper (which in
 * turn brings in the base adapters' mapper through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanbetix.nearbypoc.DataBinderMapperImpl());
    }
}
