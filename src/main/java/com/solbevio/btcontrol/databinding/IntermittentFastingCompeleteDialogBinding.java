/*
 * Declares the data-binding view holder for the intermittent_fasting_compelete_dialog layout:
 * eleven public view fields set once by the protected constructor, plus static factories. Each
 * factory without a component argument fills in DataBindingUtil's default component and calls its
 * deprecated twin. That twin passes the layout id to ViewDataBinding's inflateInternal or bind.
 * Whatever binding those return for the layout is cast to this abstract type. Subclasses supply
 * the view objects to the constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class IntermittentFastingCompeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView cancelTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View closeIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView endTimeEdit;

  @NonNull
  public final MTextView endTimeTv;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView okTv;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final MTextView startTimeTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView titleTv;

  protected IntermittentFastingCompeleteDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView cancelTv, View closeIcon, ImageView endIcon,
      ImageView endTimeEdit, MTextView endTimeTv, MTextView msgTv, MTextView okTv,
      ImageView startIcon, MTextView startTimeTv, MTextView timeTv, MTextView titleTv) {
    // _localFieldCount tells the base class how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.closeIcon = closeIcon;
    this.endIcon = endIcon;
    this.endTimeEdit = endTimeEdit;
    this.endTimeTv = endTimeTv;
    this.msgTv = msgTv;
    this.okTv = okTv;
    this.startIcon = startIcon;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static IntermittentFastingCompeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @NonNull
  @Deprecated
  public static IntermittentFastingCompeleteDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding that the data-binding runtime maps to this layout id. The generic type
    // argument only fixes the return type.
    return ViewDataBinding.<IntermittentFastingCompeleteDialogBinding>inflateInternal(inflater, R.layout.intermittent_fasting_compelete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static IntermittentFastingCompeleteDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @NonNull
  @Deprecated
  public static IntermittentFastingCompeleteDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attachment, matching what the one-argument inflate asks for.
    return ViewDataBinding.<IntermittentFastingCompeleteDialogBinding>inflateInternal(inflater, R.layout.intermittent_fasting_compelete_dialog, null, false, component);
  }

  public static IntermittentFastingCompeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  public static IntermittentFastingCompeleteDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. The base bind resolves the binding
    // by that layout id.
    return (IntermittentFastingCompeleteDialogBinding)bind(component, view, R.layout.intermittent_fasting_compelete_dialog);
  }
}
