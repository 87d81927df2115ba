/*
 * Binds small_tip_dialog, a RelativeLayout root with a close ImageView and two MTextView children.
 * inflate creates the tree unattached and calls bind, which finds closeImg, msg_tv and title_tv in
 * that order. An instance is returned only if all three exist; otherwise bind throws naming the
 * first missing id.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class SmallTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final MTextView msgTv;

  @NonNull
  public final MTextView titleTv;

  private SmallTipDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull MTextView msgTv, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the dialog root that bind
    // expects. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.small_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallTipDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      MTextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A layout whose root is another type fails here with
      // ClassCastException, after all children were found.
      return new SmallTipDialogBinding((RelativeLayout) rootView, closeImg, msgTv, titleTv);
    }
    // Example: with msg_tv absent, id holds R.id.msg_tv at the break, and title_tv is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
