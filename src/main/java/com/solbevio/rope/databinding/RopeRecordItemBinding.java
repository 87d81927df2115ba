/*
 * Binds the five text views of the rope_record_item layout, whose root is a LinearLayout, to typed
 * fields. inflate creates the layout and passes its root to bind. bind looks up each child by id
 * in order and throws a NullPointerException naming the first id it cannot find, so only a
 * complete set reaches the private constructor.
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

public final class RopeRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView caloryTv;

  @NonNull
  public final MTextView countTv;

  @NonNull
  public final MTextView durationTv;

  @NonNull
  public final MTextView speedTv;

  @NonNull
  public final MTextView timeTv;

  private RopeRecordItemBinding(@NonNull LinearLayout rootView, @NonNull MTextView caloryTv,
      @NonNull MTextView countTv, @NonNull MTextView durationTv, @NonNull MTextView speedTv,
      @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.caloryTv = caloryTv;
    this.countTv = countTv;
    this.durationTv = durationTv;
    this.speedTv = speedTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView below and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.rope_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the searched id, so the
    // message below names the first absent view; success returns inside the block.
    missingId: {
      id = R.id.calory_tv;
      MTextView caloryTv = ViewBindings.findChildViewById(rootView, id);
      if (caloryTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      MTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      MTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      MTextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException after all five
      // children have been found.
      return new RopeRecordItemBinding((LinearLayout) rootView, caloryTv, countTv, durationTv,
          speedTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
