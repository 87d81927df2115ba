/*
 * Typed handle for the blood sugar message layout. It exposes no view fields, only factories that
 * inflate wearable_blood_sugar_msg_layout or wrap a view already inflated from it. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding's inflateInternal or bind with this layout's
 * id.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

public abstract class WearableBloodSugarMsgLayoutBinding extends ViewDataBinding {
  /**
   * The count is passed straight to the base class; no views are captured at this level.
   */
  protected WearableBloodSugarMsgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WearableBloodSugarMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableBloodSugarMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<WearableBloodSugarMsgLayoutBinding>inflateInternal(inflater, R.layout.wearable_blood_sugar_msg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WearableBloodSugarMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default component so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableBloodSugarMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the caller must attach the returned binding's root view itself.
    return ViewDataBinding.<WearableBloodSugarMsgLayoutBinding>inflateInternal(inflater, R.layout.wearable_blood_sugar_msg_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than creating one.
   */
  public static WearableBloodSugarMsgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableBloodSugarMsgLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class find the matching binding, which is then cast to this
    // type.
    return (WearableBloodSugarMsgLayoutBinding)bind(component, view, R.layout.wearable_blood_sugar_msg_layout);
  }
}
