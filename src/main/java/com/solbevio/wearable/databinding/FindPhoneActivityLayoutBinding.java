/*
 * Typed references to the find-phone screen's ripple view and cancel button, plus static ways to
 * get them. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated variants, which inflate
 * find_phone_activity_layout through ViewDataBinding.inflateInternal. bind works the same way
 * through ViewDataBinding.bind. Because the class is abstract, instances come only from those
 * calls.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.RippleView;
import com.solbevio.wearable.R;

/**
 * Abstract data binding for find_phone_activity_layout: the ripple animation and the cancel button
 * shown while the watch is looking for the phone.
 */
public abstract class FindPhoneActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MTextView cancelBt;

  @NonNull
  public final RippleView rippleView;

  /**
   * Subclasses pass the two views in this order, cancel button first, after the arguments that go
   * to ViewDataBinding.
   */
  protected FindPhoneActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView cancelBt, RippleView rippleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBt = cancelBt;
    this.rippleView = rippleView;
  }

  @NonNull
  public static FindPhoneActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindPhoneActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root, and the binding still wraps the
    // layout's own top view.
    return ViewDataBinding.<FindPhoneActivityLayoutBinding>inflateInternal(inflater, R.layout.find_phone_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FindPhoneActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindPhoneActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the view itself, for
    // example with setContentView.
    return ViewDataBinding.<FindPhoneActivityLayoutBinding>inflateInternal(inflater, R.layout.find_phone_activity_layout, null, false, component);
  }

  public static FindPhoneActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindPhoneActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from find_phone_activity_layout, because
    // that layout id picks the binding class.
    return (FindPhoneActivityLayoutBinding)bind(component, view, R.layout.find_phone_activity_layout);
  }
}
