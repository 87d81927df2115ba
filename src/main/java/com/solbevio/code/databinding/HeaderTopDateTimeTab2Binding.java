/*
 * Binds the views of header_top_date_time_tab2, a LinearLayout root holding four MTextView buttons
 * for day, week, month and custom ranges. inflate builds the view tree and passes it to bind,
 * which looks up each button by id and wraps them, throwing on the first one missing. The public
 * fields give callers direct access to the buttons.
 */
package com.solbevio.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.R;
import com.solbevio.code.view.MTextView;

public final class HeaderTopDateTimeTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView customBt;

  @NonNull
  public final MTextView dayBt;

  @NonNull
  public final MTextView monthBt;

  @NonNull
  public final MTextView weekBt;

  private HeaderTopDateTimeTab2Binding(@NonNull LinearLayout rootView,
      @NonNull MTextView customBt, @NonNull MTextView dayBt, @NonNull MTextView monthBt,
      @NonNull MTextView weekBt) {
    this.rootView = rootView;
    this.customBt = customBt;
    this.dayBt = dayBt;
    this.monthBt = monthBt;
    this.weekBt = weekBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopDateTimeTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopDateTimeTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent can supply layout params; when attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_top_date_time_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopDateTimeTab2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.custom_bt;
      MTextView customBt = ViewBindings.findChildViewById(rootView, id);
      if (customBt == null) {
        break missingId;
      }

      id = R.id.day_bt;
      MTextView dayBt = ViewBindings.findChildViewById(rootView, id);
      if (dayBt == null) {
        break missingId;
      }

      id = R.id.month_bt;
      MTextView monthBt = ViewBindings.findChildViewById(rootView, id);
      if (monthBt == null) {
        break missingId;
      }

      id = R.id.week_bt;
      MTextView weekBt = ViewBindings.findChildViewById(rootView, id);
      if (weekBt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other view type throws
      // ClassCastException here.
      return new HeaderTopDateTimeTab2Binding((LinearLayout) rootView, customBt, dayBt, monthBt,
          weekBt);
    }
    // Builds the message from the resource name of the first button that was not found; lookups
    // after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
