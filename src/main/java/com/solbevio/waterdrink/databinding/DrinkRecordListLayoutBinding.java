/*
 * Binds the views of drink_record_list_layout by id. inflate builds the tree and passes its root
 * to bind, which looks up five children in a fixed order and throws on the first one missing. One
 * more field, recordsView, is not looked up at all: it is the root itself. As a result, getRoot
 * and recordsView return the same LinearLayout.
 */
package com.solbevio.waterdrink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;

public final class DrinkRecordListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drinkRecords;

  @NonNull
  public final MTextView drinkSummaryTv;

  @NonNull
  public final MTextView editTv;

  @NonNull
  public final MTextView emptyTv;

  @NonNull
  public final FrameLayout recordsContainer;

  @NonNull
  public final LinearLayout recordsView;

  /**
   * Private; only bind calls it. rootView and recordsView receive the same object.
   */
  private DrinkRecordListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drinkRecords, @NonNull MTextView drinkSummaryTv,
      @NonNull MTextView editTv, @NonNull MTextView emptyTv,
      @NonNull FrameLayout recordsContainer, @NonNull LinearLayout recordsView) {
    this.rootView = rootView;
    this.drinkRecords = drinkRecords;
    this.drinkSummaryTv = drinkSummaryTv;
    this.editTv = editTv;
    this.emptyTv = emptyTv;
    this.recordsContainer = recordsContainer;
    this.recordsView = recordsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the recordsView field.
    return rootView;
  }

  @NonNull
  public static DrinkRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout's own root returns for bind; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.drink_record_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkRecordListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.drink_records;
      LinearLayout drinkRecords = ViewBindings.findChildViewById(rootView, id);
      if (drinkRecords == null) {
        break missingId;
      }

      id = R.id.drink_summary_tv;
      MTextView drinkSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (drinkSummaryTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      MTextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      MTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.records_container;
      FrameLayout recordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordsContainer == null) {
        break missingId;
      }

      // Not found by id: the root itself serves as recordsView. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout recordsView = (LinearLayout) rootView;

      return new DrinkRecordListLayoutBinding((LinearLayout) rootView, drinkRecords,
          drinkSummaryTv, editTv, emptyTv, recordsContainer, recordsView);
    }
    // For example, if records_container is absent, the four earlier lookups succeed, id is
    // R.id.records_container, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
