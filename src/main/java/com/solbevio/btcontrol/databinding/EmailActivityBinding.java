/*
 * Wraps the email_activity layout, whose root is a LinearLayout, in typed fields for its back
 * image, change button, email row, email text and title. Inflation builds the tree unattached and
 * hands it to bind. bind fetches the five children in a fixed order and, at the first missing ID,
 * throws NullPointerException carrying that ID's resource name. Every field is final and set once
 * in the private constructor, so a binding stays tied to the views it was built from.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class EmailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * MTextView fields receive whatever view carries the ID; a view of another type fails with
   * ClassCastException at assignment in bind.
   */
  @NonNull
  public final MTextView changeBt;

  @NonNull
  public final RelativeLayout emailName;

  @NonNull
  public final MTextView emailTv;

  @NonNull
  public final MTextView titleTv;

  private EmailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull MTextView changeBt, @NonNull RelativeLayout emailName, @NonNull MTextView emailTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.changeBt = changeBt;
    this.emailName = emailName;
    this.emailTv = emailTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind casts.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.email_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailActivityBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently tried, so the code after the labeled block can report
    // which view was missing.
    int id;
    missingId: {
      // Lookups stop at the first gap: if both backImg and change_bt are absent, only backImg is
      // named in the exception.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.change_bt;
      MTextView changeBt = ViewBindings.findChildViewById(rootView, id);
      if (changeBt == null) {
        break missingId;
      }

      id = R.id.email_name;
      RelativeLayout emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.email_tv;
      MTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new EmailActivityBinding((LinearLayout) rootView, backImg, changeBt, emailName,
          emailTv, titleTv);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
