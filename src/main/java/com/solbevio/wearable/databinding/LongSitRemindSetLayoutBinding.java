/*
 * Declares the abstract base binding for a layout made of three included rows, one switch row and
 * two info rows, together with the static factories that create it. The inflate overloads without
 * a component pass DataBindingUtil's default component on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with this layout's resource id, and bind does the same for a
 * view that already exists. LongSitRemindSetLayoutBindingImpl fills the three final fields through
 * the protected constructor.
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

public abstract class LongSitRemindSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemSwitchBinding enableOption;

  @NonNull
  public final SettingItemInfoMoreBinding intervalOption;

  @NonNull
  public final SettingItemInfoMoreBinding validTimeOption;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the three row bindings
   * arrive already built from the mapped views.
   */
  protected LongSitRemindSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemSwitchBinding enableOption, SettingItemInfoMoreBinding intervalOption,
      SettingItemInfoMoreBinding validTimeOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableOption = enableOption;
    this.intervalOption = intervalOption;
    this.validTimeOption = validTimeOption;
  }

  @NonNull
  public static LongSitRemindSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LongSitRemindSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding created for it, typed as this class.
    return ViewDataBinding.<LongSitRemindSetLayoutBinding>inflateInternal(inflater, R.layout.long_sit_remind_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LongSitRemindSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LongSitRemindSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LongSitRemindSetLayoutBinding>inflateInternal(inflater, R.layout.long_sit_remind_set_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static LongSitRemindSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LongSitRemindSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this class.
    return (LongSitRemindSetLayoutBinding)bind(component, view, R.layout.long_sit_remind_set_layout);
  }
}
