/*
 * Binds a list row showing a date, a time icon with its text, and a weight checkbox with its
 * label, all under a LinearLayout root. inflate makes the row and passes it to bind, which finds
 * the five children one after another. The first child not found ends the search and is named in a
 * NullPointerException.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

public final class MatchingRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView dateText;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final CustomTextView timeText;

  @NonNull
  public final CheckBox weightCheckbox;

  @NonNull
  public final CustomTextView weightText;

  private MatchingRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView dateText, @NonNull ImageView timeIcon, @NonNull CustomTextView timeText,
      @NonNull CheckBox weightCheckbox, @NonNull CustomTextView weightText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.timeIcon = timeIcon;
    this.timeText = timeText;
    this.weightCheckbox = weightCheckbox;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a RecyclerView row, parent is normally the list, so the row gets the list's layout
    // params; attachToParent is then false because the list adds rows itself.
    View root = inflater.inflate(R.layout.matching_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run dateText, timeIcon, timeText, weightCheckbox, then weightText. If timeText and
      // weightText are both absent, timeText's id is the one reported.
      id = R.id.dateText;
      CustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeText;
      CustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.weightCheckbox;
      CheckBox weightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weightCheckbox == null) {
        break missingId;
      }

      id = R.id.weightText;
      CustomTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // All five lookups succeeded here, so every public field is non-null, as the annotations
      // state.
      return new MatchingRecyclerviewItemBinding((LinearLayout) rootView, dateText, timeIcon,
          timeText, weightCheckbox, weightText);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
