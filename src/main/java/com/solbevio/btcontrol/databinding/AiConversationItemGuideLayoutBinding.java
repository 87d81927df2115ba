/*
 * Inflates the guide conversation layout, or binds an existing view of it, and exposes its
 * LinearLayout root with five required children: aiChatRoleIcon, guideTipsTv, sampleListView,
 * titleTv and welcomeTv. Both inflate overloads pass the new tree to bind. bind resolves the
 * children by id in a fixed order and either returns a binding with every field set or throws,
 * naming the first child it could not find. Unlike most sibling bindings, the root here is a
 * LinearLayout, so getRoot returns that type.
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

public final class AiConversationItemGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiChatRoleIcon;

  @NonNull
  public final MTextView guideTipsTv;

  @NonNull
  public final LinearLayout sampleListView;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final MTextView welcomeTv;

  private AiConversationItemGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiChatRoleIcon, @NonNull MTextView guideTipsTv,
      @NonNull LinearLayout sampleListView, @NonNull MTextView titleTv,
      @NonNull MTextView welcomeTv) {
    this.rootView = rootView;
    this.aiChatRoleIcon = aiChatRoleIcon;
    this.guideTipsTv = guideTipsTv;
    this.sampleListView = sampleListView;
    this.titleTv = titleTv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without parent-derived layout parameters and without
    // attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it only when the flag is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.ai_conversation_item_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemGuideLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the view that was not
      // found. For example, if sample_list_view is absent, the first two lookups succeed, the
      // third breaks, and the error names sample_list_view.
      id = R.id.ai_chat_role_icon;
      ImageView aiChatRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiChatRoleIcon == null) {
        break missingId;
      }

      id = R.id.guide_tips_tv;
      MTextView guideTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsTv == null) {
        break missingId;
      }

      id = R.id.sample_list_view;
      LinearLayout sampleListView = ViewBindings.findChildViewById(rootView, id);
      if (sampleListView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      MTextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; a ConstraintLayout or any
      // other root type throws ClassCastException here.
      return new AiConversationItemGuideLayoutBinding((LinearLayout) rootView, aiChatRoleIcon,
          guideTipsTv, sampleListView, titleTv, welcomeTv);
    }
    // The failed numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
