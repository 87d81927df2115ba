/*
 * Holds typed references to the twenty-two views of the dialog_nutriscale_update layout, so
 * callers reach the name, weight, type, image and nutrient inputs without looking views up by id.
 * Every static inflate and bind overload ends in a ViewDataBinding library call keyed on that one
 * layout resource. The concrete binding the library creates fills these fields through the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers can avoid the deprecated component variants.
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
import com.solbevio.view.edit.CustomEditText;

/**
 * Abstract so that only a subclass can construct it; every field is final and set once, so a
 * binding keeps pointing at the same view instances for its whole lifetime.
 */
public abstract class DialogNutriscaleUpdateBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText caloriesEditText;

  @NonNull
  public final LinearLayout caloriesLl;

  @NonNull
  public final MTextView caloriesUnitTv;

  @NonNull
  public final CustomEditText carboEditText;

  @NonNull
  public final LinearLayout carboLl;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout dateSelectView;

  @NonNull
  public final CustomEditText fatEditText;

  @NonNull
  public final LinearLayout fatLl;

  @NonNull
  public final ImageView foodIv;

  @NonNull
  public final LinearLayout imgLl;

  @NonNull
  public final MTextView localTv;

  @NonNull
  public final CustomEditText nameEditText;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final CustomEditText proteinEditText;

  @NonNull
  public final LinearLayout proteinLl;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final LinearLayout typeLl;

  @NonNull
  public final MTextView typeTv;

  @NonNull
  public final CustomEditText weightEditText;

  @NonNull
  public final LinearLayout weightLl;

  @NonNull
  public final MTextView weightUnitTv;

  /**
   * Arguments arrive in alphabetical field order, not layout order. A subclass must pass each view
   * in the matching position: two CustomEditText or LinearLayout arguments swapped would still
   * compile yet wire the wrong inputs. _localFieldCount is the number of observable fields the
   * base class tracks.
   */
  protected DialogNutriscaleUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText caloriesEditText, LinearLayout caloriesLl, MTextView caloriesUnitTv,
      CustomEditText carboEditText, LinearLayout carboLl, ImageView closeIcon,
      LinearLayout dateSelectView, CustomEditText fatEditText, LinearLayout fatLl,
      ImageView foodIv, LinearLayout imgLl, MTextView localTv, CustomEditText nameEditText,
      LinearLayout nameLl, CustomEditText proteinEditText, LinearLayout proteinLl,
      MTextView sureTv, LinearLayout typeLl, MTextView typeTv, CustomEditText weightEditText,
      LinearLayout weightLl, MTextView weightUnitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesEditText = caloriesEditText;
    this.caloriesLl = caloriesLl;
    this.caloriesUnitTv = caloriesUnitTv;
    this.carboEditText = carboEditText;
    this.carboLl = carboLl;
    this.closeIcon = closeIcon;
    this.dateSelectView = dateSelectView;
    this.fatEditText = fatEditText;
    this.fatLl = fatLl;
    this.foodIv = foodIv;
    this.imgLl = imgLl;
    this.localTv = localTv;
    this.nameEditText = nameEditText;
    this.nameLl = nameLl;
    this.proteinEditText = proteinEditText;
    this.proteinLl = proteinLl;
    this.sureTv = sureTv;
    this.typeLl = typeLl;
    this.typeTv = typeTv;
    this.weightEditText = weightEditText;
    this.weightLl = weightLl;
    this.weightUnitTv = weightUnitTv;
  }

  @NonNull
  public static DialogNutriscaleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, so root must be non-null; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNutriscaleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_nutriscale_update and returns the binding the
    // library maps to that layout, cast to this type.
    return ViewDataBinding.<DialogNutriscaleUpdateBinding>inflateInternal(inflater, R.layout.dialog_nutriscale_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNutriscaleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNutriscaleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<DialogNutriscaleUpdateBinding>inflateInternal(inflater, R.layout.dialog_nutriscale_update, null, false, component);
  }

  public static DialogNutriscaleUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNutriscaleUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for an already inflated view by layout id; the cast holds
    // only when that view came from dialog_nutriscale_update.
    return (DialogNutriscaleUpdateBinding)bind(component, view, R.layout.dialog_nutriscale_update);
  }
}
