/*
 * Declares the typed views of the settings item layout on top of ViewDataBinding. It has an icon,
 * a name text, a value text and a LinearLayout container. Its static methods hand inflation and
 * binding to the data binding runtime, which creates SettingItemBindingImpl to fill the fields.
 * Non-deprecated overloads supply DataBindingUtil's default component, while the deprecated ones
 * take it directly.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class SettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView itemValueTv;

  @NonNull
  public final LinearLayout oneSetFl;

  /**
   * The Impl passes the mapped views in this order. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIconIv, TextView itemNameTv, TextView itemValueTv, LinearLayout oneSetFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIconIv = itemIconIv;
    this.itemNameTv = itemNameTv;
    this.itemValueTv = itemValueTv;
    this.oneSetFl = oneSetFl;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the deprecated overload that performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates setting_item, and the data binding runtime builds the binding. That
    // binding is the Impl, whose constructor sets these fields.
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the call above, but with a null parent and no attaching.
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, R.layout.setting_item, null, false, component);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View view) {
    // Binds an already inflated setting_item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind creates the binding for the existing view and layout id; the
    // cast narrows it to this type.
    return (SettingItemBinding)bind(component, view, R.layout.setting_item);
  }
}
