/*
 * Binds the order history layout: a FrameLayout root with a back image, a ProgressBar and a
 * RecyclerView. inflate builds the view tree and hands it to bind, which finds the three children
 * in order and throws naming the first missing id, so a returned binding always holds all three.
 * The binding holds only references; showing the progress bar or filling the list is left to
 * callers.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class VipOrderHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView orderList;

  private VipOrderHistoryActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ProgressBar loadingProgressBar, @NonNull RecyclerView orderList) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.loadingProgressBar = loadingProgressBar;
    this.orderList = orderList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOrderHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOrderHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's FrameLayout rather than the parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.vip_order_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOrderHistoryActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.order_list;
      // The generic lookup infers RecyclerView from the assignment, so a view with this id but
      // another class throws ClassCastException instead of being reported as missing.
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      return new VipOrderHistoryActivityBinding((FrameLayout) rootView, backImg,
          loadingProgressBar, orderList);
    }
    // id here is the one whose lookup failed, e.g. R.id.loading_progress_bar when backImg was
    // found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
