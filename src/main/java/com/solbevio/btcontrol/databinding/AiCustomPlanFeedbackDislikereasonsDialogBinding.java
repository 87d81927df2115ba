/*
 * Declares the view fields of a data-binding dialog layout and routes every way of creating a
 * binding through the ViewDataBinding machinery. The inflate overloads call inflateInternal with
 * the ai_custom_plan_feedback_dislikereasons_dialog layout, and bind calls ViewDataBinding.bind
 * for that layout. The concrete object they return is built by
 * AiCustomPlanFeedbackDislikereasonsDialogBindingImpl, which fills these fields through the
 * protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take an explicit component.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public abstract class AiCustomPlanFeedbackDislikereasonsDialogBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so callers get only View methods here, such as setting a click
   * listener.
   */
  @NonNull
  public final View closeIcon;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final MEditText otherReasonEt;

  @NonNull
  public final MTextView submitBt;

  @NonNull
  public final MTextView titleTv;

  /**
   * The superclass takes _localFieldCount, the number of observable fields the binding tracks. The
   * view fields are assigned once and are final afterwards.
   */
  protected AiCustomPlanFeedbackDislikereasonsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View closeIcon,
      RecyclerView options, MEditText otherReasonEt, MTextView submitBt, MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.options = options;
    this.otherReasonEt = otherReasonEt;
    this.submitBt = submitBt;
    this.titleTv = titleTv;
  }

  @NonNull
  public static AiCustomPlanFeedbackDislikereasonsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default binding component and forwards root and attachToRoot unchanged to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiCustomPlanFeedbackDislikereasonsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. Attaching to root happens only
    // when attachToRoot is true.
    return ViewDataBinding.<AiCustomPlanFeedbackDislikereasonsDialogBinding>inflateInternal(
        inflater, com.solbevio.btcontrol.R.layout.ai_custom_plan_feedback_dislikereasons_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AiCustomPlanFeedbackDislikereasonsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiCustomPlanFeedbackDislikereasonsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null for the parent and false for attaching, so the result is a detached view tree
    // that has no layout params from a parent.
    return ViewDataBinding.<AiCustomPlanFeedbackDislikereasonsDialogBinding>inflateInternal(
        inflater, com.solbevio.btcontrol.R.layout.ai_custom_plan_feedback_dislikereasons_dialog, null, false, component);
  }

  public static AiCustomPlanFeedbackDislikereasonsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiCustomPlanFeedbackDislikereasonsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever ViewDataBinding.bind produces for this layout id, cast to this type. A view
    // from a different layout would fail that cast.
    return (AiCustomPlanFeedbackDislikereasonsDialogBinding)bind(component, view, com.solbevio.btcontrol.R.layout.ai_custom_plan_feedback_dislikereasons_dialog);
  }
}
