/*
 * Gives typed access to the sport_analysis_record_item layout: month title, name, summary and time
 * text views plus an icon, under a LinearLayout root. inflate creates the tree and passes it to
 * bind, and bind alone can wrap a tree built elsewhere. bind looks up the five children in order
 * and throws a NullPointerException naming the first absent one. The private constructor sets each
 * final field once.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class SportAnalysisRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView monthTitleTv;

  @NonNull
  public final MTextView nameTv;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final MTextView summaryTv;

  @NonNull
  public final MTextView timeTv;

  private SportAnalysisRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView monthTitleTv, @NonNull MTextView nameTv, @NonNull ImageView sportIcon,
      @NonNull MTextView summaryTv, @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.monthTitleTv = monthTitleTv;
    this.nameTv = nameTv;
    this.sportIcon = sportIcon;
    this.summaryTv = summaryTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportAnalysisRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportAnalysisRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is this item's LinearLayout
    // root; when attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.sport_analysis_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportAnalysisRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id here. A tree
    // with month_title_tv and name_tv but no sport_icon reports sport_icon, and summary_tv and
    // time_tv go unchecked.
    missingId: {
      id = R.id.month_title_tv;
      MTextView monthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      MTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new SportAnalysisRecordItemBinding((LinearLayout) rootView, monthTitleTv, nameTv,
          sportIcon, summaryTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
