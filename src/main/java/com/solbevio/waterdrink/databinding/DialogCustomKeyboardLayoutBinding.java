/*
 * Holds typed references to the views of dialog_custom_keyboard_layout: the value, unit and tips
 * text, the close icon, the delete row, and the key views from zeoroTv and doubleZeoroTv through
 * nineTv, plus dot and sureTv. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 * DialogCustomKeyboardLayoutBindingImpl reads all 18 views from its bindings array and passes them
 * to the protected constructor. No listeners or text are set here; the binding only hands out the
 * views.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

/**
 * Typed view holder for dialog_custom_keyboard_layout: the value and unit display, the digit keys,
 * delete, confirm and close. Each field is set once in the constructor and is never null.
 */
public abstract class DialogCustomKeyboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as a LinearLayout, so code that treats every key as an MTextView must handle this one
   * separately.
   */
  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final MTextView dot;

  @NonNull
  public final MTextView doubleZeoroTv;

  @NonNull
  public final MTextView eightTv;

  @NonNull
  public final MTextView fiveTv;

  @NonNull
  public final MTextView fourTv;

  @NonNull
  public final MTextView nineTv;

  @NonNull
  public final MTextView oneTv;

  @NonNull
  public final MTextView sevenTv;

  @NonNull
  public final MTextView sixTv;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final MTextView threeTv;

  @NonNull
  public final MTextView tipsTv;

  @NonNull
  public final MTextView twoTv;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView valueTv;

  @NonNull
  public final MTextView zeoroTv;

  /**
   * The 18 view parameters follow the alphabetical order of their ids, which is also the slot
   * order 1 to 18 in DialogCustomKeyboardLayoutBindingImpl. Adding or removing a view shifts every
   * later slot and argument.
   */
  protected DialogCustomKeyboardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, LinearLayout deleteLl, MTextView dot,
      MTextView doubleZeoroTv, MTextView eightTv, MTextView fiveTv, MTextView fourTv,
      MTextView nineTv, MTextView oneTv, MTextView sevenTv, MTextView sixTv, MTextView sureTv,
      MTextView threeTv, MTextView tipsTv, MTextView twoTv, MTextView unitTv, MTextView valueTv,
      MTextView zeoroTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.deleteLl = deleteLl;
    this.dot = dot;
    this.doubleZeoroTv = doubleZeoroTv;
    this.eightTv = eightTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.nineTv = nineTv;
    this.oneTv = oneTv;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.sureTv = sureTv;
    this.threeTv = threeTv;
    this.tipsTv = tipsTv;
    this.twoTv = twoTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
    this.zeoroTv = zeoroTv;
  }

  /**
   * attachToRoot true adds the keyboard layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static DialogCustomKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomKeyboardLayoutBinding>inflateInternal(inflater, R.layout.dialog_custom_keyboard_layout, root, attachToRoot, component);
  }

  /**
   * No parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static DialogCustomKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomKeyboardLayoutBinding>inflateInternal(inflater, R.layout.dialog_custom_keyboard_layout, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from this layout, using the default component.
   */
  @NonNull
  public static DialogCustomKeyboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomKeyboardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from dialog_custom_keyboard_layout.
    return (DialogCustomKeyboardLayoutBinding)bind(component, view, R.layout.dialog_custom_keyboard_layout);
  }
}
