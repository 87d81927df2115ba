/*
 * Wraps the item_height_select_view layout as final fields: a LinearLayout root holding one
 * WheelView, two ImageView children with no and ok ids, and a plain View. inflate creates the tree
 * and forwards it to bind. bind resolves the four children in declaration order and either returns
 * a fully populated binding or throws for the first absent id. The root is cast, not looked up, so
 * the layout's root element type must match.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.wheel.WheelView;

/**
 * A view Binding object can inflate xml layout R.layout.item_height_select_view.
 */
@SuppressWarnings("unchecked")
public final class ItemHeightSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View heightCancleView;

  @NonNull
  public final ImageView heightSelectButtonNo;

  @NonNull
  public final ImageView heightSelectButtonOk;

  @NonNull
  public final WheelView heightSelectWheelViewHeight;

  private ItemHeightSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull View heightCancleView, @NonNull ImageView heightSelectButtonNo,
      @NonNull ImageView heightSelectButtonOk, @NonNull WheelView heightSelectWheelViewHeight) {
    this.rootView = rootView;
    this.heightCancleView = heightCancleView;
    this.heightSelectButtonNo = heightSelectButtonNo;
    this.heightSelectButtonOk = heightSelectButtonOk;
    this.heightSelectWheelViewHeight = heightSelectWheelViewHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeightSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeightSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than the new root, so
    // attaching is done separately below. This keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.item_height_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeightSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Suppose heightSelectWheelViewHeight is the only missing view. The three earlier checks pass,
    // id holds height_select_wheel_view_height at the break, and the message reads "Missing
    // required view with ID: " followed by that id's full resource name.
    missingId: {
      id = R.id.height_cancleView;
      View heightCancleView = ViewBindings.findChildViewById(rootView, id);
      if (heightCancleView == null) {
        break missingId;
      }

      id = R.id.height_select_button_no;
      ImageView heightSelectButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectButtonNo == null) {
        break missingId;
      }

      id = R.id.height_select_button_ok;
      ImageView heightSelectButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectButtonOk == null) {
        break missingId;
      }

      id = R.id.height_select_wheel_view_height;
      WheelView heightSelectWheelViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectWheelViewHeight == null) {
        break missingId;
      }

      return new ItemHeightSelectViewBinding((LinearLayout) rootView, heightCancleView,
          heightSelectButtonNo, heightSelectButtonOk, heightSelectWheelViewHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
