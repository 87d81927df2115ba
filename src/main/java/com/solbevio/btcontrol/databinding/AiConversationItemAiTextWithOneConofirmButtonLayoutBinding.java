/*
 * Holds typed references to an AI text item with a single text view named sure_tv beside the
 * message text view and its constraint container. inflate builds the tree from the one-button
 * layout and always passes it to bind, which checks msg_tv, msg_view and sure_tv in that order and
 * throws on the first missing one. A holder exists only when all three were found.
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
 * AI文本样式，有一个确定按钮
 * 布局方式：文本
 */
public final class AiConversationItemAiTextWithOneConofirmButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final ConstraintLayout msgView;

  @NonNull
  public final MTextView sureTv;

  /**
   * Private so instances come only from bind, after all three lookups succeed.
   */
  private AiConversationItemAiTextWithOneConofirmButtonLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull MTextView msgTv,
      @NonNull ConstraintLayout msgView, @NonNull MTextView sureTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.msgView = msgView;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemAiTextWithOneConofirmButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemAiTextWithOneConofirmButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false even with a parent, so the root is added at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.ai_conversation_item_ai_text_with_one_conofirm_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemAiTextWithOneConofirmButtonLayoutBinding bind(
      @NonNull View rootView) {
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

      id = R.id.sure_tv;
      MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      return new AiConversationItemAiTextWithOneConofirmButtonLayoutBinding(
          (ConstraintLayout) rootView, msgTv, msgView, sureTv);
    }
    // Reached only by a break; id holds the failed lookup, for example sure_tv when the two
    // message views exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
