/*
 * Gives typed access to the two text views of the rope_calendar_day_item layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind looks up each child by
 * id and either returns a binding holding both, or throws naming the first id it could not find.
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

public final class RopeCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView dayTv;

  @NonNull
  public final MTextView valueTv;

  private RopeCalendarDayItemBinding(@NonNull LinearLayout rootView, @NonNull MTextView dayTv,
      @NonNull MTextView valueTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching still applies the parent's layout parameters.
    // Attaching happens separately, so parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.rope_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeCalendarDayItemBinding bind(@NonNull View rootView) {
    // id holds the id currently being searched, so after a break it names the view that was
    // missing.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block and skips the constructor.
    // For example, if value_tv is absent, the break leaves id set to R.id.value_tv.
    missingId: {
      id = R.id.day_tv;
      MTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      MTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new RopeCalendarDayItemBinding((LinearLayout) rootView, dayTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
