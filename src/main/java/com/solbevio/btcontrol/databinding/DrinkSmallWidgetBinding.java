/*
 * Declares the data-binding type for the drink_small_widget layout and exposes its text view. It
 * offers static factories that inflate or bind that layout through ViewDataBinding. Each
 * non-deprecated overload passes DataBindingUtil's default component to its deprecated twin, which
 * does the work. The concrete subclass is chosen by the data-binding runtime from the layout ID,
 * not built here.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

/**
 * Abstract: dirty tracking and executeBindings come from the subclass the runtime instantiates for
 * this layout.
 */
public abstract class DrinkSmallWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView appwidgetText;

  /**
   * _localFieldCount is how many observable fields the binding watches, passed unchanged to
   * ViewDataBinding; _bindingComponent may be null.
   */
  protected DrinkSmallWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appwidgetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appwidgetText = appwidgetText;
  }

  @NonNull
  public static DrinkSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DrinkSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attachToRoot goes straight to the inflation.
    // inflateInternal returns the binding registered for R.layout.drink_small_widget.
    return ViewDataBinding.<DrinkSmallWidgetBinding>inflateInternal(inflater, R.layout.drink_small_widget, root, attachToRoot, component);
  }

  @NonNull
  public static DrinkSmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DrinkSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back unattached.
    return ViewDataBinding.<DrinkSmallWidgetBinding>inflateInternal(inflater, R.layout.drink_small_widget, null, false, component);
  }

  public static DrinkSmallWidgetBinding bind(@NonNull View view) {
    // Same default-component routing as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DrinkSmallWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding class by layout ID. The cast holds only
    // while that layout maps to this type.
    return (DrinkSmallWidgetBinding)bind(component, view, R.layout.drink_small_widget);
  }
}
