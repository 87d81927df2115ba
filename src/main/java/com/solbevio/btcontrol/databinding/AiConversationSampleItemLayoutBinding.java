/*
 * Gives typed access to a LinearLayout item made of an ImageView (icon) and an MTextView (text).
 * inflate builds the view tree, optionally adds it to a parent and then calls bind. bind finds
 * both children by id and throws with the missing id's name if either is absent, so a returned
 * binding always has non-null views.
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
import com.solbevio.code.view.MTextView;

public final class AiConversationSampleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MTextView text;

  private AiConversationSampleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull MTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationSampleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached view with no parent. Without a parent, the root's own
    // layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationSampleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout params without adding
    // the view; addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.ai_conversation_sample_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationSampleItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Control leaves this block either through the return below or through a break. Because id is
    // assigned before each lookup, a break means id holds the view that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException if given a view
      // whose root is not a LinearLayout.
      return new AiConversationSampleItemLayoutBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
