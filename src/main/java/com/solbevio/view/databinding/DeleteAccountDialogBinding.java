/*
 * Binds the delete_account_dialog layout, which has a RelativeLayout root and seven child views
 * looked up by ID. inflate creates the view tree and passes its root to bind. bind checks each ID
 * in turn and throws on the first one that is missing, so the private constructor only ever
 * receives non-null views.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView cancelBt;

  /**
   * closeIcon is a plain TextView, unlike the MTextView fields around it, so through this field
   * only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final MTextView contentTv;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final ImageView tipsImgIv;

  @NonNull
  public final MTextView titleTv;

  /**
   * A LinearLayout container reference. bind adds nothing to it, so any rows it shows come from
   * the layout or from the caller.
   */
  @NonNull
  public final LinearLayout userList;

  private DeleteAccountDialogBinding(@NonNull RelativeLayout rootView, @NonNull MTextView cancelBt,
      @NonNull TextView closeIcon, @NonNull MTextView contentTv, @NonNull MTextView okBt,
      @NonNull ImageView tipsImgIv, @NonNull MTextView titleTv, @NonNull LinearLayout userList) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.closeIcon = closeIcon;
    this.contentTv = contentTv;
    this.okBt = okBt;
    this.tipsImgIv = tipsImgIv;
    this.titleTv = titleTv;
    this.userList = userList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root is returned. Attachment happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_bt;
      MTextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.close_icon;
      // The lookup's type comes from the local variable. If the view with close_icon is not a
      // TextView, the assignment throws ClassCastException rather than the missing-view error.
      TextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_tv;
      MTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.tips_img_iv;
      ImageView tipsImgIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsImgIv == null) {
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

      // The root is cast to RelativeLayout, so a layout whose outermost view has another type
      // fails here, after all lookups have already passed.
      return new DeleteAccountDialogBinding((RelativeLayout) rootView, cancelBt, closeIcon,
          contentTv, okBt, tipsImgIv, titleTv, userList);
    }
    // Turns the ID of the first failed lookup into its resource name for the message. For example,
    // if only user_list is missing, the name ends in id/user_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
