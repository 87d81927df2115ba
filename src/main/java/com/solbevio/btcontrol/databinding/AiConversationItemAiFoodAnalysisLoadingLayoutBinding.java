/*
 * Holds typed references to the views of an inflated loading item: a message text view and the
 * constraint container around it. inflate builds the view tree and always passes it to bind, which
 * resolves each child by id and creates the holder only once every required view is found, so its
 * public fields are never null.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * Loading视图
 */
public final class AiConversationItemAiFoodAnalysisLoadingLayoutBinding implements ViewBinding {
  /**
   * Top-level layout of the item, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final ConstraintLayout msgView;

  private AiConversationItemAiFoodAnalysisLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTextView msgTv, @NonNull ConstraintLayout msgView) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.msgView = msgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemAiFoodAnalysisLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemAiFoodAnalysisLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the step below so the root is
    // added once; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.ai_conversation_item_ai_food_analysis_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemAiFoodAnalysisLoadingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.msg_view;
      ConstraintLayout msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      return new AiConversationItemAiFoodAnalysisLoadingLayoutBinding((ConstraintLayout) rootView,
          msgTv, msgView);
    }
    // Reached only through a break, so id still holds the first lookup that failed, for example
    // msg_view when msg_tv exists but msg_view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
