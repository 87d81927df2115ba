/*
 * Binds the rope_record_list_layout_share views to typed fields: the LinearLayout root, also
 * exposed as recordsView, and two text views found by id. inflate creates the layout and calls
 * bind, which throws a NullPointerException naming the first id it cannot find.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeRecordListLayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView editTv;

  @NonNull
  public final LinearLayout recordsView;

  @NonNull
  public final MTextView summaryTv;

  private RopeRecordListLayoutShareBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView editTv, @NonNull LinearLayout recordsView,
      @NonNull MTextView summaryTv) {
    this.rootView = rootView;
    this.editTv = editTv;
    this.recordsView = recordsView;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeRecordListLayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeRecordListLayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.rope_record_list_layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeRecordListLayoutShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_tv;
      MTextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      // recordsView is the root itself, cast rather than searched, so it needs no null check and
      // leaves id at the edit_tv value. A root that is not a LinearLayout fails here with a
      // ClassCastException before summaryTv is looked up.
      LinearLayout recordsView = (LinearLayout) rootView;

      id = R.id.summary_tv;
      MTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      return new RopeRecordListLayoutShareBinding((LinearLayout) rootView, editTv, recordsView,
          summaryTv);
    }
    // Reached only through a break, when id holds edit_tv or summary_tv, whichever lookup first
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
