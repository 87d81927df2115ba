/*
 * Declares the four text views of the dialog_change_pw_report_layout layout (title, message,
 * cancel and confirm) and the static ways to obtain a binding for it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind, which picks the concrete class for the layout. Overloads that omit the
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class DialogChangePwReportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MTextView canleTv;

  @NonNull
  public final MTextView msg;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * Subclasses pass views already pulled from the layout; this only forwards the field count and
   * stores the views.
   */
  protected DialogChangePwReportLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView canleTv, MTextView msg, MTextView sureTv,
      MTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canleTv = canleTv;
    this.msg = msg;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogChangePwReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePwReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaches when attachToRoot is true, and returns the
    // matching binding.
    return ViewDataBinding.<DialogChangePwReportLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_pw_report_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangePwReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePwReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root to a container itself.
    return ViewDataBinding.<DialogChangePwReportLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_pw_report_layout, null, false, component);
  }

  @NonNull
  public static DialogChangePwReportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePwReportLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_change_pw_report_layout.
    return (DialogChangePwReportLayoutBinding)bind(component, view, R.layout.dialog_change_pw_report_layout);
  }
}
