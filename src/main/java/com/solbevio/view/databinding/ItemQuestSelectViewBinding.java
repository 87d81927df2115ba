/*
 * Gives typed access to the views of the item_quest_select_view layout. Both inflate methods build
 * the layout and pass its root to bind. bind looks up the close, header_close_icon and open
 * children by ID, in that order. It either returns a new instance holding them with the root, or
 * throws naming the first ID it did not find. All fields are final and set only in the private
 * constructor.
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

public final class ItemQuestSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView close;

  @NonNull
  public final RelativeLayout headerCloseIcon;

  @NonNull
  public final MTextView open;

  private ItemQuestSelectViewBinding(@NonNull LinearLayout rootView, @NonNull MTextView close,
      @NonNull RelativeLayout headerCloseIcon, @NonNull MTextView open) {
    this.rootView = rootView;
    this.close = close;
    this.headerCloseIcon = headerCloseIcon;
    this.open = open;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters, but attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_quest_select_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block with break skips the constructor call and falls through to the
    // throw, with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.close;
      MTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header_close_icon;
      RelativeLayout headerCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseIcon == null) {
        break missingId;
      }

      id = R.id.open;
      MTextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      return new ItemQuestSelectViewBinding((LinearLayout) rootView, close, headerCloseIcon, open);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
