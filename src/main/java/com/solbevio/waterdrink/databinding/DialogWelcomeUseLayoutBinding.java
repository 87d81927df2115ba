/*
 * Typed holder for the two views of dialog_welcome_use_layout, an ImageView and an MTextView, with
 * static inflate and bind factories. Every inflate path ends in ViewDataBinding.inflateInternal
 * with this layout id. bind goes through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public abstract class DialogWelcomeUseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sexImgIv;

  @NonNull
  public final MTextView sureTv;

  /**
   * Subclasses pass the image view first and the text view second; both fields are final and set
   * only here.
   */
  protected DialogWelcomeUseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView sexImgIv, MTextView sureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sexImgIv = sexImgIv;
    this.sureTv = sureTv;
  }

  @NonNull
  public static DialogWelcomeUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass unchanged to the inflater; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelcomeUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWelcomeUseLayoutBinding>inflateInternal(inflater, R.layout.dialog_welcome_use_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWelcomeUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelcomeUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches the result.
    return ViewDataBinding.<DialogWelcomeUseLayoutBinding>inflateInternal(inflater, R.layout.dialog_welcome_use_layout, null, false, component);
  }

  @NonNull
  public static DialogWelcomeUseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWelcomeUseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base bind returns for view and this layout id.
    return (DialogWelcomeUseLayoutBinding)bind(component, view, R.layout.dialog_welcome_use_layout);
  }
}
