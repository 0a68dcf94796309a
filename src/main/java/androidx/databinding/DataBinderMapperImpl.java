package androidx.databinding;

/**
 * The root mapper DataBindingUtil creates: it holds the app module's mapper, which collects the
 * mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenmefen.DataBinderMapperImpl());
  }
}
