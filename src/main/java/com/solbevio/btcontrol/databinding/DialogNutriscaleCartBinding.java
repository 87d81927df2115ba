/*
 * Exposes the ten views of dialog_nutriscale_cart (four MTextViews, two ImageViews and four
 * LinearLayouts) together with the static factories that produce the binding. Inflation goes
 * through ViewDataBinding.inflateInternal with the layout id. bind wraps an existing tree and
 * casts the library's result. In both cases a subclass locates the views and passes them to the
 * protected constructor, whose parameters are in alphabetical order of field name. Overloads
 * without a component use DataBindingUtil.getDefaultComponent.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class DialogNutriscaleCartBinding extends ViewDataBinding {
  @NonNull
  public final MTextView allCaloriesTv;

  @NonNull
  public final MTextView allCaloriesUnitTv;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final LinearLayout cartLl;

  @NonNull
  public final MTextView cartNumTv;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout commitLl;

  @NonNull
  public final LinearLayout dateSelectView;

  @NonNull
  public final LinearLayout foodCartLl;

  @NonNull
  public final MTextView timeTv;

  /**
   * All ten views arrive here at once. Several parameters share a type, so the caller's argument
   * order alone decides which view ends up in which field.
   */
  protected DialogNutriscaleCartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView allCaloriesTv, MTextView allCaloriesUnitTv,
      ImageView cartIcon, LinearLayout cartLl, MTextView cartNumTv, ImageView closeIcon,
      LinearLayout commitLl, LinearLayout dateSelectView, LinearLayout foodCartLl,
      MTextView timeTv) {
    // The parent constructor receives the root and the local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allCaloriesTv = allCaloriesTv;
    this.allCaloriesUnitTv = allCaloriesUnitTv;
    this.cartIcon = cartIcon;
    this.cartLl = cartLl;
    this.cartNumTv = cartNumTv;
    this.closeIcon = closeIcon;
    this.commitLl = commitLl;
    this.dateSelectView = dateSelectView;
    this.foodCartLl = foodCartLl;
    this.timeTv = timeTv;
  }

  @NonNull
  public static DialogNutriscaleCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNutriscaleCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds from dialog_nutriscale_cart. If attachToRoot is true the new tree is added to root;
    // otherwise root only lends layout parameters.
    return ViewDataBinding.<DialogNutriscaleCartBinding>inflateInternal(inflater, R.layout.dialog_nutriscale_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNutriscaleCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNutriscaleCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<DialogNutriscaleCartBinding>inflateInternal(inflater, R.layout.dialog_nutriscale_cart, null, false, component);
  }

  public static DialogNutriscaleCartBinding bind(@NonNull View view) {
    // Wraps an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNutriscaleCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding implementation, and the returned ViewDataBinding is cast
    // to this type.
    return (DialogNutriscaleCartBinding)bind(component, view, R.layout.dialog_nutriscale_cart);
  }
}
