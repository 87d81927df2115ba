package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

/**
 * Abstract base for list_select_item_view; instances come from ViewDataBinding.inflateInternal or
 * bind with this layout id, not from this constructor.
 */
public abstract class ListSelectItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final MTextView itemName;

  @NonNull
  public final LinearLayout itemRootLl;

  protected ListSelectItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemCheck, MTextView itemName, LinearLayout itemRootLl) {
    // Passes the binding component, root and local observable field count to ViewDataBinding; the
    // three views are set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCheck = itemCheck;
    this.itemName = itemName;
    this.itemRootLl = itemRootLl;
  }

  @NonNull
  public static ListSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if you don't need to provide custom
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params; with true, the view is added to
    // root.
    return ViewDataBinding.<ListSelectItemViewBinding>inflateInternal(inflater, R.layout.list_select_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you don't need to provide custom
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes get no container params.
    return ViewDataBinding.<ListSelectItemViewBinding>inflateInternal(inflater, R.layout.list_select_item_view, null, false, component);
  }

  public static ListSelectItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} if you
   * don't need to provide custom DataBindingComponent.
   */
  @Deprecated
  public static ListSelectItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of list_select_item_view; the layout id lets ViewDataBinding choose
    // the matching binding class for the cast.
    return (ListSelectItemViewBinding)bind(component, view, R.layout.list_select_item_view);
  }
}
