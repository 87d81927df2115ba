/*
 * Declares typed view references for the role add layout and the static entry points that create a
 * binding for that layout. Both inflate and bind delegate to ViewDataBinding. The overloads
 * without a component argument use DataBindingUtil's default component, and the deprecated
 * overloads take the component explicitly. Subclasses supply the view instances through the
 * protected constructor, which stores each one in a public final field.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;

public abstract class ActivityRoleAddBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor. Unlike the fields in the ViewBinding classes,
   * they carry no null annotations.
   */
  public final TextView ageCtv;
  public final FrameLayout brithdayLl;
  public final TextView heightCtv;
  public final FrameLayout heightLl;
  public final FrameLayout logoFl;
  public final CircleImageView logoHaveCiv;
  public final TextView nikeNameCtv;
  public final FrameLayout nikeNameLl;
  public final TextView okokIdTv;
  public final FrameLayout okokRoleId;
  public final LinearLayout rootViewLl;
  public final FrameLayout sexFl;
  public final TextView sexTv;
  public final TextView targetWeightCtv;
  public final FrameLayout targetWeightLl;

  protected ActivityRoleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageCtv, FrameLayout brithdayLl, TextView heightCtv, FrameLayout heightLl,
      FrameLayout logoFl, CircleImageView logoHaveCiv, TextView nikeNameCtv,
      FrameLayout nikeNameLl, TextView okokIdTv, FrameLayout okokRoleId, LinearLayout rootViewLl,
      FrameLayout sexFl, TextView sexTv, TextView targetWeightCtv, FrameLayout targetWeightLl) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageCtv = ageCtv;
    this.brithdayLl = brithdayLl;
    this.heightCtv = heightCtv;
    this.heightLl = heightLl;
    this.logoFl = logoFl;
    this.logoHaveCiv = logoHaveCiv;
    this.nikeNameCtv = nikeNameCtv;
    this.nikeNameLl = nikeNameLl;
    this.okokIdTv = okokIdTv;
    this.okokRoleId = okokRoleId;
    this.rootViewLl = rootViewLl;
    this.sexFl = sexFl;
    this.sexTv = sexTv;
    this.targetWeightCtv = targetWeightCtv;
    this.targetWeightLl = targetWeightLl;
  }

  public static ActivityRoleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRoleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_role_add layout and returns its binding cast to this
    // type. Whether the view is attached to root follows attachToRoot.
    return ViewDataBinding.<ActivityRoleAddBinding>inflateInternal(inflater, R.layout.activity_role_add, root, attachToRoot, component);
  }
  public static ActivityRoleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes neither a parent nor attachment and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRoleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout is left detached.
    return ViewDataBinding.<ActivityRoleAddBinding>inflateInternal(inflater, R.layout.activity_role_add, null, false, component);
  }
  public static ActivityRoleAddBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRoleAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-keyed bind is cast to this type. That cast relies on the view being
    // a root of activity_role_add.
    return (ActivityRoleAddBinding)bind(component, view, R.layout.activity_role_add);
  }
}
