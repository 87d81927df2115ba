/*
 * Declares typed references to the two views in the scale countdown page layout and the static
 * factories that produce a binding for it. inflate and bind forward to ViewDataBinding, which
 * returns the concrete subclass. The overloads without a component use DataBindingUtil's default,
 * while the deprecated ones accept a component directly.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;

public abstract class ActivityScalePageDownTimeBinding extends ViewDataBinding {
  public final LinearLayout pageDownTimeLl;
  public final TextView progressTime;

  protected ActivityScalePageDownTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout pageDownTimeLl, TextView progressTime) {
    // _localFieldCount is the number of observable fields the binding tracks, and it is passed
    // through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageDownTimeLl = pageDownTimeLl;
    this.progressTime = progressTime;
  }

  public static ActivityScalePageDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityScalePageDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_scale_page_down_time under root, attaching it to root only if attachToRoot
    // is true.
    return ViewDataBinding.<ActivityScalePageDownTimeBinding>inflateInternal(inflater, R.layout.activity_scale_page_down_time, root, attachToRoot, component);
  }
  public static ActivityScalePageDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityScalePageDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityScalePageDownTimeBinding>inflateInternal(inflater, R.layout.activity_scale_page_down_time, null, false, component);
  }
  public static ActivityScalePageDownTimeBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityScalePageDownTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of activity_scale_page_down_time.
    return (ActivityScalePageDownTimeBinding)bind(component, view, R.layout.activity_scale_page_down_time);
  }
}
