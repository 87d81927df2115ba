/*
 * Wraps the login_problem_help_dialog tree: a LinearLayout root holding two MTextViews and a
 * RelativeLayout, exposed as final fields. inflate creates the tree and delegates to bind. bind
 * resolves the three ids in order and either returns the binding or throws for the first one
 * absent.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class LoginProblemHelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView feedbackBt;

  @NonNull
  public final MTextView findPwdBt;

  @NonNull
  public final RelativeLayout headerCloseIcon;

  private LoginProblemHelpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView feedbackBt, @NonNull MTextView findPwdBt,
      @NonNull RelativeLayout headerCloseIcon) {
    this.rootView = rootView;
    this.feedbackBt = feedbackBt;
    this.findPwdBt = findPwdBt;
    this.headerCloseIcon = headerCloseIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginProblemHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginProblemHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; the tree is attached separately, so bind sees
    // this layout's root, not the parent.
    View root = inflater.inflate(R.layout.login_problem_help_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProblemHelpDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.feedback_bt;
      MTextView feedbackBt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBt == null) {
        break missingId;
      }

      id = R.id.find_pwd_bt;
      MTextView findPwdBt = ViewBindings.findChildViewById(rootView, id);
      if (findPwdBt == null) {
        break missingId;
      }

      id = R.id.header_close_icon;
      RelativeLayout headerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; it runs only after all three
      // children were found.
      return new LoginProblemHelpDialogBinding((LinearLayout) rootView, feedbackBt, findPwdBt,
          headerCloseIcon);
    }
    // id still holds the last lookup tried, so if find_pwd_bt is absent the message names
    // find_pwd_bt and header_close_icon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
