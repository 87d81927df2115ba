/*
 * Holds typed references to the views of activity_about_water_target_layout so callers reach them
 * without findViewById. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The protected constructor fills the view fields once;
 * ActivityAboutWaterTargetLayoutBindingImpl calls it with the views it finds under the root.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.waterdrink.R;

/**
 * Typed view holder for activity_about_water_target_layout: one section per factor of the water
 * target. Each field is set once in the constructor and is never null.
 */
public abstract class ActivityAboutWaterTargetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dayActionLl;

  @NonNull
  public final LinearLayout otherLl;

  @NonNull
  public final LinearLayout sexLl;

  @NonNull
  public final LinearLayout weatherLl;

  @NonNull
  public final LinearLayout weightLl;

  /**
   * Typed as a plain View rather than a LinearLayout, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View yunfu;

  /**
   * Takes the views in the order the subclass reads them from its bindings array; _localFieldCount
   * is the number of observable fields, which the subclass passes as 0.
   */
  protected ActivityAboutWaterTargetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dayActionLl, LinearLayout otherLl, LinearLayout sexLl,
      LinearLayout weatherLl, LinearLayout weightLl, View yunfu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayActionLl = dayActionLl;
    this.otherLl = otherLl;
    this.sexLl = sexLl;
    this.weatherLl = weatherLl;
    this.weightLl = weightLl;
    this.yunfu = yunfu;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAboutWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutWaterTargetLayoutBinding>inflateInternal(inflater, R.layout.activity_about_water_target_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityAboutWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutWaterTargetLayoutBinding>inflateInternal(inflater, R.layout.activity_about_water_target_layout, null, false, component);
  }

  @NonNull
  public static ActivityAboutWaterTargetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutWaterTargetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_about_water_target_layout.
    return (ActivityAboutWaterTargetLayoutBinding)bind(component, view, R.layout.activity_about_water_target_layout);
  }
}
