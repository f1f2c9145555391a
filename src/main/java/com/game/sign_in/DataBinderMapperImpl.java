/*
 * Links layout resource ids and root-view tags to this module's binding classes, so the data
 * binding runtime can build the right binding for an inflated view. A layout id is first turned
 * into a small local constant through a static table. The view's tag is then checked against the
 * expected tag string before the matching Impl class is constructed. getLayoutId goes the other
 * way, from a tag string to a layout id, and convertBrIdToString turns a variable id back into its
 * name. collectDependencies hands back fresh mappers for five other modules.
 */
package com.game.sign_in;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.sign_in.databinding.DialogNewerSignInBindingImpl;
import com.game.sign_in.databinding.DialogWithdrawSuccessBindingImpl;
import com.game.sign_in.databinding.DialogWithdrawVerifyStatementBindingImpl;
import com.game.sign_in.databinding.ItemSignIn0BindingImpl;
import com.game.sign_in.databinding.ItemSignIn1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout outside this module.
   */
  private static final int LAYOUT_DIALOGNEWERSIGNIN = 1;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 2;

  private static final int LAYOUT_DIALOGWITHDRAWVERIFYSTATEMENT = 3;

  private static final int LAYOUT_ITEMSIGNIN0 = 4;

  private static final int LAYOUT_ITEMSIGNIN1 = 5;

  /**
   * Keyed by R.layout id and filled once in the static block with the five layouts of this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_sign_in, LAYOUT_DIALOGNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_verify_statement, LAYOUT_DIALOGWITHDRAWVERIFYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_0, LAYOUT_ITEMSIGNIN0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_1, LAYOUT_ITEMSIGNIN1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId from another module is absent, so get returns 0, the if is skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be checked, so the call fails at once
      // instead of guessing a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGNEWERSIGNIN: {
          // The same layout id with any other tag string ends in IllegalArgumentException rather
          // than a wrongly typed binding.
          if ("layout/dialog_newer_sign_in_0".equals(tag)) {
            return new DialogNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWVERIFYSTATEMENT: {
          if ("layout/dialog_withdraw_verify_statement_0".equals(tag)) {
            return new DialogWithdrawVerifyStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_verify_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNIN0: {
          if ("layout/item_sign_in_0_0".equals(tag)) {
            return new ItemSignIn0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNIN1: {
          if ("layout/item_sign_in_1_0".equals(tag)) {
            return new ItemSignIn1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_in_1 is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here, because every case of the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root overload: a null or empty array gives null, and for a known layout only the first
    // view's tag is required. Even then null is returned, since no binding of this module is built
    // from several roots here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_sign_in_1_0" yields R.layout.item_sign_in_1, while any string not in
    // the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for a variable id outside 0..12.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are created on every call; the capacity of 5 matches the
    // five adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index is the BR variable id, so entries must agree with the BR constants: controller is 3,
   * mWithdrawWay 8, seeVideo 10 and clickHandler 12 in both places.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "isTransparent");
      sKeys.put(7, "mIsTransparent");
      sKeys.put(8, "mWithdrawWay");
      sKeys.put(9, "resource");
      sKeys.put(10, "seeVideo");
      sKeys.put(11, "vm");
      sKeys.put(12, "clickHandler");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder; each key here is the exact string that method
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_newer_sign_in_0", R.layout.dialog_newer_sign_in);
      sKeys.put("layout/dialog_withdraw_success_0", R.layout.dialog_withdraw_success);
      sKeys.put("layout/dialog_withdraw_verify_statement_0", R.layout.dialog_withdraw_verify_statement);
      sKeys.put("layout/item_sign_in_0_0", R.layout.item_sign_in_0);
      sKeys.put("layout/item_sign_in_1_0", R.layout.item_sign_in_1);
    }
  }
}
