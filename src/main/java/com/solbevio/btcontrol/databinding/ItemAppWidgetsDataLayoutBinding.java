/*
 * Abstract data-binding base for the item_app_widgets_data_layout layout, exposing only its Switch
 * child. The inflate and bind overloads route through ViewDataBinding helpers with that layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), which
 * resolves the concrete subclass.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class ItemAppWidgetsDataLayoutBinding extends ViewDataBinding {
  /**
   * A platform Switch, so callers read and change its checked state through the standard
   * CompoundButton methods.
   */
  @NonNull
  public final Switch indexSwitch;

  /**
   * The concrete subclass passes the Switch it found; _localFieldCount goes to ViewDataBinding for
   * observed-field tracking.
   */
  protected ItemAppWidgetsDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch indexSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexSwitch = indexSwitch;
  }

  @NonNull
  public static ItemAppWidgetsDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppWidgetsDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the view and its binding in one step; attachToRoot follows
    // LayoutInflater's meaning.
    return ViewDataBinding.<ItemAppWidgetsDataLayoutBinding>inflateInternal(inflater, R.layout.item_app_widgets_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppWidgetsDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppWidgetsDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root.
    return ViewDataBinding.<ItemAppWidgetsDataLayoutBinding>inflateInternal(inflater, R.layout.item_app_widgets_data_layout, null, false, component);
  }

  @NonNull
  public static ItemAppWidgetsDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppWidgetsDataLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id; the view must come from
    // item_app_widgets_data_layout for the cast to hold.
    return (ItemAppWidgetsDataLayoutBinding)bind(component, view, R.layout.item_app_widgets_data_layout);
  }
}
