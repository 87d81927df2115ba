/*
 * Wraps item_pwd_change_view: a LinearLayout root with a back image, three MEditText password
 * fields, and MTextViews for the confirm action, the email and the title. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up the seven children one by one. The
 * binding is built only when all seven are found; otherwise bind throws, naming the first id that
 * was absent.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public final class ItemPwdChangeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MEditText changePwdNew;

  @NonNull
  public final MEditText changePwdNewSure;

  @NonNull
  public final MEditText changePwdOld;

  @NonNull
  public final MTextView changePwdSure;

  @NonNull
  public final MTextView emailTv;

  @NonNull
  public final MTextView titleTv;

  /**
   * All seven views are assigned once and never change, so the references stay tied to the tree
   * that was passed to bind.
   */
  private ItemPwdChangeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull MEditText changePwdNew, @NonNull MEditText changePwdNewSure,
      @NonNull MEditText changePwdOld, @NonNull MTextView changePwdSure, @NonNull MTextView emailTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.changePwdNew = changePwdNew;
    this.changePwdNewSure = changePwdNewSure;
    this.changePwdOld = changePwdOld;
    this.changePwdSure = changePwdSure;
    this.emailTv = emailTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPwdChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPwdChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attachToParent true then adds the view with addView, which throws when
    // parent is null.
    View root = inflater.inflate(R.layout.item_pwd_change_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPwdChangeViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Checks run in a fixed order, backImg first and title_tv last; the first null result leaves
    // the block with id set to that view's id.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.change_pwd_new;
      MEditText changePwdNew = ViewBindings.findChildViewById(rootView, id);
      if (changePwdNew == null) {
        break missingId;
      }

      // For example, if change_pwd_new is present but change_pwd_new_sure is missing, the
      // exception names change_pwd_new_sure and no later ids are checked.
      id = R.id.change_pwd_new_sure;
      MEditText changePwdNewSure = ViewBindings.findChildViewById(rootView, id);
      if (changePwdNewSure == null) {
        break missingId;
      }

      id = R.id.change_pwd_old;
      MEditText changePwdOld = ViewBindings.findChildViewById(rootView, id);
      if (changePwdOld == null) {
        break missingId;
      }

      // change_pwd_sure is typed MTextView, not MEditText, so a view of another type under this id
      // would fail the cast in the lookup.
      id = R.id.change_pwd_sure;
      MTextView changePwdSure = ViewBindings.findChildViewById(rootView, id);
      if (changePwdSure == null) {
        break missingId;
      }

      id = R.id.email_tv;
      MTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      // The last lookup; once it passes, every field for the constructor is non-null.
      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; rootView must be a
      // LinearLayout.
      return new ItemPwdChangeViewBinding((LinearLayout) rootView, backImg, changePwdNew,
          changePwdNewSure, changePwdOld, changePwdSure, emailTv, titleTv);
    }
    // Runs only after a break, resolving the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
