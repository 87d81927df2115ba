/*
 * Binds a dialog layout with a LinearLayout root holding a plain View, an ImageView, a WheelView
 * and an MTextView, each found by id. inflate creates the tree and passes its root to bind, which
 * walks the four ids in order. The first one not found ends the labeled block, and its resource
 * name goes into a NullPointerException. When all are present they reach the private constructor,
 * and the fields are final from then on.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;
import com.solbevio.wearable.R;

/**
 * A view Binding object can inflate an XML layout file into a specific View
 * and can hold references to any views that have an ID in the corresponding
 * layout file.
 */
public final class WeekReportDateDialogBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dateCancle;

  @NonNull
  public final ImageView dateSelectButtonCancel;

  @NonNull
  public final WheelView dateSelectWheelView;

  @NonNull
  public final MTextView sureBt;

  private WeekReportDateDialogBinding(@NonNull LinearLayout rootView, @NonNull View dateCancle,
      @NonNull ImageView dateSelectButtonCancel, @NonNull WheelView dateSelectWheelView,
      @NonNull MTextView sureBt) {
    this.rootView = rootView;
    this.dateCancle = dateCancle;
    this.dateSelectButtonCancel = dateSelectButtonCancel;
    this.dateSelectWheelView = dateSelectWheelView;
    this.sureBt = sureBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekReportDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; the manual
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.week_report_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekReportDateDialogBinding bind(@NonNull View rootView) {
    // After a break this holds the id that was not found.
    int id;
    missingId: {
      id = R.id.date_cancle;
      View dateCancle = ViewBindings.findChildViewById(rootView, id);
      if (dateCancle == null) {
        break missingId;
      }

      id = R.id.date_select_button_cancel;
      ImageView dateSelectButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectButtonCancel == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view;
      // The lookup casts to the variable's type, so a view with this id of another class fails
      // with a cast error, not the missing-id message.
      WheelView dateSelectWheelView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelView == null) {
        break missingId;
      }

      id = R.id.sureBt;
      MTextView sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new WeekReportDateDialogBinding((LinearLayout) rootView, dateCancle,
          dateSelectButtonCancel, dateSelectWheelView, sureBt);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
