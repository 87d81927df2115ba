/*
 * Declares final handles for seven views of the app-widgets layout: five LinearLayouts, an
 * ImageView and an MTextView, each set once through the constructor. Factory methods either
 * inflate R.layout.activity_app_widgets_layout or bind an existing view through the data-binding
 * library. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the overloads that take one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * Abstract; instances come from inflate or bind, never from direct construction by callers.
 */
public abstract class ActivityAppWidgetsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout foodTakeinWidgetsLl;

  @NonNull
  public final MTextView toHelpTv;

  @NonNull
  public final LinearLayout todayWeightWidgetsLl;

  @NonNull
  public final LinearLayout waterWidgetsLl;

  @NonNull
  public final LinearLayout weeklyWeightWidgetsLl;

  @NonNull
  public final ImageView weightIcon;

  @NonNull
  public final LinearLayout weightWidgetsLl;

  /**
   * Arguments are positional, so a subclass that swaps two LinearLayout arguments still compiles
   * but wires the wrong views; every handle is final once this constructor returns.
   */
  protected ActivityAppWidgetsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout foodTakeinWidgetsLl, MTextView toHelpTv,
      LinearLayout todayWeightWidgetsLl, LinearLayout waterWidgetsLl, LinearLayout weeklyWeightWidgetsLl,
      ImageView weightIcon, LinearLayout weightWidgetsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodTakeinWidgetsLl = foodTakeinWidgetsLl;
    this.toHelpTv = toHelpTv;
    this.todayWeightWidgetsLl = todayWeightWidgetsLl;
    this.waterWidgetsLl = waterWidgetsLl;
    this.weeklyWeightWidgetsLl = weeklyWeightWidgetsLl;
    this.weightIcon = weightIcon;
    this.weightWidgetsLl = weightWidgetsLl;
  }

  @NonNull
  public static ActivityAppWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one library call keyed by the layout id.
    return ViewDataBinding.<ActivityAppWidgetsLayoutBinding>inflateInternal(inflater, R.layout.activity_app_widgets_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false produce a detached view tree with no layout params taken from a
    // parent.
    return ViewDataBinding.<ActivityAppWidgetsLayoutBinding>inflateInternal(inflater, R.layout.activity_app_widgets_layout, null, false, component);
  }

  public static ActivityAppWidgetsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppWidgetsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityAppWidgetsLayoutBinding)bind(component, view, R.layout.activity_app_widgets_layout);
  }
}
