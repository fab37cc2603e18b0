package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads by this name: it holds the app's mapper, which brings in
 * the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galmenix.app.patient.DataBinderMapperImpl());
  }
}
