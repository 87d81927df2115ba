/*
 * Binds the feedback screen's layout to typed fields: two edit fields, a send label, a
 * question-type container, a list and a flow layout. inflate builds the view tree and passes it to
 * bind. bind looks up the six children in a fixed order and stops at the first one it cannot find,
 * naming that id in a NullPointerException.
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
import com.solbevio.code.view.MTextView;
import com.solbevio.view.FlowLayout;
import com.solbevio.view.edit.CustomEditText;

public final class LoginFeedbackActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText emailEt;

  @NonNull
  public final CustomEditText feedBackContent;

  @NonNull
  public final MTextView feedBackSend;

  @NonNull
  public final LinearLayout qustionTypeLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FlowLayout typeFlow;

  private LoginFeedbackActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText emailEt, @NonNull CustomEditText feedBackContent,
      @NonNull MTextView feedBackSend, @NonNull LinearLayout qustionTypeLl,
      @NonNull RecyclerView recyclerView, @NonNull FlowLayout typeFlow) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.feedBackContent = feedBackContent;
    this.feedBackSend = feedBackSend;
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
  public static LoginFeedbackActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFeedbackActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only supplies layout params, while adding the view stays under
    // this method's own attachToParent flag.
    View root = inflater.inflate(R.layout.login_feedback_activity_feed_back, parent, false);
    // When true, the new root is appended to parent before binding; the resulting binding is the
    // same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFeedbackActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. If both email_et and
      // type_flow are absent, email_et is named, because the block is left at the first failure.
      id = R.id.email_et;
      CustomEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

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

      id = R.id.qustion_type_ll;
      LinearLayout qustionTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (qustionTypeLl == null) {
        break missingId;
      }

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

      // Reached only when all six lookups found a view; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new LoginFeedbackActivityFeedBackBinding((LinearLayout) rootView, emailEt,
          feedBackContent, feedBackSend, qustionTypeLl, recyclerView, typeFlow);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
