/*
 * Declares the typed fields for the restore-purchase-failure dialog on top of ViewDataBinding,
 * while a concrete subclass fills them from the view tree. The static inflate and bind overloads
 * either pick up DataBindingUtil's default component or accept one explicitly. They all delegate
 * to ViewDataBinding with this dialog's layout id and cast the result back to this type.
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

public abstract class VipRestorePurchaseFailDialogBinding extends ViewDataBinding {
  /**
   * Typed as plain View, unlike the MTextView fields, so callers get only View methods such as
   * click listeners without casting.
   */
  @NonNull
  public final View closeIcon;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView okTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Only subclasses construct this; they pass the already-resolved child views, which are stored
   * once and never reassigned.
   */
  protected VipRestorePurchaseFailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View closeIcon, MTextView msgTv, MTextView okTv, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static VipRestorePurchaseFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipRestorePurchaseFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<VipRestorePurchaseFailDialogBinding>inflateInternal(inflater, R.layout.vip_restore_purchase_fail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VipRestorePurchaseFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipRestorePurchaseFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and no attachment.
    return ViewDataBinding.<VipRestorePurchaseFailDialogBinding>inflateInternal(inflater, R.layout.vip_restore_purchase_fail_dialog, null, false, component);
  }

  public static VipRestorePurchaseFailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipRestorePurchaseFailDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for this layout id; the cast assumes it was
    // generated for this dialog.
    return (VipRestorePurchaseFailDialogBinding)bind(component, view, R.layout.vip_restore_purchase_fail_dialog);
  }
}
