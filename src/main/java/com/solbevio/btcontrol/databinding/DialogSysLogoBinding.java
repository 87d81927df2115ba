/*
 * Gives typed access to the dialog_sys_logo layout's RadioGroup, its three MRadioButtons and its
 * ViewPager2. All inflate and bind overloads route to ViewDataBinding calls for that layout, using
 * DataBindingUtil.getDefaultComponent() where no component is given. The library-created subclass
 * fills the final fields through the protected constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MRadioButton;

public abstract class DialogSysLogoBinding extends ViewDataBinding {
  @NonNull
  public final MRadioButton animalRb;

  @NonNull
  public final MRadioButton normalRb;

  @NonNull
  public final MRadioButton scenerRb;

  @NonNull
  public final RadioGroup styleRg;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The three MRadioButton parameters share a type, so a subclass that passes them out of order
   * compiles but binds animalRb, normalRb and scenerRb to the wrong buttons.
   */
  protected DialogSysLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MRadioButton animalRb, MRadioButton normalRb, MRadioButton scenerRb, RadioGroup styleRg,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animalRb = animalRb;
    this.normalRb = normalRb;
    this.scenerRb = scenerRb;
    this.styleRg = styleRg;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static DialogSysLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null and receives the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSysLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSysLogoBinding>inflateInternal(inflater, R.layout.dialog_sys_logo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSysLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSysLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<DialogSysLogoBinding>inflateInternal(inflater, R.layout.dialog_sys_logo, null, false, component);
  }

  public static DialogSysLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSysLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_sys_logo.
    return (DialogSysLogoBinding)bind(component, view, R.layout.dialog_sys_logo);
  }
}
