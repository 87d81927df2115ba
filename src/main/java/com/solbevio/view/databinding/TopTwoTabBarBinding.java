/*
 * Wraps the top_two_tab_bar layout so callers reach its LinearLayout root and two MTextView
 * children through typed fields instead of id lookups. Both inflate overloads read the layout and
 * pass the new view to bind. bind finds each child and then calls the private constructor. bind
 * can also be used directly on a view that was inflated elsewhere. Every field is final and set
 * once, so an instance keeps pointing at the tree it was bound to.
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

public final class TopTwoTabBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView leftTab;

  @NonNull
  public final MTextView rightTab;

  private TopTwoTabBarBinding(@NonNull LinearLayout rootView, @NonNull MTextView leftTab,
      @NonNull MTextView rightTab) {
    this.rootView = rootView;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTwoTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTwoTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; the parent
    // still supplies layout parameters, and attaching is done on the next line instead.
    View root = inflater.inflate(R.layout.top_two_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTwoTabBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.left_tab;
      MTextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.right_tab;
      MTextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      return new TopTwoTabBarBinding((LinearLayout) rootView, leftTab, rightTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
