/*
 * Binds one body circumference trend item: an item icon and name, a change icon, a summary text
 * inside a summary layout, an empty-state layout and a SizeSuitLines chart, all under a
 * LinearLayout root. Both inflate overloads send the inflated root to bind. bind looks up seven
 * children in a fixed order and builds the item only if every one exists, otherwise throwing with
 * the first missing id. The root itself fills both rootView and weightTrendCard.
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
import com.solbevio.btcontrol.widget.SizeSuitLines;
import com.solbevio.code.view.MTextView;

public final class BodyCircumferenceTrendItemViewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout for callers that need the item's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MTextView itemNameTv;

  @NonNull
  public final MTextView summaryTv;

  @NonNull
  public final LinearLayout summaryView;

  @NonNull
  public final LinearLayout trendEmptyView;

  @NonNull
  public final SizeSuitLines trendView;

  /**
   * Same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayout weightTrendCard;

  /**
   * Private, so bind is the only path to an instance and all eight view fields are set and
   * non-null.
   */
  private BodyCircumferenceTrendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeIcon, @NonNull ImageView itemIcon, @NonNull MTextView itemNameTv,
      @NonNull MTextView summaryTv, @NonNull LinearLayout summaryView,
      @NonNull LinearLayout trendEmptyView, @NonNull SizeSuitLines trendView,
      @NonNull LinearLayout weightTrendCard) {
    this.rootView = rootView;
    this.changeIcon = changeIcon;
    this.itemIcon = itemIcon;
    this.itemNameTv = itemNameTv;
    this.summaryTv = summaryTv;
    this.summaryView = summaryView;
    this.trendEmptyView = trendEmptyView;
    this.trendView = trendView;
    this.weightTrendCard = weightTrendCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCircumferenceTrendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumferenceTrendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the item's own root; when attachToParent is true
    // it is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.body_circumference_trend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCircumferenceTrendItemViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out with id still naming it. For
    // example, an item whose layout lacks summary_view but has the views before it fails on
    // summary_view, and trend_empty_view and trendView are not searched.
    missingId: {
      id = R.id.change_icon;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      MTextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      MTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.summary_view;
      LinearLayout summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.trend_empty_view;
      LinearLayout trendEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (trendEmptyView == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids in this item.
      id = R.id.trendView;
      SizeSuitLines trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      // Taken from the root, not looked up, because ViewBindings.findChildViewById only searches
      // the root's children and would not return the root itself; this step cannot fail.
      LinearLayout weightTrendCard = (LinearLayout) rootView;

      // Casting the root throws ClassCastException when the view given to bind is not a
      // LinearLayout.
      return new BodyCircumferenceTrendItemViewBinding((LinearLayout) rootView, changeIcon,
          itemIcon, itemNameTv, summaryTv, summaryView, trendEmptyView, trendView, weightTrendCard);
    }
    // Reached only by a break, so id holds one of the ids looked up above and getResourceName can
    // give its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
