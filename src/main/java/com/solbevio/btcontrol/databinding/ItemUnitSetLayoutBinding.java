/*
 * Declares the typed view holder for item_unit_set_layout, exposing a RelativeLayout and two
 * TextViews, and routes every construction path through the data binding library. The overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads. Those either inflate R.layout.item_unit_set_layout or bind an existing view through
 * ViewDataBinding, and cast the outcome to this type.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class ItemUnitSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView itemStatusTv;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * Views arrive already located; the parameter order here, itemRl, itemStatusTv, itemTitleTv, is
   * the order a subclass must pass them in.
   */
  protected ItemUnitSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemRl, TextView itemStatusTv, TextView itemTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRl = itemRl;
    this.itemStatusTv = itemStatusTv;
    this.itemTitleTv = itemTitleTv;
  }

  @NonNull
  public static ItemUnitSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnitSetLayoutBinding>inflateInternal(inflater, R.layout.item_unit_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnitSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root's XML layout params have no
    // container to resolve against.
    return ViewDataBinding.<ItemUnitSetLayoutBinding>inflateInternal(inflater, R.layout.item_unit_set_layout, null, false, component);
  }

  @NonNull
  public static ItemUnitSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnitSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the library binds for R.layout.item_unit_set_layout back to this type.
    return (ItemUnitSetLayoutBinding)bind(component, view, R.layout.item_unit_set_layout);
  }
}
