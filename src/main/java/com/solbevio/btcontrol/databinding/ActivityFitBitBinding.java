/*
 * Binds the fit-bit screen, whose root is a SwipeRefreshLayout. inflate loads activity_fit_bit and
 * hands the root to bind. bind looks up a FrameLayout and two ImageViews by id and stores them
 * with the root. The root is kept twice, as rootView for getRoot and as the public wspl field, so
 * both give the same object.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ActivityFitBitBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flIndexSwitch;

  @NonNull
  public final ImageView ivCloseIndex;

  @NonNull
  public final ImageView ivOpenIndex;

  @NonNull
  public final SwipeRefreshLayout wspl;

  private ActivityFitBitBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flIndexSwitch, @NonNull ImageView ivCloseIndex,
      @NonNull ImageView ivOpenIndex, @NonNull SwipeRefreshLayout wspl) {
    this.rootView = rootView;
    this.flIndexSwitch = flIndexSwitch;
    this.ivCloseIndex = ivCloseIndex;
    this.ivOpenIndex = ivOpenIndex;
    this.wspl = wspl;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitBitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitBitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. If attachToParent is true, the view is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fit_bit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitBitBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup breaks out with id set to the id that was not found. Only three views are
    // checked, because wspl comes from the root and needs no id.
    missingId: {
      id = R.id.fl_index_switch;
      FrameLayout flIndexSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flIndexSwitch == null) {
        break missingId;
      }

      id = R.id.iv_close_index;
      ImageView ivCloseIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIndex == null) {
        break missingId;
      }

      id = R.id.iv_open_index;
      ImageView ivOpenIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenIndex == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout wspl = (SwipeRefreshLayout) rootView;

      // Both casts throw ClassCastException if the layout root is not a SwipeRefreshLayout.
      // rootView and wspl refer to the same instance.
      return new ActivityFitBitBinding((SwipeRefreshLayout) rootView, flIndexSwitch, ivCloseIndex,
          ivOpenIndex, wspl);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
