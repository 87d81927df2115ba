/*
 * Declares the data-binding base type for item_main_card_trend_index_layout, holding an ImageView,
 * an MTextView and the FrameLayout root as final fields. All the static inflate and bind methods
 * route through ViewDataBinding with the layout id and a binding component, which defaults to
 * DataBindingUtil's default. Subclasses fill the fields through the protected constructor.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public abstract class ItemMainCardTrendIndexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final MTextView itemName;

  @NonNull
  public final FrameLayout itemRootLl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected ItemMainCardTrendIndexLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemCheck, MTextView itemName, FrameLayout itemRootLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCheck = itemCheck;
    this.itemName = itemName;
    this.itemRootLl = itemRootLl;
  }

  @NonNull
  public static ItemMainCardTrendIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainCardTrendIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainCardTrendIndexLayoutBinding>inflateInternal(inflater, R.layout.item_main_card_trend_index_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainCardTrendIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, inflating with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainCardTrendIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainCardTrendIndexLayoutBinding>inflateInternal(inflater, R.layout.item_main_card_trend_index_layout, null, false, component);
  }

  public static ItemMainCardTrendIndexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainCardTrendIndexLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, hence the cast to this class.
    return (ItemMainCardTrendIndexLayoutBinding)bind(component, view, R.layout.item_main_card_trend_index_layout);
  }
}
