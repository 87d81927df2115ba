/*
 * Gives typed access to the views of the activity_weight_app_widgets_layout layout through the
 * data-binding library. It holds twelve public final view fields, set once by the protected
 * constructor, plus static inflate and bind factories. Each factory without a component argument
 * forwards to its component overload with DataBindingUtil.getDefaultComponent(). Those overloads
 * pass the layout id to ViewDataBinding, which creates the concrete subclass that fills the
 * fields. Being abstract, the class is reached only through these factories or a subclass.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MRadioButton;
import com.solbevio.code.view.MTextView;

/**
 * This class holds all view objects used in {@code activity_weight_app_widgets_layout.xml}
 */
public abstract class ActivityWeightAppWidgetsLayoutBinding extends ViewDataBinding {
  public final LinearLayout colorPickerView;

  public final LinearLayout colorRootView;

  public final LinearLayout commonBigTopLl;

  public final RecyclerView commonList;

  public final LinearLayout commonSnallTopLl;

  public final MTextView displayDataTipes;

  public final MTextView saveBt;

  public final RecyclerView styleList;

  public final MRadioButton typeBigRb;

  public final RadioGroup typeRg;

  public final MRadioButton typeSmallRb;

  public final LinearLayout waterStylePickView;

  /**
   * Stores each view in parameter order. Five parameters are LinearLayout and two are
   * RecyclerView, so a subclass that passes them in the wrong order still compiles and only
   * misplaces views.
   */
  protected ActivityWeightAppWidgetsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout colorPickerView, LinearLayout colorRootView,
      LinearLayout commonBigTopLl, RecyclerView commonList, LinearLayout commonSnallTopLl,
      MTextView displayDataTipes, MTextView saveBt, RecyclerView styleList, MRadioButton typeBigRb,
      RadioGroup typeRg, MRadioButton typeSmallRb, LinearLayout waterStylePickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPickerView = colorPickerView;
    this.colorRootView = colorRootView;
    this.commonBigTopLl = commonBigTopLl;
    this.commonList = commonList;
    this.commonSnallTopLl = commonSnallTopLl;
    this.displayDataTipes = displayDataTipes;
    this.saveBt = saveBt;
    this.styleList = styleList;
    this.typeBigRb = typeBigRb;
    this.typeRg = typeRg;
    this.typeSmallRb = typeSmallRb;
    this.waterStylePickView = waterStylePickView;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, and uses the default binding
   * component.
   */
  @NonNull
  public static ActivityWeightAppWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object and is expected to be a DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWeightAppWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityWeightAppWidgetsLayoutBinding>inflateInternal(inflater, R.layout.activity_weight_app_widgets_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightAppWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left detached, and the caller must add it to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object and is expected to be a DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWeightAppWidgetsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeightAppWidgetsLayoutBinding>inflateInternal(inflater, R.layout.activity_weight_app_widgets_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityWeightAppWidgetsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object and is expected to be a DataBindingComponent.
   */
  @Deprecated
  public static ActivityWeightAppWidgetsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The looked-up binding is cast to this type, so the view must come from
    // activity_weight_app_widgets_layout.
    return (ActivityWeightAppWidgetsLayoutBinding)bind(component, view, R.layout.activity_weight_app_widgets_layout);
  }
}
