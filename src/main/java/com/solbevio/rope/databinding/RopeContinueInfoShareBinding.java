/*
 * Wraps the rope_continue_info_share layout: a LinearLayout root holding one LinearLayout child,
 * continusRopeList. inflate creates the tree and delegates to bind. bind finds the child by id and
 * returns the binding, or throws a NullPointerException naming the missing id.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.rope.R;

public final class RopeContinueInfoShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout continusRopeList;

  private RopeContinueInfoShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continusRopeList) {
    this.rootView = rootView;
    this.continusRopeList = continusRopeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeContinueInfoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeContinueInfoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.rope_continue_info_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeContinueInfoShareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error message below can
    // name it.
    missingId: {
      id = R.id.continus_rope_list;
      LinearLayout continusRopeList = ViewBindings.findChildViewById(rootView, id);
      if (continusRopeList == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other type throws
      // ClassCastException.
      return new RopeContinueInfoShareBinding((LinearLayout) rootView, continusRopeList);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
