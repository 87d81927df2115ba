/*
 * Holds typed references to the eleven views of the rope_bind_dialog layout and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.rope_bind_dialog, and every bind
 * overload reaches the base bind with the same layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Instances therefore come from the data
 * binding library, not from a direct call to the protected constructor.
 */
package com.solbevio.rope.databinding;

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
import com.solbevio.rope.R;

public abstract class RopeBindDialogBinding extends ViewDataBinding {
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
   * Only subclasses call this. _localFieldCount goes to the base class as the number of observable
   * fields it tracks, and each view argument is stored unchanged in its final field.
   */
  protected RopeBindDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView bindCancelBt, LinearLayout bindConfirmOption, LinearLayout bindHelpOption,
      LinearLayout bindSuccessOption, MTextView bindSureBt, MTextView bindingBt,
      LinearLayout bindingOption, ImageView connectingIcon, MTextView titleTv,
      ImageView wearableBindStateIcon, ImageView wearableImg) {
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
  public static RopeBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, it supplies layout parameters for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RopeBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RopeBindDialogBinding>inflateInternal(inflater, R.layout.rope_bind_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RopeBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RopeBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a view
    // hierarchy itself.
    return ViewDataBinding.<RopeBindDialogBinding>inflateInternal(inflater, R.layout.rope_bind_dialog, null, false, component);
  }

  public static RopeBindDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeBindDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from rope_bind_dialog. The layout id is passed so the
    // returned binding matches that layout, which the cast to this class relies on.
    return (RopeBindDialogBinding)bind(component, view, R.layout.rope_bind_dialog);
  }
}
