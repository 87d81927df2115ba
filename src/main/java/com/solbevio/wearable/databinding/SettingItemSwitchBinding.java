package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * Abstract binding for setting_item_switch, holding a label and a Switch that are set once.
 */
public abstract class SettingItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final MTextView nameTv;

  @NonNull
  public final Switch switchBt;

  /**
   * The views arrive already found by the subclass, in the order nameTv, switchBt.
   */
  protected SettingItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView nameTv, Switch switchBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.switchBt = switchBt;
  }

  @NonNull
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A null root with attachToRoot false gives a detached
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.setting_item_switch, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingItemSwitchBinding>inflateInternal(inflater, R.layout.setting_item_switch, root, attachToRoot, component);
  }

  @NonNull
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.setting_item_switch, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingItemSwitchBinding>inflateInternal(inflater, R.layout.setting_item_switch, null, false, component);
  }

  public static SettingItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, and the cast assumes
    // setting_item_switch.
    return (SettingItemSwitchBinding)bind(component, view, R.layout.setting_item_switch);
  }
}
