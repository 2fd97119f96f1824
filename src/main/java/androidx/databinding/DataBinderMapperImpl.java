package androidx.databinding;

/** The mapper that DataBindingUtil loads by name: the libraries' and modules' mappers merged. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velsalin.fireworklibrary.DataBinderMapperImpl());
    addMapper(new com.velvino.core.DataBinderMapperImpl());
  }
}
