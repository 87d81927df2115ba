/*
 * Gives typed access to the views of the ai_chat_main_activity layout. inflate inflates the
 * resource, attaches it only if asked, and passes the root to bind. bind checks that each required
 * id exists and wraps the included input-view layout in its own binding. Construction succeeds
 * only when all ten lookups succeed; otherwise bind throws with the name of the first id it could
 * not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiChatMainActivityBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of an included sub-layout rather than a plain view, built in bind from the view with
   * the ai_conversation_input_view id.
   */
  @NonNull
  public final AiConversationInputViewLayoutBinding aiConversationInputView;

  @NonNull
  public final RecyclerView aiConversationList;

  @NonNull
  public final ImageView aiRoleIcon;

  @NonNull
  public final MTextView aiRoleNameTv;

  @NonNull
  public final LinearLayout aiRoleView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final MTextView onlineStateTv;

  @NonNull
  public final ImageView onlineTag;

  @NonNull
  public final LinearLayout roleNameView;

  private AiChatMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AiConversationInputViewLayoutBinding aiConversationInputView,
      @NonNull RecyclerView aiConversationList, @NonNull ImageView aiRoleIcon,
      @NonNull MTextView aiRoleNameTv, @NonNull LinearLayout aiRoleView, @NonNull ImageView backImg,
      @NonNull ImageView moreIcon, @NonNull MTextView onlineStateTv, @NonNull ImageView onlineTag,
      @NonNull LinearLayout roleNameView) {
    this.rootView = rootView;
    this.aiConversationInputView = aiConversationInputView;
    this.aiConversationList = aiConversationList;
    this.aiRoleIcon = aiRoleIcon;
    this.aiRoleNameTv = aiRoleNameTv;
    this.aiRoleView = aiRoleView;
    this.backImg = backImg;
    this.moreIcon = moreIcon;
    this.onlineStateTv = onlineStateTv;
    this.onlineTag = onlineTag;
    this.roleNameView = roleNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent, while a non-null parent
    // still supplies layout params; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.ai_chat_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatMainActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, and id always holds the current one, so the first
      // absent view in that order is the one reported.
      id = R.id.ai_conversation_input_view;
      View aiConversationInputView = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationInputView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a sub-layout missing one of its own views fails
      // inside its bind before the later ids here are checked.
      AiConversationInputViewLayoutBinding binding_aiConversationInputView = AiConversationInputViewLayoutBinding.bind(aiConversationInputView);

      id = R.id.ai_conversation_list;
      RecyclerView aiConversationList = ViewBindings.findChildViewById(rootView, id);
      if (aiConversationList == null) {
        break missingId;
      }

      id = R.id.ai_role_icon;
      ImageView aiRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleIcon == null) {
        break missingId;
      }

      id = R.id.ai_role_name_tv;
      MTextView aiRoleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleNameTv == null) {
        break missingId;
      }

      id = R.id.ai_role_view;
      LinearLayout aiRoleView = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleView == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.online_state_tv;
      MTextView onlineStateTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateTv == null) {
        break missingId;
      }

      id = R.id.online_tag;
      ImageView onlineTag = ViewBindings.findChildViewById(rootView, id);
      if (onlineTag == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      LinearLayout roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new AiChatMainActivityBinding((FrameLayout) rootView, binding_aiConversationInputView,
          aiConversationList, aiRoleIcon, aiRoleNameTv, aiRoleView, backImg, moreIcon,
          onlineStateTv, onlineTag, roleNameView);
    }
    // getResourceName turns the saved id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
