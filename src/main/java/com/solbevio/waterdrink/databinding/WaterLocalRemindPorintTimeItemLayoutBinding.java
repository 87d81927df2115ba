/*
 * Binds one reminder-time item: a root LinearLayout holding a state image and a time text. inflate
 * creates the item from water_local_remind_porint_time_item_layout and may add it to a parent.
 * bind then checks item_state and item_time_tv before it constructs the binding. Keeping both
 * views as fields lets callers update an item without searching its tree again.
 */
package com.solbevio.waterdrink.databinding;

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
import com.solbevio.waterdrink.R;

public final class WaterLocalRemindPorintTimeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemState;

  @NonNull
  public final MTextView itemTimeTv;

  private WaterLocalRemindPorintTimeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemState, @NonNull MTextView itemTimeTv) {
    this.rootView = rootView;
    this.itemState = itemState;
    this.itemTimeTv = itemTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterLocalRemindPorintTimeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterLocalRemindPorintTimeItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the parent still shapes the root's layout params even though attach is
    // false.
    View root = inflater.inflate(R.layout.water_local_remind_porint_time_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when either child is missing. item_state is checked first, so if
   * both are missing, item_state is the one named.
   */
  @NonNull
  public static WaterLocalRemindPorintTimeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_state;
      ImageView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_time_tv;
      MTextView itemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeTv == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a LinearLayout.
      return new WaterLocalRemindPorintTimeItemLayoutBinding((LinearLayout) rootView, itemState,
          itemTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
