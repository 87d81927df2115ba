/*
 * Gives typed access to the dialog_main_crad_trend_layout layout through the data-binding runtime
 * and exposes its RecyclerView as listRl. Each inflate and bind overload without a component
 * argument fills in DataBindingUtil's default component. It then forwards to the overload that
 * takes one, which hands the layout id to ViewDataBinding.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.view.R;

public abstract class DialogMainCradTrendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRl;

  /**
   * Protected, so only a subclass can build it; listRl is set once here and never reassigned.
   */
  protected DialogMainCradTrendLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRl = listRl;
  }

  @NonNull
  public static DialogMainCradTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainCradTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root and returns the binding the runtime
    // associates with that layout; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<DialogMainCradTrendLayoutBinding>inflateInternal(inflater, R.layout.dialog_main_crad_trend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMainCradTrendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainCradTrendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMainCradTrendLayoutBinding>inflateInternal(inflater, R.layout.dialog_main_crad_trend_layout, null, false, component);
  }

  public static DialogMainCradTrendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMainCradTrendLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the layout id
    // selects which binding comes back.
    return (DialogMainCradTrendLayoutBinding)bind(component, view, R.layout.dialog_main_crad_trend_layout);
  }
}
