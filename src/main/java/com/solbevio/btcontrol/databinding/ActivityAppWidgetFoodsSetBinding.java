/*
 * View binding for the widget foods settings layout. A LinearLayout root holds a backImg image,
 * the styleList RecyclerView, two colour LinearLayouts, the topLl FrameLayout, the
 * widgetPreviewContainer LinearLayout and two MTextViews. inflate builds the tree and calls bind,
 * which resolves the eight ids in a fixed order. bind returns the binding on success or throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ActivityAppWidgetFoodsSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout colorPickerView;

  @NonNull
  public final LinearLayout colorRootView;

  @NonNull
  public final MTextView saveBt;

  /**
   * The RecyclerView is only located here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final MTextView userNameTv;

  /**
   * Every field is final and non-null once the constructor runs, because bind constructs the
   * binding only after all lookups succeed.
   */
  @NonNull
  public final LinearLayout widgetPreviewContainer;

  private ActivityAppWidgetFoodsSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout colorPickerView,
      @NonNull LinearLayout colorRootView, @NonNull MTextView saveBt,
      @NonNull RecyclerView styleList, @NonNull FrameLayout topLl, @NonNull MTextView userNameTv,
      @NonNull LinearLayout widgetPreviewContainer) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWidgetFoodsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWidgetFoodsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches; attaching is done by hand
    // below, and a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_app_widget_foods_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWidgetFoodsSetBinding bind(@NonNull View rootView) {
    // On a missing view, jumps out with its id to the error below.
    int id;
    missingId: {
      // R.id.backImg is the same constant the account binding looks up, since both layouts use
      // that id name; each lookup searches under the given rootView, so the two screens do not
      // clash.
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

      // findChildViewById returns the type the local variable declares, so a view of another class
      // under style_list fails with a ClassCastException instead of returning null.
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

      // Argument order follows the constructor parameters, not the lookup order; here both are in
      // the same order.
      return new ActivityAppWidgetFoodsSetBinding((LinearLayout) rootView, backImg,
          colorPickerView, colorRootView, saveBt, styleList, topLl, userNameTv,
          widgetPreviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
