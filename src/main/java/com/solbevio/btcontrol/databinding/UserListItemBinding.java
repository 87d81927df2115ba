/*
 * Wraps the user_list_item layout so callers reach its three required child views through final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which resolves the
 * children and builds the instance.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selFlag;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final MTextView userNameTv;

  private UserListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selFlag,
      @NonNull CircleImageView userIcon, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.selFlag = selFlag;
    this.userIcon = userIcon;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters; attaching happens by hand
    // below, and attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps to one error path, and id still holds the ID last tried. If
    // user_icon is absent, the message ends with that view's resource name, e.g.
    // "<package>:id/user_icon".
    missingId: {
      id = R.id.sel_flag;
      ImageView selFlag = ViewBindings.findChildViewById(rootView, id);
      if (selFlag == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding another view type that
      // holds these IDs fails here with a ClassCastException.
      return new UserListItemBinding((RelativeLayout) rootView, selFlag, userIcon, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
