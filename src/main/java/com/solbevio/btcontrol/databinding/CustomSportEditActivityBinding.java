/*
 * Holds typed references to the fifteen child views of the custom_sport_edit_activity layout,
 * whose root is a FrameLayout, so callers reach the name, quantity and calorie edit texts, the
 * unit labels and the buttons without their own lookups. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up every view by id in a fixed order and builds
 * the instance only when all of them are found. One missing view makes bind throw a
 * NullPointerException that names its id. getRoot returns the inflated root for placing on screen.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public final class CustomSportEditActivityBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot; it is cast to
   * FrameLayout in bind before it is stored here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MEditText caloryEt;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final MTextView hotUnitTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MEditText nameTv;

  @NonNull
  public final MEditText quantityEt;

  @NonNull
  public final LinearLayout quantityEtView;

  @NonNull
  public final MTextView quantityLabel;

  @NonNull
  public final MTextView saveBtnTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final MTextView toCalCaloryTv;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final MTextView unitTv;

  @NonNull
  public final MTextView unitTypeTv;

  /**
   * Only stores the views; bind is the sole caller and has already checked every argument for
   * null.
   */
  private CustomSportEditActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull MEditText caloryEt, @NonNull ImageView deleteBtn, @NonNull MTextView hotUnitTv,
      @NonNull ImageView icon, @NonNull MEditText nameTv, @NonNull MEditText quantityEt,
      @NonNull LinearLayout quantityEtView, @NonNull MTextView quantityLabel,
      @NonNull MTextView saveBtnTv, @NonNull MTextView titleTv, @NonNull MTextView toCalCaloryTv,
      @NonNull FrameLayout topLl, @NonNull MTextView unitTv, @NonNull MTextView unitTypeTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.caloryEt = caloryEt;
    this.deleteBtn = deleteBtn;
    this.hotUnitTv = hotUnitTv;
    this.icon = icon;
    this.nameTv = nameTv;
    this.quantityEt = quantityEt;
    this.quantityEtView = quantityEtView;
    this.quantityLabel = quantityLabel;
    this.saveBtnTv = saveBtnTv;
    this.titleTv = titleTv;
    this.toCalCaloryTv = toCalCaloryTv;
    this.topLl = topLl;
    this.unitTv = unitTv;
    this.unitTypeTv = unitTypeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters on the root tag are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static CustomSportEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSportEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent. Attaching is done by addView below, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_sport_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole tree under rootView for each id. The order of the lookups decides which id
   * is reported when several views are missing.
   */
  @NonNull
  public static CustomSportEditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, which skips the
    // return. For example, if backImg is found but calory_et is not, control reaches the throw
    // with id equal to R.id.calory_et.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calory_et;
      MEditText caloryEt = ViewBindings.findChildViewById(rootView, id);
      if (caloryEt == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.hot_unit_tv;
      MTextView hotUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (hotUnitTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MEditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.quantity_et;
      MEditText quantityEt = ViewBindings.findChildViewById(rootView, id);
      if (quantityEt == null) {
        break missingId;
      }

      id = R.id.quantity_et_view;
      LinearLayout quantityEtView = ViewBindings.findChildViewById(rootView, id);
      if (quantityEtView == null) {
        break missingId;
      }

      id = R.id.quantity_label;
      MTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.save_btn_tv;
      MTextView saveBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_cal_calory_tv;
      MTextView toCalCaloryTv = ViewBindings.findChildViewById(rootView, id);
      if (toCalCaloryTv == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.unit_type_tv;
      MTextView unitTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTypeTv == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; rootView must itself be a FrameLayout or this cast
      // throws ClassCastException.
      return new CustomSportEditActivityBinding((FrameLayout) rootView, backImg, caloryEt,
          deleteBtn, hotUnitTv, icon, nameTv, quantityEt, quantityEtView, quantityLabel, saveBtnTv,
          titleTv, toCalCaloryTv, topLl, unitTv, unitTypeTv);
    }
    // Turns the numeric id into its resource name, so the exception message names the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
