/*
 * Maps this module's layouts to their binding classes, so a binding can be built for an inflated
 * root view. It also answers the reverse lookups from tag string to layout id and from variable id
 * to name. A layout resource id is first narrowed to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the one expected string
 * before the matching *BindingImpl is constructed. Layouts outside the table yield null or 0, and
 * collectDependencies lists the mappers of the other modules this one relies on.
 */
package com.common.withdrawpage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdrawpage.databinding.DialogWithdrawRuleBindingImpl;
import com.common.withdrawpage.databinding.FragmentWithdrawBindingImpl;
import com.common.withdrawpage.databinding.FragmentWithdrawRecordBindingImpl;
import com.common.withdrawpage.databinding.ItemWithdrawBindingImpl;
import com.common.withdrawpage.databinding.ItemWithdrawRecordBindingImpl;
import com.common.withdrawpage.databinding.ItemWithdrawTaskBindingImpl;
import com.common.withdrawpage.databinding.LimitTimeTaskLayoutBindingImpl;
import com.common.withdrawpage.databinding.QuickTaskLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout is not in this module's table.
   */
  private static final int LAYOUT_DIALOGWITHDRAWRULE = 1;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 2;

  private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 3;

  private static final int LAYOUT_ITEMWITHDRAW = 4;

  private static final int LAYOUT_ITEMWITHDRAWRECORD = 5;

  private static final int LAYOUT_ITEMWITHDRAWTASK = 6;

  private static final int LAYOUT_LIMITTIMETASKLAYOUT = 7;

  private static final int LAYOUT_QUICKTASKLAYOUT = 8;

  /**
   * Sized for the eight entries the static block fills in; keys are R.layout ids, values the
   * LAYOUT_* numbers the switch below uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_rule, LAYOUT_DIALOGWITHDRAWRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw, LAYOUT_ITEMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_task, LAYOUT_ITEMWITHDRAWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.limit_time_task_layout, LAYOUT_LIMITTIMETASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_task_layout, LAYOUT_QUICKTASKLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_withdraw yields 4 and reaches the LAYOUT_ITEMWITHDRAW case, while
    // a layout from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag string that names its layout; a missing tag is a
      // RuntimeException, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGWITHDRAWRULE: {
          // Calling equals on the constant keeps a non-String tag from throwing here; any other
          // value, such as the tag of a different layout, ends in IllegalArgumentException.
          if ("layout/dialog_withdraw_rule_0".equals(tag)) {
            return new DialogWithdrawRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
          if ("layout/fragment_withdraw_record_0".equals(tag)) {
            return new FragmentWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAW: {
          if ("layout/item_withdraw_0".equals(tag)) {
            return new ItemWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if ("layout/item_withdraw_record_0".equals(tag)) {
            return new ItemWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWTASK: {
          if ("layout/item_withdraw_task_0".equals(tag)) {
            return new ItemWithdrawTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LIMITTIMETASKLAYOUT: {
          if ("layout/limit_time_task_layout_0".equals(tag)) {
            return new LimitTimeTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for limit_time_task_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKTASKLAYOUT: {
          if ("layout/quick_task_layout_0".equals(tag)) {
            return new QuickTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_task_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root overload gives null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout it only checks that views[0] has a tag and throws when it does not; in
    // every other case it returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: "layout/item_withdraw_0" gives
    // R.layout.item_withdraw, while null or an unknown tag gives 0, the same not-found value the
    // id table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 9, so the result may be null; for example,
    // BR.click's 2 gives "click".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, one for each module or library this
    // one depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class defers building it until convertBrIdToString first reads
   * sKeys, as Java class initialization runs on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "isTransparent");
      sKeys.put(7, "mIsTransparent");
      sKeys.put(8, "resource");
      sKeys.put(9, "vm");
    }
  }

  /**
   * Keys are the exact tag strings getDataBinder compares against, so an entry here must stay in
   * step with the matching case there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/dialog_withdraw_rule_0", R.layout.dialog_withdraw_rule);
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/fragment_withdraw_record_0", R.layout.fragment_withdraw_record);
      sKeys.put("layout/item_withdraw_0", R.layout.item_withdraw);
      sKeys.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
      sKeys.put("layout/item_withdraw_task_0", R.layout.item_withdraw_task);
      sKeys.put("layout/limit_time_task_layout_0", R.layout.limit_time_task_layout);
      sKeys.put("layout/quick_task_layout_0", R.layout.quick_task_layout);
    }
  }
}
