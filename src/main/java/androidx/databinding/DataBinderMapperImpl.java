package androidx.databinding;

/** The app's merged mapper, as the data-binding compiler generates it; DataBindingUtil loads it by this name. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new unnamed.DataBinderMapperImpl());
  }
}
