/*
 * Generated in an ordinary Android app build by the data binding compiler, and in no library:
 * written here. DataBindingUtil creates it and asks it for each data binding layout; it merges the
 * app's module mappers that are in the build (each adds its own dependencies). The app module's
 * mapper, com.solbevio.btcontrol.DataBinderMapperImpl, collects all the others: it takes their
 * place here once it is in the build (NOT_BUILT.txt names its gap).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solbevio.view.DataBinderMapperImpl());
        addMapper(new com.solbevio.rope.DataBinderMapperImpl());
    }
}
