// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates
// into each app (no artifact holds it) and DataBindingUtil creates: it hands lookups to the app's
// mapper, com.brarerio.android.znet.DataBinderMapperImpl, loaded by name on the first lookup, and
// through it to the mappers that one depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.brarerio.android.znet");
    }
}
