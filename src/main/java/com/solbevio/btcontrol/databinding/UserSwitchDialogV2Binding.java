/*
 * Binds the user_switch_dialog_v2 layout and exposes ten required child views as final fields,
 * among them the guest row, the user_list container and the add-user and manage_family controls.
 * Both inflate overloads funnel into bind. bind either returns a binding with every field set or
 * throws, so no partly filled instance exists. getRoot returns the root typed as a LinearLayout,
 * so callers can place it without casting.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class UserSwitchDialogV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addNewUserBt;

  @NonNull
  public final MTextView addUserText;

  @NonNull
  public final RelativeLayout closeIcon;

  @NonNull
  public final CircleImageView guestIcon;

  @NonNull
  public final MTextView guestNameTv;

  @NonNull
  public final RelativeLayout guestOption;

  @NonNull
  public final ImageView guestSelFlag;

  @NonNull
  public final LinearLayout manageFamily;

  @NonNull
  public final ImageView userAddIcon;

  @NonNull
  public final LinearLayout userList;

  /**
   * Only bind calls this constructor, after all ten lookups have succeeded, so every argument is
   * non-null.
   */
  private UserSwitchDialogV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addNewUserBt, @NonNull MTextView addUserText,
      @NonNull RelativeLayout closeIcon, @NonNull CircleImageView guestIcon,
      @NonNull MTextView guestNameTv, @NonNull RelativeLayout guestOption,
      @NonNull ImageView guestSelFlag, @NonNull LinearLayout manageFamily,
      @NonNull ImageView userAddIcon, @NonNull LinearLayout userList) {
    this.rootView = rootView;
    this.addNewUserBt = addNewUserBt;
    this.addUserText = addUserText;
    this.closeIcon = closeIcon;
    this.guestIcon = guestIcon;
    this.guestNameTv = guestNameTv;
    this.guestOption = guestOption;
    this.guestSelFlag = guestSelFlag;
    this.manageFamily = manageFamily;
    this.userAddIcon = userAddIcon;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSwitchDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes have nothing to resolve against, so
    // whoever adds the root later must supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSwitchDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent-specific layout
    // parameters; the optional addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.user_switch_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSwitchDialogV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, from add_new_user_bt to user_list, and stop at the first
    // null. If both guest_icon and user_list were missing, the error names guest_icon, because the
    // break happens before user_list is tried.
    missingId: {
      id = R.id.add_new_user_bt;
      LinearLayout addNewUserBt = ViewBindings.findChildViewById(rootView, id);
      if (addNewUserBt == null) {
        break missingId;
      }

      id = R.id.add_user_text;
      MTextView addUserText = ViewBindings.findChildViewById(rootView, id);
      if (addUserText == null) {
        break missingId;
      }

      id = R.id.close_icon;
      RelativeLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.guest_icon;
      CircleImageView guestIcon = ViewBindings.findChildViewById(rootView, id);
      if (guestIcon == null) {
        break missingId;
      }

      id = R.id.guest_name_tv;
      MTextView guestNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guestNameTv == null) {
        break missingId;
      }

      id = R.id.guest_option;
      RelativeLayout guestOption = ViewBindings.findChildViewById(rootView, id);
      if (guestOption == null) {
        break missingId;
      }

      id = R.id.guest_sel_flag;
      ImageView guestSelFlag = ViewBindings.findChildViewById(rootView, id);
      if (guestSelFlag == null) {
        break missingId;
      }

      id = R.id.manage_family;
      LinearLayout manageFamily = ViewBindings.findChildViewById(rootView, id);
      if (manageFamily == null) {
        break missingId;
      }

      id = R.id.user_add_icon;
      ImageView userAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (userAddIcon == null) {
        break missingId;
      }

      id = R.id.user_list;
      LinearLayout userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The unchecked cast means the root of user_switch_dialog_v2 must be a LinearLayout, or a
      // ClassCastException is thrown instead of a binding.
      return new UserSwitchDialogV2Binding((LinearLayout) rootView, addNewUserBt, addUserText,
          closeIcon, guestIcon, guestNameTv, guestOption, guestSelFlag, manageFamily, userAddIcon,
          userList);
    }
    // getResourceName maps the numeric ID back to a readable name of the form package:id/entry, so
    // the failure message points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
