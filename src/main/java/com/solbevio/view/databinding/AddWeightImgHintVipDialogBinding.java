/*
 * Typed view holder for the add_weight_img_hint_vip_dialog layout. It holds a root RelativeLayout
 * with a close icon, an OK button, a title and a user list container, and no cancel button.
 * inflate loads the layout and passes the root to bind. bind finds the four children by id in
 * order, and either builds the holder or throws an error naming the first id that is missing.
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

public final class AddWeightImgHintVipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final LinearLayout userList;

  /**
   * The constructor is private, so bind creates every instance and every field is non-null.
   */
  private AddWeightImgHintVipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeIcon, @NonNull MTextView okBt, @NonNull MTextView titleTv,
      @NonNull LinearLayout userList) {
    this.rootView = rootView;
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
  public static AddWeightImgHintVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWeightImgHintVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when requested. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.add_weight_img_hint_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWeightImgHintVipDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // id is set before each search, so a break leaves the missing view's id for the message. A
    // missing ok_bt, for example, stops the checks before title_tv is searched.
    missingId: {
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
      return new AddWeightImgHintVipDialogBinding((RelativeLayout) rootView, closeIcon, okBt,
          titleTv, userList);
    }
    // The exception names the missing view through its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
