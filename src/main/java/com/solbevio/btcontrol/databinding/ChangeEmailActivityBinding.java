/*
 * Gives typed access to the eight child views of the change-email layout under a LinearLayout
 * root: two MEditText fields, an ImageView, a LinearLayout and four MTextViews. inflate builds the
 * tree and calls bind. bind finds each child by ID in a fixed order and constructs the holder only
 * if none is missing. Otherwise it throws, naming the first absent ID.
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

public final class ChangeEmailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout emailName;

  @NonNull
  public final MTextView emailTv;

  @NonNull
  public final MTextView genVerifyCodeBt;

  @NonNull
  public final MEditText newEmailEt;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final MEditText vertifyCodeEt;

  private ChangeEmailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout emailName, @NonNull MTextView emailTv,
      @NonNull MTextView genVerifyCodeBt, @NonNull MEditText newEmailEt, @NonNull MTextView okBt,
      @NonNull MTextView titleTv, @NonNull MEditText vertifyCodeEt) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.emailName = emailName;
    this.emailTv = emailTv;
    this.genVerifyCodeBt = genVerifyCodeBt;
    this.newEmailEt = newEmailEt;
    this.okBt = okBt;
    this.titleTv = titleTv;
    this.vertifyCodeEt = vertifyCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The caller must add getRoot to a container or
    // set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_email_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each assignment to id comes before its lookup, so after a break id holds exactly the ID that
    // failed. With all eight views present, the block returns and the throw below is skipped.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.email_name;
      LinearLayout emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.email_tv;
      MTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.gen_verify_code_bt;
      MTextView genVerifyCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (genVerifyCodeBt == null) {
        break missingId;
      }

      id = R.id.new_email_et;
      // The lookup result is assigned as MEditText. If the layout declares an incompatible class
      // for new_email_et, this assignment fails with ClassCastException.
      MEditText newEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (newEmailEt == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vertify_code_et;
      MEditText vertifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (vertifyCodeEt == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The fields are final, so the holder always refers
      // to this one tree.
      return new ChangeEmailActivityBinding((LinearLayout) rootView, backImg, emailName, emailTv,
          genVerifyCodeBt, newEmailEt, okBt, titleTv, vertifyCodeEt);
    }
    // The message is built only on the failure path, so getResourceName is never called when
    // binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
