/*
 * Binds the item_time_state_select_view layout, a LinearLayout root with three MTextView children
 * numbered 1 to 3. The static inflate methods create the tree, and bind resolves the three
 * children by ID in number order. It fails with the name of the first one that is absent.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class ItemTimeStateSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView itemTimeState1;

  @NonNull
  public final MTextView itemTimeState2;

  @NonNull
  public final MTextView itemTimeState3;

  private ItemTimeStateSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView itemTimeState1, @NonNull MTextView itemTimeState2,
      @NonNull MTextView itemTimeState3) {
    this.rootView = rootView;
    this.itemTimeState1 = itemTimeState1;
    this.itemTimeState2 = itemTimeState2;
    this.itemTimeState3 = itemTimeState3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeStateSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeStateSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attach false and attaches afterwards, so the returned binding's root is the
    // inflated view whether or not it was attached.
    View root = inflater.inflate(R.layout.item_time_state_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeStateSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If item_time_state_2 is missing, the block is left with id
    // equal to R.id.item_time_state_2 and item_time_state_3 is not searched.
    missingId: {
      id = R.id.item_time_state_1;
      MTextView itemTimeState1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeState1 == null) {
        break missingId;
      }

      id = R.id.item_time_state_2;
      MTextView itemTimeState2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeState2 == null) {
        break missingId;
      }

      id = R.id.item_time_state_3;
      MTextView itemTimeState3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeState3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with a ClassCastException if called on a
      // view of any other type, even one that has these children.
      return new ItemTimeStateSelectViewBinding((LinearLayout) rootView, itemTimeState1,
          itemTimeState2, itemTimeState3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
