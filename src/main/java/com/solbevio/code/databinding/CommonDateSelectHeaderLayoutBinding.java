/*
 * Binds the views of common_date_select_header_layout, a LinearLayout root holding four MTextView
 * children for day, month, week and year. inflate builds the view tree and passes it to bind,
 * which looks up each child by id in field order and wraps the results. Callers then reach the
 * views through the public fields.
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

public final class CommonDateSelectHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView dayTv;

  @NonNull
  public final MTextView monthTv;

  @NonNull
  public final MTextView weekTv;

  @NonNull
  public final MTextView yearTv;

  private CommonDateSelectHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView dayTv, @NonNull MTextView monthTv, @NonNull MTextView weekTv,
      @NonNull MTextView yearTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.monthTv = monthTv;
    this.weekTv = weekTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateSelectHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateSelectHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent can still supply layout
    // params, and the root is then added by hand. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_date_select_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateSelectHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.day_tv;
      MTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      MTextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      MTextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.year_tv;
      MTextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a root view of any
      // other type.
      return new CommonDateSelectHeaderLayoutBinding((LinearLayout) rootView, dayTv, monthTv,
          weekTv, yearTv);
    }
    // id still holds the id of the first child that was not found, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
