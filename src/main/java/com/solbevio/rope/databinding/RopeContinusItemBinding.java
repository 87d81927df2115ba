/*
 * Gives typed access to the four child views of the rope_continus_item layout, three MTextViews
 * and a HorizontalProgressBar, under a LinearLayout root. inflate creates the tree and hands it to
 * bind. bind looks up the children one at a time in a fixed order and returns a binding only when
 * all four are found. The first absent child stops the search, and its id ends up in a
 * NullPointerException message.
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
import com.solbevio.view.HorizontalProgressBar;

public final class RopeContinusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView continusCountTv;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final MTextView timeStampTv;

  @NonNull
  public final MTextView trapCountTv;

  /**
   * Receives every child already located. The only path that creates instances is bind, which
   * reaches this call only after all four lookups succeed.
   */
  private RopeContinusItemBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView continusCountTv, @NonNull HorizontalProgressBar progressBar,
      @NonNull MTextView timeStampTv, @NonNull MTextView trapCountTv) {
    this.rootView = rootView;
    this.continusCountTv = continusCountTv;
    this.progressBar = progressBar;
    this.timeStampTv = timeStampTv;
    this.trapCountTv = trapCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeContinusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeContinusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflate time, so the parent gives layout parameters only.
    // addView is called afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rope_continus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeContinusItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order continus_count_tv, progress_bar, time_stamp_tv, trap_count_tv. For
    // example, if both progress_bar and trap_count_tv are absent, the break happens at
    // progress_bar, and the error names that id.
    missingId: {
      id = R.id.continus_count_tv;
      MTextView continusCountTv = ViewBindings.findChildViewById(rootView, id);
      if (continusCountTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The lookup is generic, so a view with this id that is not a HorizontalProgressBar fails
      // with ClassCastException on this assignment, not through the missing-id path.
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_stamp_tv;
      MTextView timeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTv == null) {
        break missingId;
      }

      id = R.id.trap_count_tv;
      MTextView trapCountTv = ViewBindings.findChildViewById(rootView, id);
      if (trapCountTv == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root.
      return new RopeContinusItemBinding((LinearLayout) rootView, continusCountTv, progressBar,
          timeStampTv, trapCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
