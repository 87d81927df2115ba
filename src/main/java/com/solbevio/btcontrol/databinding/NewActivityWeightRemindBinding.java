/*
 * Gives typed access to the weight reminder layout: two add-reminder text views, an empty-state
 * LinearLayout and a RecyclerView for the reminder list. The remind screen binding holds this
 * binding as its activityWeight child, and callers can also inflate or bind it directly. Every
 * overload ends in ViewDataBinding with R.layout.new_activity_weight_remind, and the overloads
 * without a component fill in DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityWeightRemindBinding extends ViewDataBinding {
  @NonNull
  public final MTextView addWeightRemindTv;

  @NonNull
  public final MTextView addWeightRemindTv1;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final RecyclerView weightRemindListRv;

  /**
   * addWeightRemindTv and addWeightRemindTv1 are separate views taken from different slots (2 and
   * 4), not two names for one view.
   */
  protected NewActivityWeightRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView addWeightRemindTv, MTextView addWeightRemindTv1,
      LinearLayout emptyLl, RecyclerView weightRemindListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWeightRemindTv = addWeightRemindTv;
    this.addWeightRemindTv1 = addWeightRemindTv1;
    this.emptyLl = emptyLl;
    this.weightRemindListRv = weightRemindListRv;
  }

  @NonNull
  public static NewActivityWeightRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityWeightRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityWeightRemindBinding>inflateInternal(inflater, R.layout.new_activity_weight_remind, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityWeightRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityWeightRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so layout parameters that
    // need a parent are not resolved against one.
    return ViewDataBinding.<NewActivityWeightRemindBinding>inflateInternal(inflater, R.layout.new_activity_weight_remind, null, false, component);
  }

  public static NewActivityWeightRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityWeightRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from new_activity_weight_remind, because the cast to this
    // type relies on that layout id.
    return (NewActivityWeightRemindBinding)bind(component, view, R.layout.new_activity_weight_remind);
  }
}
