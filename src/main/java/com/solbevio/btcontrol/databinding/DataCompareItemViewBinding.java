/*
 * Gives typed access to four text views in the data_compare_item_view layout, held under a
 * RelativeLayout root. The inflate overloads create the view and pass it to bind, which resolves
 * every child by ID in a fixed order and builds the binding only when all four are present,
 * otherwise throwing a NullPointerException that names the missing view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class DataCompareItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView itemChangeValueTv;

  @NonNull
  public final MTextView itemNameTv;

  @NonNull
  public final MTextView leftItemValueTv;

  @NonNull
  public final MTextView rightItemValueTv;

  private DataCompareItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MTextView itemChangeValueTv, @NonNull MTextView itemNameTv,
      @NonNull MTextView leftItemValueTv, @NonNull MTextView rightItemValueTv) {
    this.rootView = rootView;
    this.itemChangeValueTv = itemChangeValueTv;
    this.itemNameTv = itemNameTv;
    this.leftItemValueTv = leftItemValueTv;
    this.rightItemValueTv = rightItemValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCompareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCompareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters; the
    // view is added afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.data_compare_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCompareItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding that
    // view's ID. Because the order is fixed, when both item_change_value_tv and item_name_tv are
    // missing, only item_change_value_tv is reported.
    missingId: {
      id = R.id.item_change_value_tv;
      MTextView itemChangeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeValueTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      MTextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.left_item_value_tv;
      MTextView leftItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (leftItemValueTv == null) {
        break missingId;
      }

      id = R.id.right_item_value_tv;
      MTextView rightItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rightItemValueTv == null) {
        break missingId;
      }

      // All four children were found; the cast requires the layout's top element to be a
      // RelativeLayout.
      return new DataCompareItemViewBinding((RelativeLayout) rootView, itemChangeValueTv,
          itemNameTv, leftItemValueTv, rightItemValueTv);
    }
    // Converts the ID left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
