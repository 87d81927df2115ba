/*
 * Declares the typed view holder for the item_remind_weight layout, exposing a Switch and two
 * TextViews, and sends every way of creating one through the data binding library. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads either inflate R.layout.item_remind_weight or bind an
 * existing view through ViewDataBinding, and cast the result to this type.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class ItemRemindWeightBinding extends ViewDataBinding {
  @NonNull
  public final Switch itemActionSw;

  @NonNull
  public final TextView itemStatusTv;

  @NonNull
  public final TextView itemTimeTv;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; the three views arrive
   * already located and are stored as given.
   */
  protected ItemRemindWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch itemActionSw, TextView itemStatusTv, TextView itemTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActionSw = itemActionSw;
    this.itemStatusTv = itemStatusTv;
    this.itemTimeTv = itemTimeTv;
  }

  @NonNull
  public static ItemRemindWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemindWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRemindWeightBinding>inflateInternal(inflater, R.layout.item_remind_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemindWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemindWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the returned root is not
    // added to any container.
    return ViewDataBinding.<ItemRemindWeightBinding>inflateInternal(inflater, R.layout.item_remind_weight, null, false, component);
  }

  @NonNull
  public static ItemRemindWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemindWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for R.layout.item_remind_weight back to this type.
    return (ItemRemindWeightBinding)bind(component, view, R.layout.item_remind_weight);
  }
}
