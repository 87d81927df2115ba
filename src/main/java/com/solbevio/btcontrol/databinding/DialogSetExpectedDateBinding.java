/*
 * Binds the dialog_set_expected_date sheet: back and close icons, the title, the confirm button
 * and the year, month, day and period wheels. bind resolves the children in alphabetical order of
 * field name and names the first absent id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;

/**
 * Holds the eight child views of the set-expected-date sheet as final fields; once bind has
 * succeeded, none of them is null.
 */
public final class DialogSetExpectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MTextView confirmButton;

  @NonNull
  public final MTextView titleTv;

  /**
   * Each wheel is stored as found; this class sets no items or range on any of them.
   */
  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewPeriod;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * Private, so instances come only from bind, which passes in every view after checking that it
   * is not null.
   */
  private DialogSetExpectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView closeIv, @NonNull MTextView confirmButton,
      @NonNull MTextView titleTv, @NonNull WheelView wheelViewDay,
      @NonNull WheelView wheelViewMonth, @NonNull WheelView wheelViewPeriod,
      @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.confirmButton = confirmButton;
    this.titleTv = titleTv;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewPeriod = wheelViewPeriod;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as rootView, the same view that inflate
    // produced.
    return rootView;
  }

  @NonNull
  public static DialogSetExpectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetExpectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_expected_date, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetExpectedDateBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // The first id not found breaks out of the block and is named in the exception below.
    missingId: {
      // findChildViewById searches below rootView, so the root itself is never matched.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wheel_view_day;
      WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheel_view_month;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheel_view_period;
      WheelView wheelViewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewPeriod == null) {
        break missingId;
      }

      // Example: with every id present except wheel_view_year, the block exits here with id set to
      // R.id.wheel_view_year, and the exception names that resource.
      id = R.id.wheel_view_year;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root fails with a
      // ClassCastException, and only after all eight lookups have succeeded.
      return new DialogSetExpectedDateBinding((LinearLayout) rootView, backIv, closeIv,
          confirmButton, titleTv, wheelViewDay, wheelViewMonth, wheelViewPeriod, wheelViewYear);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
