/*
 * Wraps the inflated order-history card, a LinearLayout root with five MTextView children, and
 * gives callers typed references to them. Both inflate overloads end in bind. bind finds every
 * child by id in a fixed order and only then calls the private constructor, so no instance is ever
 * built with a child missing.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * A {@link ViewBinding} implementation for {@code vip_order_history_record_item_card.xml} layout.
 */
public final class VipOrderHistoryRecordItemCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView durationTimeTv;

  @NonNull
  public final MTextView orderTypeTv;

  @NonNull
  public final MTextView priceTv;

  @NonNull
  public final MTextView stateTv;

  @NonNull
  public final MTextView timeTv;

  private VipOrderHistoryRecordItemCardBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView durationTimeTv, @NonNull MTextView orderTypeTv,
      @NonNull MTextView priceTv, @NonNull MTextView stateTv, @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.durationTimeTv = durationTimeTv;
    this.orderTypeTv = orderTypeTv;
    this.priceTv = priceTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipOrderHistoryRecordItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipOrderHistoryRecordItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it still supplies layout params while the
    // add is done explicitly below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vip_order_history_record_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipOrderHistoryRecordItemCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, so reaching the return
    // means all five ids resolved. For example, if duration_time_tv and order_type_tv are found
    // but price_tv is not, id still holds R.id.price_tv when the block exits.
    missingId: {
      id = R.id.duration_time_tv;
      MTextView durationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeTv == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      MTextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      MTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      MTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new VipOrderHistoryRecordItemCardBinding((LinearLayout) rootView, durationTimeTv,
          orderTypeTv, priceTv, stateTv, timeTv);
    }
    // Turns the failing id into its resource name, so the exception names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
