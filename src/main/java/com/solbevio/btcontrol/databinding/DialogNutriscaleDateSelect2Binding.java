/*
 * Wraps the dialog_nutriscale_date_select_2 layout: a close icon, a date row, a NumberPickerView,
 * a time label and a FrameLayout. Both inflate overloads funnel into bind, which resolves all five
 * ids in a fixed order. bind either constructs the object or throws NullPointerException naming
 * the first id it could not find. Lookups happen once, at bind time; after that the fields simply
 * hold the found views.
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

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class DialogNutriscaleDateSelect2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout dateSelectView;

  @NonNull
  public final NumberPickerView picker;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final FrameLayout weelView;

  private DialogNutriscaleDateSelect2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout dateSelectView,
      @NonNull NumberPickerView picker, @NonNull MTextView timeTv,
      @NonNull FrameLayout weelView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dateSelectView = dateSelectView;
    this.picker = picker;
    this.timeTv = timeTv;
    this.weelView = weelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNutriscaleDateSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNutriscaleDateSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards gives parent's layout parameters either
    // way. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_nutriscale_date_select_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNutriscaleDateSelect2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The lookup order is close_icon, date_select_view, picker, time_tv, weel_view. For example,
    // if a layout lacks both picker and time_tv, the exception names picker.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.date_select_view;
      LinearLayout dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
        break missingId;
      }

      id = R.id.picker;
      // The generic result is cast to NumberPickerView on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.weel_view;
      FrameLayout weelView = ViewBindings.findChildViewById(rootView, id);
      if (weelView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout, or the cast
      // fails.
      return new DialogNutriscaleDateSelect2Binding((LinearLayout) rootView, closeIcon,
          dateSelectView, picker, timeTv, weelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
