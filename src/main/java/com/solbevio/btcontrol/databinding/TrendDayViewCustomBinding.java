/*
 * Binds trend_day_view_custom, a LinearLayout holding an ImageView data_tag and a TextView
 * day_view. inflate produces the view tree and passes it to bind. bind resolves data_tag, then
 * day_view, and throws with the first absent id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class TrendDayViewCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataTag;

  @NonNull
  public final TextView dayView;

  private TrendDayViewCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView dataTag,
      @NonNull TextView dayView) {
    this.rootView = rootView;
    this.dataTag = dataTag;
    this.dayView = dayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendDayViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params. The
    // three-argument overload supplies a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendDayViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trend_day_view_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendDayViewCustomBinding bind(@NonNull View rootView) {
    int id;
    // If data_tag is absent the block exits before day_view is searched, so the error names
    // data_tag even when both are absent.
    missingId: {
      id = R.id.data_tag;
      ImageView dataTag = ViewBindings.findChildViewById(rootView, id);
      if (dataTag == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      // Both children were found. The cast requires the root to be a LinearLayout.
      return new TrendDayViewCustomBinding((LinearLayout) rootView, dataTag, dayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
