/*
 * Wraps an inflated drink_statistics_record_view tree as typed references to a title text, a
 * LinearLayout found as drink_records, the empty_tv text and a timestamp text. The root
 * LinearLayout is also exposed as drinkRecordView. The inflate overloads build the tree and pass
 * it to bind. bind checks the four ids in order and throws on the first one missing, so every
 * field of an instance is non-null.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DrinkStatisticsRecordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView drinkRecordTitleTv;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by id lookup.
   */
  @NonNull
  public final LinearLayout drinkRecordView;

  /**
   * Found by id beneath the root, so it is a different view from drinkRecordView.
   */
  @NonNull
  public final LinearLayout drinkRecords;

  @NonNull
  public final MTextView emptyTv;

  @NonNull
  public final MTextView timeStampTv;

  private DrinkStatisticsRecordViewBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView drinkRecordTitleTv, @NonNull LinearLayout drinkRecordView,
      @NonNull LinearLayout drinkRecords, @NonNull MTextView emptyTv,
      @NonNull MTextView timeStampTv) {
    this.rootView = rootView;
    this.drinkRecordTitleTv = drinkRecordTitleTv;
    this.drinkRecordView = drinkRecordView;
    this.drinkRecords = drinkRecords;
    this.emptyTv = emptyTv;
    this.timeStampTv = timeStampTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkStatisticsRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkStatisticsRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the root that bind expects; attaching, if asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.drink_statistics_record_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkStatisticsRecordViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.drink_record_title_tv;
      MTextView drinkRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkRecordTitleTv == null) {
        break missingId;
      }

      // Casting here, between lookups, leaves id unchanged; a root that is not a LinearLayout
      // throws ClassCastException before drink_records is looked up.
      LinearLayout drinkRecordView = (LinearLayout) rootView;

      id = R.id.drink_records;
      LinearLayout drinkRecords = ViewBindings.findChildViewById(rootView, id);
      if (drinkRecords == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      MTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.time_stamp_tv;
      MTextView timeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTv == null) {
        break missingId;
      }

      // rootView and drinkRecordView are passed the same object.
      return new DrinkStatisticsRecordViewBinding((LinearLayout) rootView, drinkRecordTitleTv,
          drinkRecordView, drinkRecords, emptyTv, timeStampTv);
    }
    // For example, if empty_tv is missing, drink_record_title_tv and drink_records have passed and
    // id holds empty_tv, whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
