/*
 * Adds the app's own binding mapper to this merged mapper when it is built, so lookups also reach
 * the app's layouts.
 */
package androidx.databinding;

/**
 * Normally generated: the mapper DataBindingUtil loads, merging the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belrerio.satmap.DataBinderMapperImpl());
    }
}
