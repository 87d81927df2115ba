/*
 * Inflates the conversation item layout, or wraps an existing view of it, and exposes only its
 * FrameLayout root. The binding references no child views, so bind checks nothing but that the
 * root is non-null and is a FrameLayout.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

public final class AiConversationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AiConversationItemLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.ai_conversation_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; it throws with the
    // message rootView. A non-FrameLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AiConversationItemLayoutBinding((FrameLayout) rootView);
  }
}
