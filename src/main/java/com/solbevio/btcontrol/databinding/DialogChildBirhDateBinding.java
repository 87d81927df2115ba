/*
 * Declares the date, cancel and confirm text views of the dialog_child_birh_date layout, along
 * with the static ways to create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the three views through
 * the protected constructor.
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

public abstract class DialogChildBirhDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Only forwards the binding component, root and field count and stores the views in the order
   * the subclass gives them.
   */
  protected DialogChildBirhDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, TextView dateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.dateTv = dateTv;
  }

  @NonNull
  public static DialogChildBirhDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChildBirhDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaches when attachToRoot is true, and returns the
    // binding for this layout.
    return ViewDataBinding.<DialogChildBirhDateBinding>inflateInternal(inflater, R.layout.dialog_child_birh_date, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChildBirhDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChildBirhDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the root itself.
    return ViewDataBinding.<DialogChildBirhDateBinding>inflateInternal(inflater, R.layout.dialog_child_birh_date, null, false, component);
  }

  @NonNull
  public static DialogChildBirhDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChildBirhDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is dialog_child_birh_date.
    return (DialogChildBirhDateBinding)bind(component, view, R.layout.dialog_child_birh_date);
  }
}
