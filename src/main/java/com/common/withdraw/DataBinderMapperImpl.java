/*
 * Maps this module's four dialog layouts to their binding objects. getDataBinder turns a layout
 * resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching BindingImpl. getLayoutId
 * goes the other way, from such a tag to the resource id. A layout not listed here gives null or
 * 0.
 */
package com.common.withdraw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogMakePaymentBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawBindPayBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes this module's four dialog layouts to their binding classes; other modules' layouts go to
 * the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0 must
   * mean a layout that is not this module's.
   */
  private static final int LAYOUT_DIALOGMAKEPAYMENT = 1;

  private static final int LAYOUT_DIALOGWITHDRAWBINDPAY = 2;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESSNEW = 3;

  private static final int LAYOUT_DIALOGWITHDRAWTIP = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_payment, LAYOUT_DIALOGMAKEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_bind_pay, LAYOUT_DIALOGWITHDRAWBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success_new, LAYOUT_DIALOGWITHDRAWSUCCESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_tip, LAYOUT_DIALOGWITHDRAWTIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_withdraw_tip gives 4 and reaches the tip case; a layout of another
    // module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout id matches, a root without a tag is an error rather than a miss, so it
      // throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGMAKEPAYMENT: {
          // Only the exact tag is accepted; any other tag throws IllegalArgumentException naming
          // what was received.
          if ("layout/dialog_make_payment_0".equals(tag)) {
            return new DialogMakePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWBINDPAY: {
          if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) {
            return new DialogWithdrawBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_bind_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESSNEW: {
          if ("layout/dialog_withdraw_success_new_0".equals(tag)) {
            return new DialogWithdrawSuccessNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWTIP: {
          if ("layout/dialog_withdraw_tip_0".equals(tag)) {
            return new DialogWithdrawTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_tip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and a missing tag throws; no binding is built from an
    // array, so the result is null.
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
    // A null tag and an unknown tag both give 0, the value meaning no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_withdraw_tip_0" gives R.layout.dialog_withdraw_tip; the same name
    // ending in _1 is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, giving "_all"; SparseArray.get gives null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list, sized for its five mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested class, its table is built on first use, when convertBrIdToString
   * first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-keyed reverse of INTERNAL_LAYOUT_ID_LOOKUP, built on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_make_payment_0", R.layout.dialog_make_payment);
      sKeys.put("layout/dialog_withdraw_bind_pay_0", R.layout.dialog_withdraw_bind_pay);
      sKeys.put("layout/dialog_withdraw_success_new_0", R.layout.dialog_withdraw_success_new);
      sKeys.put("layout/dialog_withdraw_tip_0", R.layout.dialog_withdraw_tip);
    }
  }
}
