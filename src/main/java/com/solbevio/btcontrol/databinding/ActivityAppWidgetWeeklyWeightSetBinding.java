/*
 * Gives typed references to the views of the activity_app_widget_weekly_weight_set layout. Both
 * inflate overloads inflate that layout and hand the result to bind, which can also be called
 * directly on a view that is already inflated. bind looks up eight required children by id and
 * passes them with the root to the private constructor, so an instance exists only when every view
 * was found. A missing child makes bind throw a NullPointerException that names the id, and a root
 * that is not a LinearLayout fails at the cast.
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
 * Every field is final and is set once by the private constructor, so bind is the only way to
 * build an instance.
 */
public final class ActivityAppWidgetWeeklyWeightSetBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it as a
   * LinearLayout.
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

  private ActivityAppWidgetWeeklyWeightSetBinding(@androidx.annotation.NonNull LinearLayout rootView,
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
   * Returns the same view object that bind received, cast to LinearLayout when the binding was
   * built.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build layout params, so the root's
   * own layout_ attributes are not applied.
   */
  @androidx.annotation.NonNull
  public static ActivityAppWidgetWeeklyWeightSetBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityAppWidgetWeeklyWeightSetBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always passed as false so that bind runs on the inflated layout's own root; the
    // view is added with addView afterwards, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_app_widget_weekly_weight_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityAppWidgetWeeklyWeightSetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the failing id; the
    // return inside the block is reached only after all eight lookups succeed.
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

      // This cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new ActivityAppWidgetWeeklyWeightSetBinding((LinearLayout) rootView, backImg,
          colorPickerView, colorRootView, saveBt, styleList, topLl, userNameTv,
          widgetPreviewContainer);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/save_bt, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
