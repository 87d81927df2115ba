/*
 * Declares the typed fields for the themed_common_confirm_dialog layout on top of the data-binding
 * base class and leaves the concrete instance to a subclass. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The subclass
 * constructor supplies the five views, which are fixed from then on.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public abstract class ThemedCommonConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView cancelTv;

  @NonNull
  public final RelativeLayout headerCloseIcon;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView okTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Hands the component, root and local field count straight to ViewDataBinding before storing the
   * views, so the base is set up first.
   */
  protected ThemedCommonConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView cancelTv, RelativeLayout headerCloseIcon, MTextView msgTv,
      MTextView okTv, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.headerCloseIcon = headerCloseIcon;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ThemedCommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemedCommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot is forwarded to the base class's inflate path
    // rather than handled with a separate addView.
    return ViewDataBinding.<ThemedCommonConfirmDialogBinding>inflateInternal(inflater, R.layout.themed_common_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ThemedCommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemedCommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThemedCommonConfirmDialogBinding>inflateInternal(inflater, R.layout.themed_common_confirm_dialog, null, false, component);
  }

  public static ThemedCommonConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemedCommonConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a base-typed binding, hence the cast. The layout id
    // tells it which binding class to create for the view.
    return (ThemedCommonConfirmDialogBinding)bind(component, view, R.layout.themed_common_confirm_dialog);
  }
}
