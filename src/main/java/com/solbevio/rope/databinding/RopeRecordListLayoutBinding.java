/*
 * Binds the rope_record_list_layout views to typed fields: a RecyclerView, three text views, a
 * FrameLayout container and the LinearLayout root. inflate creates the layout and then calls bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first one missing. recordsView differs from the other fields: it is the root itself, so it is
 * taken by cast rather than looked up.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeRecordListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView drinkRecords;

  @NonNull
  public final MTextView editTv;

  @NonNull
  public final MTextView emptyTv;

  @NonNull
  public final FrameLayout recordsContainer;

  /**
   * Refers to the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout recordsView;

  @NonNull
  public final MTextView summaryTv;

  private RopeRecordListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView drinkRecords, @NonNull MTextView editTv, @NonNull MTextView emptyTv,
      @NonNull FrameLayout recordsContainer, @NonNull LinearLayout recordsView,
      @NonNull MTextView summaryTv) {
    this.rootView = rootView;
    this.drinkRecords = drinkRecords;
    this.editTv = editTv;
    this.emptyTv = emptyTv;
    this.recordsContainer = recordsContainer;
    this.recordsView = recordsView;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root that parent's layout
    // parameters. addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rope_record_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeRecordListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drink_records;
      RecyclerView drinkRecords = ViewBindings.findChildViewById(rootView, id);
      if (drinkRecords == null) {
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

      // recordsView is the root view itself, so it is cast from rootView rather than looked up,
      // and needs no null check or id update. A root that is not a LinearLayout fails here with a
      // ClassCastException before summaryTv is checked.
      LinearLayout recordsView = (LinearLayout) rootView;

      id = R.id.summary_tv;
      MTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      return new RopeRecordListLayoutBinding((LinearLayout) rootView, drinkRecords, editTv, emptyTv,
          recordsContainer, recordsView, summaryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
