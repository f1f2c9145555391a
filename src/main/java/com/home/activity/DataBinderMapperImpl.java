/*
 * A layout id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag, which must be the layout's name with a _0 suffix, then picks the binding class,
 * and a layout not in the table yields null. getLayoutId and convertBrIdToString go the other way,
 * from a tag string to a layout id and from a local BR id to its name, through holder classes that
 * fill their tables on first use. collectDependencies lists five further mappers.
 */
package com.home.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.home.activity.databinding.ActivityTestBindingImpl;
import com.home.activity.databinding.DialogRealNameAuthBindingImpl;
import com.home.activity.databinding.DialogRealNameAuthCloseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes this module's three layouts to their binding classes; other modules' layouts go to the
 * mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYTEST = 1;

  private static final int LAYOUT_DIALOGREALNAMEAUTH = 2;

  private static final int LAYOUT_DIALOGREALNAMEAUTHCLOSE = 3;

  /**
   * Keyed by the R.layout id, valued by the constants above; sized for the three layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_auth, LAYOUT_DIALOGREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_auth_close, LAYOUT_DIALOGREALNAMEAUTHCLOSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_real_name_auth gives 2 and reaches the second case; an id from
    // another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEST: {
          // The tag has to match exactly; a known layout with any other tag throws
          // IllegalArgumentException naming what was received.
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAMEAUTH: {
          if ("layout/dialog_real_name_auth_0".equals(tag)) {
            return new DialogRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAMEAUTHCLOSE: {
          if ("layout/dialog_real_name_auth_close_0".equals(tag)) {
            return new DialogRealNameAuthCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth_close is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for this module's layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_test_0" gives R.layout.activity_test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested class is initialized on first use, so this table is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to layout id, also built only on first
   * use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/dialog_real_name_auth_0", R.layout.dialog_real_name_auth);
      sKeys.put("layout/dialog_real_name_auth_close_0", R.layout.dialog_real_name_auth_close);
    }
  }
}
