package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil uses: it joins the modules' mappers, and through their
 * collectDependencies the mappers of the libraries they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.home.activity.DataBinderMapperImpl());
    addMapper(new com.game.sign_in.DataBinderMapperImpl());
    addMapper(new com.common.withdrawpage.DataBinderMapperImpl());
    addMapper(new com.common.withdraw.DataBinderMapperImpl());
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
    addMapper(new com.example.library_mvvm.DataBinderMapperImpl());
  }
}
