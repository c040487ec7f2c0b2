package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name; the data binding compiler normally writes it for each app. It hands on
 * to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenvitix.merchant.DataBinderMapperImpl());
    }
}
