/*
 * Declares the abstract binding for the about_blood_pressure_layout resource. Every static factory
 * either inflates that layout or wraps a view that already exists, and each one ends in
 * ViewDataBinding's inflateInternal or bind with that layout's ID. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.wearable.R;

public abstract class AboutBloodPressureLayoutBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so it only passes the local field count through to ViewDataBinding.
   */
  protected AboutBloodPressureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AboutBloodPressureLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutBloodPressureLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated tree is added to root; when root is null,
    // LayoutInflater ignores attachToRoot.
    return ViewDataBinding.<AboutBloodPressureLayoutBinding>inflateInternal(inflater, R.layout.about_blood_pressure_layout, root, attachToRoot, component);
  }

  public static AboutBloodPressureLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutBloodPressureLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // The null parent means the view is created detached, and the root's layout_ attributes get no
    // parent to apply to.
    return ViewDataBinding.<AboutBloodPressureLayoutBinding>inflateInternal(inflater, R.layout.about_blood_pressure_layout, null, false, component);
  }

  public static AboutBloodPressureLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutBloodPressureLayoutBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from about_blood_pressure_layout, whose ID
    // is passed along.
    return (AboutBloodPressureLayoutBinding)bind(component, view, R.layout.about_blood_pressure_layout);
  }
}
