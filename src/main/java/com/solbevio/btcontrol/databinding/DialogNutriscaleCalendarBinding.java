/*
 * Holds the two arrow ImageViews and two MTextViews of dialog_nutriscale_calendar, and provides
 * static inflate and bind entry points for it. The inflate forms build the layout through
 * ViewDataBinding.inflateInternal. The bind forms adopt a view tree that is already present. Every
 * path ends in a subclass that fills the four final fields through the protected constructor.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class DialogNutriscaleCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final MTextView todayTv;

  /**
   * The subclass passes dateBackIcon, dateFowardIcon, dateTv and todayTv in exactly this order.
   * Swapping two views of the same type would compile but wire the wrong views.
   */
  protected DialogNutriscaleCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dateBackIcon, ImageView dateFowardIcon, MTextView dateTv,
      MTextView todayTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateTv = dateTv;
    this.todayTv = todayTv;
  }

  @NonNull
  public static DialogNutriscaleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same call with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNutriscaleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if non-null, only
    // lends layout parameters.
    return ViewDataBinding.<DialogNutriscaleCalendarBinding>inflateInternal(inflater, R.layout.dialog_nutriscale_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNutriscaleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNutriscaleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<DialogNutriscaleCalendarBinding>inflateInternal(inflater, R.layout.dialog_nutriscale_calendar, null, false, component);
  }

  public static DialogNutriscaleCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNutriscaleCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id to find the binding class for this view, then narrows the returned
    // ViewDataBinding to this type.
    return (DialogNutriscaleCalendarBinding)bind(component, view, R.layout.dialog_nutriscale_calendar);
  }
}
