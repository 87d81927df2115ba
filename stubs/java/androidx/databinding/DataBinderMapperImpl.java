/*
 * Generated in an ordinary Android app build by the data binding compiler, and in no library:
 * written here. DataBindingUtil creates it and asks it for each data binding layout; the app
 * module's mapper, com.solbevio.btcontrol.DataBinderMapperImpl, knows the app's layouts and
 * collects the mappers of the other modules (view, rope, water, watch).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solbevio.btcontrol.DataBinderMapperImpl());
    }
}
