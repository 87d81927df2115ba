/*
 * Wraps an inflated filter-options layout whose root is a LinearLayout, exposing its two MTextView
 * children and one ImageView as final fields. Callers either inflate the layout through inflate,
 * which hands the new root to bind, or pass an already inflated root straight to bind. bind
 * resolves each child by ID and builds the holder only once all three are found, so a returned
 * instance never carries a null field.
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

public final class WeightRecordFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView all;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MTextView photoOnly;

  private WeightRecordFilterOptionsBinding(@NonNull LinearLayout rootView, @NonNull MTextView all,
      @NonNull ImageView arrow, @NonNull MTextView photoOnly) {
    this.rootView = rootView;
    this.all = all;
    this.arrow = arrow;
    this.photoOnly = photoOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root element's layout_ attributes and leaves
   * the view unattached.
   */
  @NonNull
  public static WeightRecordFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightRecordFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, which bind needs;
    // a non-null parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.weight_record_filter_options, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightRecordFilterOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error.
    int id;
    missingId: {
      id = R.id.all;
      MTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.photo_only;
      MTextView photoOnly = ViewBindings.findChildViewById(rootView, id);
      if (photoOnly == null) {
        break missingId;
      }

      return new WeightRecordFilterOptionsBinding((LinearLayout) rootView, all, arrow, photoOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
