/*
 * Gives screen code a typed handle on the new_activity_bmi_area_set layout, exposing five of its
 * child views as final fields so no findViewById lookups are needed. An instance is never built
 * directly. Each static inflate or bind factory passes this layout id to ViewDataBinding, which
 * hands back a concrete subclass that fills the fields. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one, so both routes reach
 * the same view lookup.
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
import com.solbevio.view.CustomReportView;

public abstract class NewActivityBmiAreaSetBinding extends ViewDataBinding {
  @NonNull
  public final MTextView curNumTv;

  @NonNull
  public final CustomReportView indexCrv;

  @NonNull
  public final LinearLayout numLl;

  @NonNull
  public final MTextView selectAreaTipsTv;

  @NonNull
  public final MTextView selectAreaTv;

  /**
   * Protected so that only a subclass can call it. The views arrive already located and cast, and
   * each one is stored once in its final field.
   */
  protected NewActivityBmiAreaSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView curNumTv, CustomReportView indexCrv, LinearLayout numLl,
      MTextView selectAreaTipsTv, MTextView selectAreaTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.curNumTv = curNumTv;
    this.indexCrv = indexCrv;
    this.numLl = numLl;
    this.selectAreaTipsTv = selectAreaTipsTv;
    this.selectAreaTv = selectAreaTv;
  }

  @NonNull
  public static NewActivityBmiAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add getRoot()
    // to the parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewActivityBmiAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityBmiAreaSetBinding>inflateInternal(inflater, R.layout.new_activity_bmi_area_set, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityBmiAreaSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewActivityBmiAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<NewActivityBmiAreaSetBinding>inflateInternal(inflater, R.layout.new_activity_bmi_area_set, null, false, component);
  }

  public static NewActivityBmiAreaSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityBmiAreaSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast rests on the base bind resolving this layout id to this binding type.
    return (NewActivityBmiAreaSetBinding)bind(component, view, R.layout.new_activity_bmi_area_set);
  }
}
