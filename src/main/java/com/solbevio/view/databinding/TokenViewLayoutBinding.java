/*
 * Binds token_view_layout, a LinearLayout root with three MTextView children. The inflate
 * overloads build the tree without letting the inflater attach it, then call bind. bind checks
 * content_tv, tip_sure and title_tv in order and throws naming the first missing one. A returned
 * instance holds all three.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class TokenViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView contentTv;

  @NonNull
  public final MTextView tipSure;

  @NonNull
  public final MTextView titleTv;

  private TokenViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull MTextView contentTv,
      @NonNull MTextView tipSure, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.tipSure = tipSure;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root instead of the parent, so
    // bind searches the right tree. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.token_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_tv;
      MTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tip_sure;
      MTextView tipSure = ViewBindings.findChildViewById(rootView, id);
      if (tipSure == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TokenViewLayoutBinding((LinearLayout) rootView, contentTv, tipSure, titleTv);
    }
    // If content_tv is absent, tip_sure and title_tv are never looked up, and the message names
    // content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
