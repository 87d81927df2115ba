/*
 * Exposes the four text views of dialog_main_crad_tips_layout as final fields and offers static
 * factories to obtain them. inflate creates a new tree from the layout resource, and bind wraps
 * one that is already inflated. Both routes end in a subclass that fills this parent's protected
 * constructor. Overloads lacking a component argument pass DataBindingUtil.getDefaultComponent;
 * the ones taking a component are marked deprecated.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class DialogMainCradTipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MTextView canleTv;

  @NonNull
  public final MTextView msg;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Stores the views in the order they are passed, so the subclass must match the parameter order
   * here. All four parameters share a type, so a swap would still compile but wire the wrong
   * views.
   */
  protected DialogMainCradTipsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView canleTv, MTextView msg, MTextView sureTv, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canleTv = canleTv;
    this.msg = msg;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogMainCradTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainCradTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. Either way, a non-null root
    // provides the layout parameters.
    return ViewDataBinding.<DialogMainCradTipsLayoutBinding>inflateInternal(inflater, R.layout.dialog_main_crad_tips_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMainCradTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainCradTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<DialogMainCradTipsLayoutBinding>inflateInternal(inflater, R.layout.dialog_main_crad_tips_layout, null, false, component);
  }

  public static DialogMainCradTipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMainCradTipsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The result is
    // cast to this type.
    return (DialogMainCradTipsLayoutBinding)bind(component, view, R.layout.dialog_main_crad_tips_layout);
  }
}
