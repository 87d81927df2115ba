/*
 * Holds the feedback screen's views. inflate loads the activity_feed_back layout and passes its
 * root to bind. bind finds six child views by id, in the same order as the fields are declared,
 * and stores them with the LinearLayout root in final fields. Callers make one inflate or bind
 * call, then read the views from the fields. The object keeps no other state.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MCheckBox;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.FlowLayout;
import com.solbevio.view.edit.CustomEditText;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText feedBackContent;

  @NonNull
  public final MTextView feedBackSend;

  @NonNull
  public final MCheckBox isUploadLogCb;

  @NonNull
  public final LinearLayout qustionTypeLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FlowLayout typeFlow;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText feedBackContent, @NonNull MTextView feedBackSend,
      @NonNull MCheckBox isUploadLogCb, @NonNull LinearLayout qustionTypeLl,
      @NonNull RecyclerView recyclerView, @NonNull FlowLayout typeFlow) {
    this.rootView = rootView;
    this.feedBackContent = feedBackContent;
    this.feedBackSend = feedBackSend;
    this.isUploadLogCb = isUploadLogCb;
    this.qustionTypeLl = qustionTypeLl;
    this.recyclerView = recyclerView;
    this.typeFlow = typeFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, the view is
    // added afterwards, so parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id holding that view's id, so views later in the list are
    // never looked up.
    missingId: {
      id = R.id.feed_back_content;
      CustomEditText feedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedBackContent == null) {
        break missingId;
      }

      id = R.id.feed_back_send;
      MTextView feedBackSend = ViewBindings.findChildViewById(rootView, id);
      if (feedBackSend == null) {
        break missingId;
      }

      id = R.id.is_upload_log_cb;
      MCheckBox isUploadLogCb = ViewBindings.findChildViewById(rootView, id);
      if (isUploadLogCb == null) {
        break missingId;
      }

      id = R.id.qustion_type_ll;
      LinearLayout qustionTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (qustionTypeLl == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, so a rename must follow the
      // layout's spelling exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.type_flow;
      FlowLayout typeFlow = ViewBindings.findChildViewById(rootView, id);
      if (typeFlow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException when the layout root is
      // another type. The six views are passed in declaration order.
      return new ActivityFeedBackBinding((LinearLayout) rootView, feedBackContent, feedBackSend,
          isUploadLogCb, qustionTypeLl, recyclerView, typeFlow);
    }
    // For example, if is_upload_log_cb is absent, id holds it here, so the exception names that id
    // after feed_back_content and feed_back_send were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
