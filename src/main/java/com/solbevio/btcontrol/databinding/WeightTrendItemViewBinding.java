/*
 * Binds the weight_trend_item_view layout, whose root is a LinearLayout, to typed fields: ten
 * descendants found by id, plus weightTrendCard, which is the root itself. The inflate overloads
 * build the tree and delegate to bind, which throws a NullPointerException naming the first absent
 * id. Since weightTrendCard needs no lookup, it can never be the reported missing view.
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
import com.solbevio.btcontrol.widget.SuitLines;
import com.solbevio.code.view.MTextView;

/**
 * The public fields are final, so a caller holding the binding can use them directly without null
 * checks once bind has returned.
 */
public final class WeightTrendItemViewBinding implements ViewBinding {
  /**
   * Same object as weightTrendCard; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MTextView itemMaxLabelTv;

  @NonNull
  public final MTextView itemMaxTv;

  @NonNull
  public final LinearLayout itemMaxView;

  @NonNull
  public final MTextView itemMinLabelTv;

  @NonNull
  public final MTextView itemMinTv;

  @NonNull
  public final LinearLayout itemMinView;

  @NonNull
  public final MTextView itemNameTv;

  @NonNull
  public final LinearLayout trendEmptyView;

  /**
   * Typed as SuitLines, so the view at trendView must be that class or a subclass; otherwise bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final SuitLines trendView;

  /**
   * The root LinearLayout itself rather than a child, so it duplicates what getRoot returns.
   */
  @NonNull
  public final LinearLayout weightTrendCard;

  private WeightTrendItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull MTextView itemMaxLabelTv, @NonNull MTextView itemMaxTv,
      @NonNull LinearLayout itemMaxView, @NonNull MTextView itemMinLabelTv,
      @NonNull MTextView itemMinTv, @NonNull LinearLayout itemMinView,
      @NonNull MTextView itemNameTv, @NonNull LinearLayout trendEmptyView,
      @NonNull SuitLines trendView, @NonNull LinearLayout weightTrendCard) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemMaxLabelTv = itemMaxLabelTv;
    this.itemMaxTv = itemMaxTv;
    this.itemMaxView = itemMaxView;
    this.itemMinLabelTv = itemMinLabelTv;
    this.itemMinTv = itemMinTv;
    this.itemMinView = itemMinView;
    this.itemNameTv = itemNameTv;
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
  public static WeightTrendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root is detached; the caller attaches it or passes it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightTrendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for the root's layout params; attaching, if asked, is done
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_trend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a throw from bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static WeightTrendItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_max_label_tv;
      MTextView itemMaxLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMaxLabelTv == null) {
        break missingId;
      }

      id = R.id.item_max_tv;
      MTextView itemMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMaxTv == null) {
        break missingId;
      }

      id = R.id.item_max_view;
      LinearLayout itemMaxView = ViewBindings.findChildViewById(rootView, id);
      if (itemMaxView == null) {
        break missingId;
      }

      id = R.id.item_min_label_tv;
      MTextView itemMinLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMinLabelTv == null) {
        break missingId;
      }

      id = R.id.item_min_tv;
      MTextView itemMinTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMinTv == null) {
        break missingId;
      }

      id = R.id.item_min_view;
      LinearLayout itemMinView = ViewBindings.findChildViewById(rootView, id);
      if (itemMinView == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      MTextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.trend_empty_view;
      LinearLayout trendEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (trendEmptyView == null) {
        break missingId;
      }

      // trendView is the last id checked, so if it alone is absent, the other nine lookups all
      // succeed before the break.
      id = R.id.trendView;
      SuitLines trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      // Cast without a lookup: a missing id cannot occur here, but a root of another class throws
      // ClassCastException before the constructor runs.
      LinearLayout weightTrendCard = (LinearLayout) rootView;

      // rootView is cast again for the private root field, giving the same reference as
      // weightTrendCard.
      return new WeightTrendItemViewBinding((LinearLayout) rootView, itemIcon, itemMaxLabelTv,
          itemMaxTv, itemMaxView, itemMinLabelTv, itemMinTv, itemMinView, itemNameTv,
          trendEmptyView, trendView, weightTrendCard);
    }
    // Example: with item_min_tv absent, the break leaves id at R.id.item_min_tv, so the message
    // names that id even when later views such as item_name_tv are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
