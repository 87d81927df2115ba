/*
 * Declares the cancel, confirm and message text views of the dialog_end_pregnancy layout and the
 * static ways to obtain a binding for it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind, which chooses the concrete class for the layout. Overloads that omit the
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogEndPregnancyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView text;

  /**
   * Called from subclasses with views already mapped from the layout; it stores them and forwards
   * the field count.
   */
  protected DialogEndPregnancyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.text = text;
  }

  @NonNull
  public static DialogEndPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, matching the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaches when attachToRoot is true, and returns the
    // binding for this layout.
    return ViewDataBinding.<DialogEndPregnancyBinding>inflateInternal(inflater, R.layout.dialog_end_pregnancy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEndPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root to a container.
    return ViewDataBinding.<DialogEndPregnancyBinding>inflateInternal(inflater, R.layout.dialog_end_pregnancy, null, false, component);
  }

  @NonNull
  public static DialogEndPregnancyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndPregnancyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_end_pregnancy.
    return (DialogEndPregnancyBinding)bind(component, view, R.layout.dialog_end_pregnancy);
  }
}
