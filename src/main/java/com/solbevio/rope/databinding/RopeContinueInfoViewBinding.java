/*
 * Wraps the rope_continue_info_view layout, whose LinearLayout root holds a RecyclerView with id
 * continus_rope_list. RopeContinueInfoShareBinding looks up the same id but types it as a
 * LinearLayout, so each binding expects a different view type behind that id. inflate builds the
 * tree and passes it to bind, which either returns the binding or throws naming the missing id.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.rope.R;

public final class RopeContinueInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView continusRopeList;

  private RopeContinueInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView continusRopeList) {
    this.rootView = rootView;
    this.continusRopeList = continusRopeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeContinueInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeContinueInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. addView follows
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rope_continue_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeContinueInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id on the lookup that failed, so the exception below names
    // the right view.
    missingId: {
      id = R.id.continus_rope_list;
      RecyclerView continusRopeList = ViewBindings.findChildViewById(rootView, id);
      if (continusRopeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new RopeContinueInfoViewBinding((LinearLayout) rootView, continusRopeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
