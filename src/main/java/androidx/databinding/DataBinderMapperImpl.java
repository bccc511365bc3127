package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads; an app's build generates it. This one serves this
 * library's layouts, and through them the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new lib.popup.DataBinderMapperImpl());
  }
}
