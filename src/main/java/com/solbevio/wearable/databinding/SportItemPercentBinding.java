/*
 * Binds the three children of the sport_item_percent layout to typed fields. inflate builds the
 * tree and calls bind. bind looks up flag, name_percent_tv and time_tv in that order and throws,
 * naming the first id it cannot find.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class SportItemPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under the flag id is accepted without a cast failure.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final MTextView namePercentTv;

  @NonNull
  public final MTextView timeTv;

  private SportItemPercentBinding(@NonNull LinearLayout rootView, @NonNull View flag,
      @NonNull MTextView namePercentTv, @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.flag = flag;
    this.namePercentTv = namePercentTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportItemPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportItemPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching only happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_item_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportItemPercentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the current lookup; for example, if name_percent_tv is absent, flag
    // succeeds and the block exits with id set to R.id.name_percent_tv.
    missingId: {
      id = R.id.flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name_percent_tv;
      MTextView namePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (namePercentTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new SportItemPercentBinding((LinearLayout) rootView, flag, namePercentTv, timeTv);
    }
    // Turns the id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
