/*
 * Declares the typed view holder for the item_setting layout, exposing an MTextView and a
 * LinearLayout, and routes all creation through the data binding library. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those either inflate R.layout.item_setting or bind an existing view via ViewDataBinding, and
 * cast the result to this type.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class ItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final MTextView loginOutTv;

  @NonNull
  public final LinearLayout norLl;

  /**
   * Subclasses pass in views already located in the tree; this constructor stores them as given
   * and forwards the remaining arguments to ViewDataBinding.
   */
  protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView loginOutTv, LinearLayout norLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOutTv = loginOutTv;
    this.norLl = norLl;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, null, false, component);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library's layout lookup for R.layout.item_setting.
    return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
  }
}
