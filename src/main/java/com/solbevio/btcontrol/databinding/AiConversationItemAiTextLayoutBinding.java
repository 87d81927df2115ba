/*
 * Holds typed references to an AI text item: a message text view in an inner constraint container,
 * plus a feedback row holding two image views, cai_bt and zan_bt. inflate builds the tree from the
 * text layout and always passes it to bind, which checks five ids in order and throws on the first
 * missing one. The holder is created only when all five are found, so callers can use every field
 * without null checks.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * AI文本样式
 * 布局方式：文本
 */
public final class AiConversationItemAiTextLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the item, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caiBt;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final ConstraintLayout msgView;

  @NonNull
  public final ImageView zanBt;

  private AiConversationItemAiTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caiBt, @NonNull LinearLayout feedbackView, @NonNull MTextView msgTv,
      @NonNull ConstraintLayout msgView, @NonNull ImageView zanBt) {
    this.rootView = rootView;
    this.caiBt = caiBt;
    this.feedbackView = feedbackView;
    this.msgTv = msgTv;
    this.msgView = msgView;
    this.zanBt = zanBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemAiTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemAiTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false; attaching happens only in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_conversation_item_ai_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemAiTextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cai_bt is checked first, so if the feedback row's views are all absent the error names
      // cai_bt.
      id = R.id.cai_bt;
      ImageView caiBt = ViewBindings.findChildViewById(rootView, id);
      if (caiBt == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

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

      id = R.id.zan_bt;
      ImageView zanBt = ViewBindings.findChildViewById(rootView, id);
      if (zanBt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new AiConversationItemAiTextLayoutBinding((ConstraintLayout) rootView, caiBt,
          feedbackView, msgTv, msgView, zanBt);
    }
    // The message carries the resource name of the id that was held when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
