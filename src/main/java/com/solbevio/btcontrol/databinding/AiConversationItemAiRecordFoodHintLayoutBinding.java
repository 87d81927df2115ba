/*
 * Holds typed references to a text item: a message text view inside an inner constraint container.
 * inflate builds the tree from the record food hint layout and always hands it to bind, which
 * finds msg_tv and then msg_view and builds the holder only when both exist.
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
 * AI文本样式
 * 布局方式：文本
 */
public final class AiConversationItemAiRecordFoodHintLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final ConstraintLayout msgView;

  /**
   * Private so instances come only from bind, after both lookups succeed.
   */
  private AiConversationItemAiRecordFoodHintLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static AiConversationItemAiRecordFoodHintLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemAiRecordFoodHintLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params may come from parent, but the root is attached only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.ai_conversation_item_ai_record_food_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemAiRecordFoodHintLayoutBinding bind(@NonNull View rootView) {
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

      // rootView is cast to ConstraintLayout; any other root type throws here instead of binding.
      return new AiConversationItemAiRecordFoodHintLayoutBinding((ConstraintLayout) rootView, msgTv,
          msgView);
    }
    // Reached only by a break, so id names the first missing view, for example msg_tv if neither
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
