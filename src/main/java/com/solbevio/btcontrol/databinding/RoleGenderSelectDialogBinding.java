/*
 * Declares the typed views of the role gender dialog layout on top of ViewDataBinding. Its static
 * methods hand inflation and binding to the data binding runtime, which produces the concrete
 * RoleGenderSelectDialogBindingImpl and fills the three fields. The two-argument and
 * three-argument inflate methods and the one-argument bind all use the default component from
 * DataBindingUtil. The deprecated overloads take the component directly.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class RoleGenderSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout areaList;

  @NonNull
  public final MTextView femaleTv;

  @NonNull
  public final MTextView maleTv;

  /**
   * Called by the Impl with views it already mapped; _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected RoleGenderSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout areaList, MTextView femaleTv, MTextView maleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaList = areaList;
    this.femaleTv = femaleTv;
    this.maleTv = maleTv;
  }

  @NonNull
  public static RoleGenderSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload that
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoleGenderSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates role_gender_select_dialog and lets the data binding runtime build
    // the binding. That binding is the Impl class, and its constructor assigns the fields.
    return ViewDataBinding.<RoleGenderSelectDialogBinding>inflateInternal(inflater, R.layout.role_gender_select_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RoleGenderSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoleGenderSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the other inflateInternal call, but with no parent and no attaching.
    return ViewDataBinding.<RoleGenderSelectDialogBinding>inflateInternal(inflater, R.layout.role_gender_select_dialog, null, false, component);
  }

  @NonNull
  public static RoleGenderSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoleGenderSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the layout id, which creates the binding for an
    // existing view; the result is cast to this type.
    return (RoleGenderSelectDialogBinding)bind(component, view, R.layout.role_gender_select_dialog);
  }
}
