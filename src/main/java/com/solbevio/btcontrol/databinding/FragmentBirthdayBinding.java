/*
 * Binds the fragment_birthday layout: a LinearLayout root holding three WheelViews for day, month
 * and year. inflate creates the tree and calls bind, which requires all three wheels and throws
 * NullPointerException naming the first missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.wheel.WheelView;

public final class FragmentBirthdayBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView birthdayDay;

  @NonNull
  public final WheelView birthdayMonth;

  @NonNull
  public final WheelView birthdayYear;

  /**
   * Private; bind calls it only after all three wheels were found.
   */
  private FragmentBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView birthdayDay, @NonNull WheelView birthdayMonth,
      @NonNull WheelView birthdayYear) {
    this.rootView = rootView;
    this.birthdayDay = birthdayDay;
    this.birthdayMonth = birthdayMonth;
    this.birthdayYear = birthdayYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout; the addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order day, month, year, so when several are missing the day wheel's id is the
    // one reported.
    missingId: {
      id = R.id.birthday_day;
      WheelView birthdayDay = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDay == null) {
        break missingId;
      }

      id = R.id.birthday_month;
      WheelView birthdayMonth = ViewBindings.findChildViewById(rootView, id);
      if (birthdayMonth == null) {
        break missingId;
      }

      id = R.id.birthday_year;
      WheelView birthdayYear = ViewBindings.findChildViewById(rootView, id);
      if (birthdayYear == null) {
        break missingId;
      }

      // Runs only when all three lookups returned non-null.
      return new FragmentBirthdayBinding((LinearLayout) rootView, birthdayDay, birthdayMonth,
          birthdayYear);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
