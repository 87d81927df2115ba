/*
 * Abstract data-binding base for a dialog layout whose one named child is an MTextView. Its static
 * inflate and bind overloads all delegate to ViewDataBinding helpers with the same layout id, and
 * those helpers return the concrete binding instance. The overloads without a component argument
 * pass DataBindingUtil's default component into the deprecated forms.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public abstract class WeekReportKnowDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView knowTv;

  /**
   * The superclass receives the component, the root and the observed-field count; subclasses
   * supply knowTv already resolved.
   */
  protected WeekReportKnowDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView knowTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.knowTv = knowTv;
  }

  @NonNull
  public static WeekReportKnowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekReportKnowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast through the type argument.
    return ViewDataBinding.<WeekReportKnowDialogBinding>inflateInternal(inflater, R.layout.week_report_know_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WeekReportKnowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekReportKnowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<WeekReportKnowDialogBinding>inflateInternal(inflater, R.layout.week_report_know_dialog, null, false, component);
  }

  public static WeekReportKnowDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekReportKnowDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the returned binding is whatever
    // the library maps to that layout id.
    return (WeekReportKnowDialogBinding)bind(component, view, R.layout.week_report_know_dialog);
  }
}
