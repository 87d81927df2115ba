/*
 * Wraps one inflated row layout and exposes its six required child views as typed final fields,
 * with the LinearLayout root returned by getRoot. Both inflate overloads end in bind, which looks
 * up each child by id and either builds the binding or throws naming the first id it could not
 * find, so a caller gets every field non-null or no binding at all.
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
import com.solbevio.code.view.MTextView;
import com.daimajia.swipe.SwipeLayout;

public final class BodyCircumfercenceRecordItemTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView dateText;

  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView swipeDeleteIcon;

  @NonNull
  public final MTextView valueText;

  @NonNull
  public final LinearLayout view1Ll;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view before
   * calling it.
   */
  private BodyCircumfercenceRecordItemTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView dateText, @NonNull SwipeLayout itemLayout, @NonNull View lineView,
      @NonNull ImageView swipeDeleteIcon, @NonNull MTextView valueText,
      @NonNull LinearLayout view1Ll) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.swipeDeleteIcon = swipeDeleteIcon;
    this.valueText = valueText;
    this.view1Ll = view1Ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCircumfercenceRecordItemTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the row gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumfercenceRecordItemTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root, which bind needs, while
    // parent still supplies layout params. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.body_circumfercence_record_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCircumfercenceRecordItemTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block leaves it naming
    // the missing view. Checks run in the listed order and stop at the first failure.
    missingId: {
      id = R.id.dateText;
      MTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      SwipeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.swipe_delete_icon;
      ImageView swipeDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeDeleteIcon == null) {
        break missingId;
      }

      id = R.id.valueText;
      MTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view1_ll;
      LinearLayout view1Ll = ViewBindings.findChildViewById(rootView, id);
      if (view1Ll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new BodyCircumfercenceRecordItemTypeBinding((LinearLayout) rootView, dateText,
          itemLayout, lineView, swipeDeleteIcon, valueText, view1Ll);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
