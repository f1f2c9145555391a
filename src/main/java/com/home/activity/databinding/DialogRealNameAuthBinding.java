/*
 * Exposes typed references to the twelve views of the dialog_real_name_auth layout, with static
 * factories to get them. These are one ImageView, one ShapeConstraintLayout, two StrokeTextViews,
 * two ShapeEditTexts and six plain TextViews. Inflating and binding both go through the library
 * with R.layout.dialog_real_name_auth and, when no component is given, the default binding
 * component. The concrete subclass resolves each view and passes it to the protected constructor,
 * which only assigns the final fields.
 */
package com.home.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.home.activity.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeConstraintLayout contentBg;

  @NonNull
  public final StrokeTextView ensureBtn;

  /**
   * idCardEdt and nameEdt are the two editable fields; the layout binds no variables, so whatever
   * they hold has to be read through these references.
   */
  @NonNull
  public final ShapeEditText idCardEdt;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final ShapeEditText nameEdt;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final StrokeTextView titleTv;

  @NonNull
  public final TextView topText1;

  @NonNull
  public final TextView topText2;

  @NonNull
  public final TextView topText3;

  /**
   * Parameters follow alphabetical field order, not layout order, and six share the TextView type.
   * The compiler cannot catch a swapped pair among those, so the subclass must keep each position
   * exact.
   */
  protected DialogRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ShapeConstraintLayout contentBg, StrokeTextView ensureBtn,
      ShapeEditText idCardEdt, TextView idCardText, ShapeEditText nameEdt, TextView nameText,
      TextView tipTv, StrokeTextView titleTv, TextView topText1, TextView topText2,
      TextView topText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.contentBg = contentBg;
    this.ensureBtn = ensureBtn;
    this.idCardEdt = idCardEdt;
    this.idCardText = idCardText;
    this.nameEdt = nameEdt;
    this.nameText = nameText;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.topText1 = topText1;
    this.topText2 = topText2;
    this.topText3 = topText3;
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated tree is added to root before returning.
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply until the caller attaches
    // the root view.
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, null, false, component);
  }

  public static DialogRealNameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding that matches this view; the result is cast
    // to this type.
    return (DialogRealNameAuthBinding)bind(component, view, R.layout.dialog_real_name_auth);
  }
}
