/*
 * Holds typed references to a loading item showing a progress bar and a message text view. Both
 * inflate overloads end in bind, which looks up loading_progress and then msg_tv and throws on the
 * first absent one, so a constructed holder always carries both views. getRoot returns the
 * constraint layout that the view given to bind was cast to.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
public final class AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MTextView msgTv;

  /**
   * Private so that instances come only from bind, after both lookups succeed.
   */
  private AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingProgress,
      @NonNull MTextView msgTv) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params may come from parent, yet attachRoot stays false, so the addView below is the
    // only attaching step.
    View root = inflater.inflate(R.layout.ai_conversation_item_ai_recognize_food_and_sport_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names loading_progress.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      return new AiConversationItemAiRecognizeFoodAndSportLoadingLayoutBinding(
          (ConstraintLayout) rootView, loadingProgress, msgTv);
    }
    // Reached only by a break; the message joins a fixed prefix and the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
