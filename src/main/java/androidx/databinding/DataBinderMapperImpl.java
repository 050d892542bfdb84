package androidx.databinding;

/**
 * The app's merged binding mapper, which the data-binding compiler writes in a Gradle build and
 * DataBindingUtil loads by this name: the mappers of the app's binding packages.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.huawei.hnreader.DataBinderMapperImpl());
    }
}
