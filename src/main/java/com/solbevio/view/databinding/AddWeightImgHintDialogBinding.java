/*
 * Typed view holder for the add_weight_img_hint_dialog layout. It holds a root RelativeLayout with
 * cancel and OK buttons, a close icon, a title and a user list container. inflate loads the layout
 * and passes the root to bind. bind looks up all five children by id in a fixed order, and either
 * builds the holder or throws an error naming the first id that is missing.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class AddWeightImgHintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView cancelBt;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final LinearLayout userList;

  /**
   * The constructor is private, so bind creates every instance, only after all five lookups have
   * succeeded.
   */
  private AddWeightImgHintDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MTextView cancelBt, @NonNull TextView closeIcon, @NonNull MTextView okBt,
      @NonNull MTextView titleTv, @NonNull LinearLayout userList) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.closeIcon = closeIcon;
    this.okBt = okBt;
    this.titleTv = titleTv;
    this.userList = userList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWeightImgHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWeightImgHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when requested. In that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.add_weight_img_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWeightImgHintDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // For example, if close_icon is absent, id still equals R.id.close_icon at the break. The
    // error then names that view, and ok_bt, title_tv and user_list are never searched.
    missingId: {
      id = R.id.cancel_bt;
      MTextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.close_icon;
      TextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_list;
      LinearLayout userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws a ClassCastException
      // here.
      return new AddWeightImgHintDialogBinding((RelativeLayout) rootView, cancelBt, closeIcon,
          okBt, titleTv, userList);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
