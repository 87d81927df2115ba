/*
 * Exposes the RecyclerView of fragment_user_icon_landscape as a data binding. Every factory hands
 * that layout id to ViewDataBinding.inflateInternal or the inherited bind, with
 * DataBindingUtil.getDefaultComponent() standing in when no component is passed. The library then
 * builds the concrete subclass, which stores the list in landscapeRv through the protected
 * constructor.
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

public abstract class FragmentUserIconLandscapeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the only view this binding exposes.
   */
  @NonNull
  public final RecyclerView landscapeRv;

  /**
   * Used only by subclasses; the component, root and observable-field count go unchanged to
   * ViewDataBinding.
   */
  protected FragmentUserIconLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView landscapeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landscapeRv = landscapeRv;
  }

  @NonNull
  public static FragmentUserIconLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserIconLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; the inflated tree is added to
    // root only when attachToRoot is true.
    return (FragmentUserIconLandscapeBinding)ViewDataBinding.<FragmentUserIconLandscapeBinding>inflateInternal(inflater, R.layout.fragment_user_icon_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserIconLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserIconLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false keeps the view detached, with no parent to resolve its
    // layout params.
    return (FragmentUserIconLandscapeBinding)ViewDataBinding.<FragmentUserIconLandscapeBinding>inflateInternal(inflater, R.layout.fragment_user_icon_landscape, null, false, component);
  }

  public static FragmentUserIconLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserIconLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_user_icon_landscape so the library maps it to this
    // binding's concrete subclass.
    return (FragmentUserIconLandscapeBinding)bind(component, view, R.layout.fragment_user_icon_landscape);
  }
}
