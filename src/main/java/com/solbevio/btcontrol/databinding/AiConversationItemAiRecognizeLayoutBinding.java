/*
 * Holds typed references to the views of a recognition result item: title and tip text views, a
 * linear list container, an info area, a sure_bt text view, and a feedback row with two image
 * views. inflate creates the tree from the recognize layout and always calls bind, which checks
 * eight ids in a fixed order and throws for the first one absent. A holder therefore exists only
 * when all eight views were found, and its fields stay fixed for its lifetime.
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
 * Final and built only through bind or inflate, so every instance has passed the full set of
 * lookups.
 */
public final class AiConversationItemAiRecognizeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView aiTipsTv;

  @NonNull
  public final ImageView caiBt;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final MTextView recognizeTitleTv;

  @NonNull
  public final LinearLayout reconizedContentList;

  @NonNull
  public final MTextView sureBt;

  @NonNull
  public final ImageView zanBt;

  private AiConversationItemAiRecognizeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTextView aiTipsTv, @NonNull ImageView caiBt, @NonNull LinearLayout feedbackView,
      @NonNull LinearLayout infoView, @NonNull MTextView recognizeTitleTv,
      @NonNull LinearLayout reconizedContentList, @NonNull MTextView sureBt,
      @NonNull ImageView zanBt) {
    this.rootView = rootView;
    this.aiTipsTv = aiTipsTv;
    this.caiBt = caiBt;
    this.feedbackView = feedbackView;
    this.infoView = infoView;
    this.recognizeTitleTv = recognizeTitleTv;
    this.reconizedContentList = reconizedContentList;
    this.sureBt = sureBt;
    this.zanBt = zanBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemAiRecognizeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemAiRecognizeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot false keeps inflation and attaching separate; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.ai_conversation_item_ai_recognize_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemAiRecognizeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, and that order decides which id is reported
      // when several are absent, for example ai_tips_tv before zan_bt.
      id = R.id.ai_tips_tv;
      MTextView aiTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsTv == null) {
        break missingId;
      }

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

      id = R.id.info_view;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.recognize_title_tv;
      MTextView recognizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recognizeTitleTv == null) {
        break missingId;
      }

      id = R.id.reconized_content_list;
      LinearLayout reconizedContentList = ViewBindings.findChildViewById(rootView, id);
      if (reconizedContentList == null) {
        break missingId;
      }

      id = R.id.sure_bt;
      MTextView sureBt = ViewBindings.findChildViewById(rootView, id);
      if (sureBt == null) {
        break missingId;
      }

      id = R.id.zan_bt;
      ImageView zanBt = ViewBindings.findChildViewById(rootView, id);
      if (zanBt == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AiConversationItemAiRecognizeLayoutBinding((ConstraintLayout) rootView, aiTipsTv,
          caiBt, feedbackView, infoView, recognizeTitleTv, reconizedContentList, sureBt, zanBt);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
