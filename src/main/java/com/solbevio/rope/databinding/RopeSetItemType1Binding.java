/*
 * Holds the data-binding references for the rope_set_item_type1 layout: eight public final views
 * plus static factories that inflate the layout or bind an existing view. Every factory goes
 * through the static ViewDataBinding helpers with either the default DataBindingUtil component or
 * one the caller passes, and casts the result to this type. The class is abstract; its constructor
 * only stores the views it is given, so a subclass decides how they are found.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public abstract class RopeSetItemType1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MTextView itemName;

  @NonNull
  public final ImageView itemToMore;

  @NonNull
  public final MTextView summary2Tv;

  @NonNull
  public final MTextView summaryTv;

  @NonNull
  public final LinearLayout summaryView;

  @NonNull
  public final Switch switchBt;

  @NonNull
  public final ImageView titleMoreIv;

  /**
   * Passes the component, root and count of observed local fields to ViewDataBinding before
   * storing the eight views; each field is set once.
   */
  protected RopeSetItemType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIcon, MTextView itemName, ImageView itemToMore, MTextView summary2Tv,
      MTextView summaryTv, LinearLayout summaryView, Switch switchBt, ImageView titleMoreIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemToMore = itemToMore;
    this.summary2Tv = summary2Tv;
    this.summaryTv = summaryTv;
    this.summaryView = summaryView;
    this.switchBt = switchBt;
    this.titleMoreIv = titleMoreIv;
  }

  @NonNull
  public static RopeSetItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot goes straight to the inflate helper, so with
    // true the layout is added to root during inflation itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeSetItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component given here is passed on in place of the default one.
    return ViewDataBinding.<RopeSetItemType1Binding>inflateInternal(inflater, R.layout.rope_set_item_type1, root, attachToRoot, component);
  }

  @NonNull
  public static RopeSetItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RopeSetItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RopeSetItemType1Binding>inflateInternal(inflater, R.layout.rope_set_item_type1, null, false, component);
  }

  public static RopeSetItemType1Binding bind(@NonNull View view) {
    // Binding an existing view uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RopeSetItemType1Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout's id and casts whatever
    // binding it returns.
    return (RopeSetItemType1Binding)bind(component, view, R.layout.rope_set_item_type1);
  }
}
