/*
 * Declares the eight view fields of the set item layout: a Switch, two ImageViews, three
 * MTextViews, a FrameLayout and a LinearLayout. The protected constructor fills these final fields
 * once; WearableSetItemBindingImpl calls it with views from its mapped bindings array. The static
 * inflate overloads produce R.layout.wearable_set_item through ViewDataBinding.inflateInternal.
 * bind resolves an already inflated view through ViewDataBinding's bind for the same layout id.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public abstract class WearableSetItemBinding extends ViewDataBinding {
  @NonNull
  public final Switch indexSwitch;

  @NonNull
  public final MTextView itemButtomTips;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MTextView itemName;

  @NonNull
  public final FrameLayout itemSwitchMenFl;

  @NonNull
  public final ImageView itemToMore;

  @NonNull
  public final LinearLayout stepRl;

  @NonNull
  public final MTextView stepValue;

  /**
   * _localFieldCount is the number of observed local fields; WearableSetItemBindingImpl passes 0
   * and its onFieldChange always returns false.
   */
  protected WearableSetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch indexSwitch, MTextView itemButtomTips, ImageView itemIcon, MTextView itemName,
      FrameLayout itemSwitchMenFl, ImageView itemToMore, LinearLayout stepRl,
      MTextView stepValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexSwitch = indexSwitch;
    this.itemButtomTips = itemButtomTips;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemSwitchMenFl = itemSwitchMenFl;
    this.itemToMore = itemToMore;
    this.stepRl = stepRl;
    this.stepValue = stepValue;
  }

  @NonNull
  public static WearableSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers of this overload never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflateInternal unchanged, so attaching follows the inflater's
    // usual rules for those arguments.
    return ViewDataBinding.<WearableSetItemBinding>inflateInternal(inflater, R.layout.wearable_set_item, root, attachToRoot, component);
  }

  @NonNull
  public static WearableSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WearableSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places getRoot() into the hierarchy.
    return ViewDataBinding.<WearableSetItemBinding>inflateInternal(inflater, R.layout.wearable_set_item, null, false, component);
  }

  public static WearableSetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WearableSetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding through ViewDataBinding's bind for the wearable_set_item id and narrows the
    // result to this class.
    return (WearableSetItemBinding)bind(component, view, R.layout.wearable_set_item);
  }
}
