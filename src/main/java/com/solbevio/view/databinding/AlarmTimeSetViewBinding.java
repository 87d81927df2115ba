/*
 * Declares typed references for the alarm_time_set_view layout: two WheelViews, a Switch, a
 * FrameLayout, a TextView, a LinearLayout, an ImageView and two MTextViews. It also provides the
 * static entry points that create them through the data binding runtime. The class is abstract, so
 * ViewDataBinding.inflateInternal and bind produce the concrete binding for the layout id, and the
 * result is cast back to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component explicitly.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;
import com.solbevio.view.wheel.WheelView;

public abstract class AlarmTimeSetViewBinding extends ViewDataBinding {
  @NonNull
  public final MTextView addSureTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout commonTitleLl;

  @NonNull
  public final Switch setActionSw;

  @NonNull
  public final FrameLayout setTypeFl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final WheelView timeSelectWheelViewHour;

  @NonNull
  public final WheelView timeSelectWheelViewMinute;

  @NonNull
  public final MTextView titleText;

  /**
   * Subclasses supply views that are already resolved, and this constructor only stores them.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected AlarmTimeSetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView addSureTv, ImageView backImg, LinearLayout commonTitleLl, Switch setActionSw,
      FrameLayout setTypeFl, TextView statusTv, WheelView timeSelectWheelViewHour,
      WheelView timeSelectWheelViewMinute, MTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSureTv = addSureTv;
    this.backImg = backImg;
    this.commonTitleLl = commonTitleLl;
    this.setActionSw = setActionSw;
    this.setTypeFl = setTypeFl;
    this.statusTv = statusTv;
    this.timeSelectWheelViewHour = timeSelectWheelViewHour;
    this.timeSelectWheelViewMinute = timeSelectWheelViewMinute;
    this.titleText = titleText;
  }

  /**
   * Attaching is left to inflateInternal, which receives parent and attachToParent exactly as
   * given.
   */
  @NonNull
  public static AlarmTimeSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmTimeSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects which concrete binding the runtime creates for the inflated tree.
    return ViewDataBinding.<AlarmTimeSetViewBinding>inflateInternal(inflater, R.layout.alarm_time_set_view, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AlarmTimeSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmTimeSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmTimeSetViewBinding>inflateInternal(inflater, R.layout.alarm_time_set_view, null, false, component);
  }

  /**
   * Asks the data binding runtime for this layout's binding on view. The cast holds only when view
   * was inflated from alarm_time_set_view.
   */
  @NonNull
  public static AlarmTimeSetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmTimeSetViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmTimeSetViewBinding)bind(component, view, R.layout.alarm_time_set_view);
  }
}
