/*
 * Declares the data binding for the intermittent_fasting_notice_dialog layout: six final fields
 * for the dialog's views, and static inflate and bind factories. Every factory ends in the data
 * binding library, which uses this layout id to create the concrete subclass that fills the
 * fields; IntermittentFastingNoticeDialogBindingImpl is the one shown here.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class IntermittentFastingNoticeDialogBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View closeIcon;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final LinearLayout notWarningLaterView;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final ImageView selTag;

  @NonNull
  public final MTextView titleTv;

  /**
   * Only subclasses call this. _localFieldCount is passed straight to ViewDataBinding as the
   * number of observed fields.
   */
  protected IntermittentFastingNoticeDialogBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull View closeIcon, @NonNull MTextView msgTv,
      @NonNull LinearLayout notWarningLaterView, @NonNull MTextView okBt, @NonNull ImageView selTag,
      @NonNull MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.msgTv = msgTv;
    this.notWarningLaterView = notWarningLaterView;
    this.okBt = okBt;
    this.selTag = selTag;
    this.titleTv = titleTv;
  }

  @NonNull
  public static IntermittentFastingNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads use DataBindingUtil's default component, so a component set
    // there reaches the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntermittentFastingNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library unchanged, so attaching, and the null-root case, are
    // left to inflateInternal.
    return ViewDataBinding.<IntermittentFastingNoticeDialogBinding>inflateInternal(inflater, R.layout.intermittent_fasting_notice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static IntermittentFastingNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntermittentFastingNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntermittentFastingNoticeDialogBinding>inflateInternal(inflater, R.layout.intermittent_fasting_notice_dialog, null, false, component);
  }

  @NonNull
  public static IntermittentFastingNoticeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntermittentFastingNoticeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from this layout, because the concrete class is
    // chosen by the layout id.
    return (IntermittentFastingNoticeDialogBinding)bind(component, view, R.layout.intermittent_fasting_notice_dialog);
  }
}
