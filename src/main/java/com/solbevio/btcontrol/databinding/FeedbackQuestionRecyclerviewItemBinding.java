/*
 * Binds the feedback_question_recyclerview_item layout, a LinearLayout row with four text views: a
 * status text, a new tag, the question text and its time. inflate creates the row and hands it to
 * bind, which can also be called on a row inflated elsewhere. bind resolves the four children by
 * id and either returns a binding or throws naming the first one not found.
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

public final class FeedbackQuestionRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView copyThatStatusTv;

  @NonNull
  public final MTextView newTag;

  @NonNull
  public final MTextView questionText;

  @NonNull
  public final MTextView questionTime;

  private FeedbackQuestionRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView copyThatStatusTv, @NonNull MTextView newTag,
      @NonNull MTextView questionText, @NonNull MTextView questionTime) {
    this.rootView = rootView;
    this.copyThatStatusTv = copyThatStatusTv;
    this.newTag = newTag;
    this.questionText = questionText;
    this.questionTime = questionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackQuestionRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackQuestionRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the row is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_question_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackQuestionRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go copy_that_status_tv, newTag, questionText, questionTime. id is updated before
    // each one, so a break leaves id on the earliest missing view in that order.
    missingId: {
      id = R.id.copy_that_status_tv;
      MTextView copyThatStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (copyThatStatusTv == null) {
        break missingId;
      }

      id = R.id.newTag;
      MTextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.questionText;
      MTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.questionTime;
      MTextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FeedbackQuestionRecyclerviewItemBinding((LinearLayout) rootView,
          copyThatStatusTv, newTag, questionText, questionTime);
    }
    // Reached only through a break; the stored id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
