/*
 * Gives typed access to a layout whose root is a LinearLayout holding one MTextView, found by the
 * id msg_tv. Both inflate overloads end in bind, and bind can also be called directly on a view
 * that is already inflated. bind looks up the child by id and throws if it is absent, so a binding
 * object never holds a null view.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiConversationItemNoneVipLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView msgTv;

  private AiConversationItemNoneVipLimitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView msgTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemNoneVipLimitLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemNoneVipLimitLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params. The view is added
    // below only when asked, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_conversation_item_none_vip_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemNoneVipLimitLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means that binding a view with any other root type throws
      // ClassCastException here.
      return new AiConversationItemNoneVipLimitLayoutBinding((LinearLayout) rootView, msgTv);
    }
    // getResourceName turns the numeric id held in id into its resource name, so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
