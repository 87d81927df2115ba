/*
 * Holds typed references to five views of the rope_confirm_dialog layout: four MTextViews and one
 * plain View. Its inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.rope_confirm_dialog, and its bind overloads reach the base bind with the same id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so instances
 * come from the data binding library rather than from the protected constructor.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public abstract class RopeConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView cancelTv;

  /**
   * Typed as View rather than a widget class, so callers get only the base View methods without
   * casting.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView okTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Each view argument is stored unchanged. _localFieldCount goes to the base class as the number
   * of observable fields to track.
   */
  protected RopeConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView cancelTv, View lineView, MTextView msgTv, MTextView okTv, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.lineView = lineView;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static RopeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RopeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout parameters for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<RopeConfirmDialogBinding>inflateInternal(inflater, R.layout.rope_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RopeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RopeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places getRoot() in a hierarchy itself.
    return ViewDataBinding.<RopeConfirmDialogBinding>inflateInternal(inflater, R.layout.rope_confirm_dialog, null, false, component);
  }

  public static RopeConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from rope_confirm_dialog. The cast relies on the base bind returning a
    // binding of this class for that layout id.
    return (RopeConfirmDialogBinding)bind(component, view, R.layout.rope_confirm_dialog);
  }
}
