/*
 * Abstract data-binding holder for wearable_drink_remind_set_layout. Its three public fields are
 * the bindings of included layouts rather than plain views: one switch item and two info-more
 * items. The static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.wearable_drink_remind_set_layout, filling in DataBindingUtil.getDefaultComponent() when
 * no component is given.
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

public abstract class WearableDrinkRemindSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemSwitchBinding enableOption;

  @NonNull
  public final SettingItemInfoMoreBinding intervalOption;

  @NonNull
  public final SettingItemInfoMoreBinding validTimeOption;

  /**
   * Takes the child bindings already built for the included layouts. The subclass passes 3 as
   * _localFieldCount so that each child can be observed as a local field.
   */
  protected WearableDrinkRemindSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SettingItemSwitchBinding enableOption,
      SettingItemInfoMoreBinding intervalOption, SettingItemInfoMoreBinding validTimeOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableOption = enableOption;
    this.intervalOption = intervalOption;
    this.validTimeOption = validTimeOption;
  }

  public static WearableDrinkRemindSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableDrinkRemindSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<WearableDrinkRemindSetLayoutBinding>inflateInternal(inflater, R.layout.wearable_drink_remind_set_layout, null, false, component);
  }

  public static WearableDrinkRemindSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WearableDrinkRemindSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WearableDrinkRemindSetLayoutBinding>inflateInternal(inflater, R.layout.wearable_drink_remind_set_layout, parent, attachToParent, component);
  }

  public static WearableDrinkRemindSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableDrinkRemindSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the library's result to this
    // abstract type.
    return (WearableDrinkRemindSetLayoutBinding)bind(component, view, R.layout.wearable_drink_remind_set_layout);
  }
}
