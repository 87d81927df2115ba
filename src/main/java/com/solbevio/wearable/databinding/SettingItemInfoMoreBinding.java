package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * Abstract binding for setting_item_info_more. infoTv, moreIcon and nameTv are fixed at
 * construction.
 */
public abstract class SettingItemInfoMoreBinding extends ViewDataBinding {
  @NonNull
  public final MTextView infoTv;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final MTextView nameTv;

  /**
   * The parameter order is infoTv, moreIcon, nameTv. Subclasses must pass the views in this order,
   * whatever slot each one holds.
   */
  protected SettingItemInfoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView infoTv, ImageView moreIcon, MTextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTv = infoTv;
    this.moreIcon = moreIcon;
    this.nameTv = nameTv;
  }

  @NonNull
  public static SettingItemInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A null root with attachToRoot false returns a tree
    // with no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.setting_item_info_more, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingItemInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingItemInfoMoreBinding>inflateInternal(inflater, R.layout.setting_item_info_more, root, attachToRoot, component);
  }

  @NonNull
  public static SettingItemInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.setting_item_info_more, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingItemInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingItemInfoMoreBinding>inflateInternal(inflater, R.layout.setting_item_info_more, null, false, component);
  }

  public static SettingItemInfoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingItemInfoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the cast relies on it matching
    // setting_item_info_more.
    return (SettingItemInfoMoreBinding)bind(component, view, R.layout.setting_item_info_more);
  }
}
