/*
 * Gives typed access to the views of the ai_chat_role_func_item_layout resource, whose root is a
 * LinearLayout. inflate inflates the resource and passes its root to bind. bind checks the three
 * required ids and either builds the binding or throws naming the first one it could not find.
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

public final class AiChatRoleFuncItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView descTv;

  @NonNull
  public final ImageView funcIcon;

  @NonNull
  public final MTextView titleTv;

  private AiChatRoleFuncItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView descTv, @NonNull ImageView funcIcon, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.funcIcon = funcIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatRoleFuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatRoleFuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because false is passed; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.ai_chat_role_func_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatRoleFuncItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in alphabetical field order, so if both desc_tv and title_tv were missing, desc_tv
      // would be named.
      id = R.id.desc_tv;
      MTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.func_icon;
      ImageView funcIcon = ViewBindings.findChildViewById(rootView, id);
      if (funcIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new AiChatRoleFuncItemLayoutBinding((LinearLayout) rootView, descTv, funcIcon,
          titleTv);
    }
    // Converts the id saved at the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
