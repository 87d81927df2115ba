/*
 * Exposes the single RecyclerView of the fragment_ser_icon_default layout through data binding.
 * Every factory ends in ViewDataBinding.inflateInternal or the inherited bind with that layout id,
 * using DataBindingUtil.getDefaultComponent() when no component is passed. The library then builds
 * the concrete subclass for the layout, which fills defaultRv through the protected constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;

public abstract class FragmentSerIconDefaultBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed; the only view this binding exposes.
   */
  @NonNull
  public final RecyclerView defaultRv;

  protected FragmentSerIconDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView defaultRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultRv = defaultRv;
  }

  @NonNull
  public static FragmentSerIconDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerIconDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false; the tree
    // is added to root only when attachToRoot is true.
    return (FragmentSerIconDefaultBinding)ViewDataBinding.<FragmentSerIconDefaultBinding>inflateInternal(inflater, R.layout.fragment_ser_icon_default, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerIconDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerIconDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, with its layout params not resolved against
    // any container.
    return (FragmentSerIconDefaultBinding)ViewDataBinding.<FragmentSerIconDefaultBinding>inflateInternal(inflater, R.layout.fragment_ser_icon_default, null, false, component);
  }

  public static FragmentSerIconDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerIconDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_ser_icon_default so the library maps it to this binding's
    // concrete subclass.
    return (FragmentSerIconDefaultBinding)bind(component, view, R.layout.fragment_ser_icon_default);
  }
}
