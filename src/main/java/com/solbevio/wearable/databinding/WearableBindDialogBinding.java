/*
 * Wraps the bind dialog layout in a typed handle that holds eleven final view references, plus
 * static factories that either inflate wearable_bind_dialog or attach to a view already inflated
 * from it. Every factory ends in one of two ViewDataBinding helpers: inflateInternal builds a new
 * view tree, and bind wraps an existing one. Both receive this layout's id so the library can
 * return the matching binding. The overloads without a component argument fetch DataBindingUtil's
 * default component first and then delegate to the deprecated overloads that take one.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * Subclasses only fill in the view fields below; the class holds no state of its own beyond what
 * ViewDataBinding keeps.
 */
public abstract class WearableBindDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView bindCancelBt;

  @NonNull
  public final LinearLayout bindConfirmOption;

  @NonNull
  public final LinearLayout bindHelpOption;

  @NonNull
  public final LinearLayout bindSuccessOption;

  @NonNull
  public final MTextView bindSureBt;

  @NonNull
  public final MTextView bindingBt;

  @NonNull
  public final LinearLayout bindingOption;

  @NonNull
  public final ImageView connectingIcon;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final ImageView wearableBindStateIcon;

  @NonNull
  public final ImageView wearableImg;

  /**
   * Only subclasses call this. They pass views already looked up from the inflated tree, and each
   * view is stored in a final field, so the references never change after construction.
   */
  protected WearableBindDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView bindCancelBt, LinearLayout bindConfirmOption, LinearLayout bindHelpOption,
      LinearLayout bindSuccessOption, MTextView bindSureBt, MTextView bindingBt,
      LinearLayout bindingOption, ImageView connectingIcon, MTextView titleTv,
      ImageView wearableBindStateIcon, ImageView wearableImg) {
    // _localFieldCount tells the base class how many observable fields to track;
    // WearableBindDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindCancelBt = bindCancelBt;
    this.bindConfirmOption = bindConfirmOption;
    this.bindHelpOption = bindHelpOption;
    this.bindSuccessOption = bindSuccessOption;
    this.bindSureBt = bindSureBt;
    this.bindingBt = bindingBt;
    this.bindingOption = bindingOption;
    this.connectingIcon = connectingIcon;
    this.titleTv = titleTv;
    this.wearableBindStateIcon = wearableBindStateIcon;
    this.wearableImg = wearableImg;
  }

  @NonNull
  public static WearableBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not. With attachToRoot true the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<WearableBindDialogBinding>inflateInternal(inflater, R.layout.wearable_bind_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WearableBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned binding's root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means no parent layout parameters are applied to the root.
    return ViewDataBinding.<WearableBindDialogBinding>inflateInternal(inflater, R.layout.wearable_bind_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from wearable_bind_dialog instead of creating a new one.
   */
  public static WearableBindDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableBindDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call takes the layout id to find the binding for this view; the result is cast
    // to this type.
    return (WearableBindDialogBinding)bind(component, view, R.layout.wearable_bind_dialog);
  }
}
