/*
 * Gives typed access to a LinearLayout row holding four ImageViews (ai_tag, del, edit, icon) and
 * two MTextViews (name_tv, summary_tv). Callers reach a binding through inflate, which inflates
 * the layout and may attach it to a parent before delegating, or through bind on an existing view.
 * bind resolves each child in a fixed order and fails fast with a NullPointerException naming the
 * first id it cannot find. The fields are final and set once in the private constructor, so every
 * view reference is fixed for the life of the binding.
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

public final class AiConversationRecognizedInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiTag;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MTextView nameTv;

  @NonNull
  public final MTextView summaryTv;

  private AiConversationRecognizedInfoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiTag, @NonNull ImageView del, @NonNull ImageView edit,
      @NonNull ImageView icon, @NonNull MTextView nameTv, @NonNull MTextView summaryTv) {
    this.rootView = rootView;
    this.aiTag = aiTag;
    this.del = del;
    this.edit = edit;
    this.icon = icon;
    this.nameTv = nameTv;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationRecognizedInfoItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationRecognizedInfoItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so parent only provides layout params here.
    // Attaching is done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_conversation_recognized_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationRecognizedInfoItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each lookup overwrites id before it runs, so when a lookup fails id still holds the failing
    // view's id. For example, if both del and edit were missing, the break happens at del and only
    // del is reported.
    missingId: {
      id = R.id.ai_tag;
      ImageView aiTag = ViewBindings.findChildViewById(rootView, id);
      if (aiTag == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      MTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeeded. The root cast requires the
      // layout's root to be a LinearLayout.
      return new AiConversationRecognizedInfoItemLayoutBinding((LinearLayout) rootView, aiTag, del,
          edit, icon, nameTv, summaryTv);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
