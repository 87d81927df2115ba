/*
 * Declares the fields of the common_confirm_dialog binding: a headerCloseIcon RelativeLayout and
 * four MTextViews, titleTv, msgTv, cancelTv and okTv. It also provides static factories that
 * delegate to the data binding runtime. Creation goes through ViewDataBinding.inflateInternal or
 * bind with the layout id, and the result is cast to this abstract type. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class CommonConfirmDialogBinding extends ViewDataBinding {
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
   * Views arrive already resolved from the concrete subclass, and this constructor only stores
   * them next to the local field count.
   */
  protected CommonConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView cancelTv, RelativeLayout headerCloseIcon, MTextView msgTv, MTextView okTv,
      MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.headerCloseIcon = headerCloseIcon;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static CommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent go straight to inflateInternal, which does any attaching.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CommonConfirmDialogBinding>inflateInternal(inflater, R.layout.common_confirm_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static CommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonConfirmDialogBinding>inflateInternal(inflater, R.layout.common_confirm_dialog, null, false, component);
  }

  @NonNull
  public static CommonConfirmDialogBinding bind(@NonNull View view) {
    // The cast in the overload below holds only when view was inflated from common_confirm_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonConfirmDialogBinding)bind(component, view, R.layout.common_confirm_dialog);
  }
}
