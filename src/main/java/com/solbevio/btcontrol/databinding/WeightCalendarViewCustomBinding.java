/*
 * Binds weight_calendar_view_custom, a LinearLayout root holding an ImageView, an MTextView and a
 * CustomTextView found by id. inflate builds the tree and passes it to bind, which checks the
 * three ids in order and throws a NullPointerException naming the first missing one, so a returned
 * binding always holds all three views.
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
import com.solbevio.view.text.CustomTextView;

public final class WeightCalendarViewCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataTag;

  @NonNull
  public final MTextView dayView;

  @NonNull
  public final CustomTextView weightText;

  private WeightCalendarViewCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataTag, @NonNull MTextView dayView,
      @NonNull CustomTextView weightText) {
    this.rootView = rootView;
    this.dataTag = dataTag;
    this.dayView = dayView;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightCalendarViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true; inflation itself never attaches, so
   * bind receives the new root and not the parent.
   */
  @NonNull
  public static WeightCalendarViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weight_calendar_view_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCalendarViewCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With data_tag and day_view present but weightText absent, the third check breaks out while
    // id is R.id.weightText, and the message names that entry.
    missingId: {
      id = R.id.data_tag;
      ImageView dataTag = ViewBindings.findChildViewById(rootView, id);
      if (dataTag == null) {
        break missingId;
      }

      id = R.id.day_view;
      MTextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.weightText;
      CustomTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // lookups succeeded.
      return new WeightCalendarViewCustomBinding((LinearLayout) rootView, dataTag, dayView,
          weightText);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know, in
    // place of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
