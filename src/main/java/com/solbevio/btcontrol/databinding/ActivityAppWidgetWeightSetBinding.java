/*
 * Gives typed references to the views of the activity_app_widget_weight_set layout, which has the
 * same view ids and view types as the weekly variant. Each inflate overload inflates that layout,
 * attaches it only on request and hands it to bind, which can also be called directly on a view
 * that is already inflated. bind needs all eight children and the LinearLayout root to be present;
 * it either returns a binding with every field set or throws a NullPointerException that names the
 * first child it could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * Instances come only from bind through the private constructor, and all fields are final.
 */
public final class ActivityAppWidgetWeightSetBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as the LinearLayout that bind cast it to.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView backImg;

  @androidx.annotation.NonNull
  public final LinearLayout colorPickerView;

  @androidx.annotation.NonNull
  public final LinearLayout colorRootView;

  @androidx.annotation.NonNull
  public final MTextView saveBt;

  @androidx.annotation.NonNull
  public final RecyclerView styleList;

  @androidx.annotation.NonNull
  public final FrameLayout topLl;

  @androidx.annotation.NonNull
  public final MTextView userNameTv;

  @androidx.annotation.NonNull
  public final LinearLayout widgetPreviewContainer;

  private ActivityAppWidgetWeightSetBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView backImg,
      @androidx.annotation.NonNull LinearLayout colorPickerView,
      @androidx.annotation.NonNull LinearLayout colorRootView, @androidx.annotation.NonNull MTextView saveBt,
      @androidx.annotation.NonNull RecyclerView styleList, @androidx.annotation.NonNull FrameLayout topLl,
      @androidx.annotation.NonNull MTextView userNameTv,
      @androidx.annotation.NonNull LinearLayout widgetPreviewContainer) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.colorPickerView = colorPickerView;
    this.colorRootView = colorRootView;
    this.saveBt = saveBt;
    this.styleList = styleList;
    this.topLl = topLl;
    this.userNameTv = userNameTv;
    this.widgetPreviewContainer = widgetPreviewContainer;
  }

  /**
   * Returns the exact view passed to bind, so it is also the view that inflate added to the
   * parent.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @androidx.annotation.NonNull
  public static ActivityAppWidgetWeightSetBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityAppWidgetWeightSetBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the returned view; when
    // attachToParent is true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_app_widget_weight_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityAppWidgetWeightSetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id still set, so the
    // error reports the earliest missing view rather than all of them.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      LinearLayout colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.color_root_view;
      LinearLayout colorRootView = ViewBindings.findChildViewById(rootView, id);
      if (colorRootView == null) {
        break missingId;
      }

      id = R.id.save_bt;
      MTextView saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.style_list;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.widget_preview_container;
      LinearLayout widgetPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAppWidgetWeightSetBinding((LinearLayout) rootView, backImg,
          colorPickerView, colorRootView, saveBt, styleList, topLl, userNameTv,
          widgetPreviewContainer);
    }
    // The numeric id is turned into its resource name so the exception text identifies the view by
    // its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
