/*
 * Gives typed access to dialog_water_target_layout, a title above a RecyclerView of choices. The
 * inflate overloads build the view tree and its binding together, while bind wraps a view that
 * already exists. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins call into ViewDataBinding, which produces
 * DialogWaterTargetLayoutBindingImpl, and that class passes the two views into the constructor.
 * Callers get the list and the title through the public fields and fill them themselves.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

/**
 * Typed view holder for dialog_water_target_layout: a title over a list of choices. Each field is
 * set once in the constructor and is never null.
 */
public abstract class DialogWaterTargetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final MTextView titleTv;

  /**
   * The list must come before the title, matching the Impl subclass, which passes bindings slots 1
   * and 2 in that order; swapping them makes its casts fail.
   */
  protected DialogWaterTargetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listItem, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root, and the returned binding still
    // wraps the new layout rather than root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWaterTargetLayoutBinding>inflateInternal(inflater, R.layout.dialog_water_target_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters on the dialog's root view are dropped until the
    // view is added to a container.
    return ViewDataBinding.<DialogWaterTargetLayoutBinding>inflateInternal(inflater, R.layout.dialog_water_target_layout, null, false, component);
  }

  @NonNull
  public static DialogWaterTargetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWaterTargetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from dialog_water_target_layout.
    return (DialogWaterTargetLayoutBinding)bind(component, view, R.layout.dialog_water_target_layout);
  }
}
