/*
 * Holds typed references to the views of the rope_main_layout screen: a FrameLayout root, back,
 * setting and share icons, a title, a top view, a card container, and three included sections.
 * Each included section is wrapped in its own binding class. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child by id and hands the results
 * to the private constructor. All fields are final and set once, so a binding is obtained only
 * through bind or inflate and holds only non-null views.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * Holds the view found under latest_ll wrapped in its binding class rather than as a bare View,
   * so callers reach that section's children through it; operateLl and recent7daysLl follow the
   * same pattern.
   */
  @NonNull
  public final RopeMainLatestDataFragmentBinding latestLl;

  @NonNull
  public final RopeMainOperateFragmentBinding operateLl;

  @NonNull
  public final RopeMainRencent7daysFragmentBinding recent7daysLl;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView titleTv;

  private RopeMainLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout cardContainer, @NonNull RopeMainLatestDataFragmentBinding latestLl,
      @NonNull RopeMainOperateFragmentBinding operateLl,
      @NonNull RopeMainRencent7daysFragmentBinding recent7daysLl, @NonNull ImageView settingIcon,
      @NonNull ImageView shareIcon, @NonNull View skinTopView, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cardContainer = cardContainer;
    this.latestLl = latestLl;
    this.operateLl = operateLl;
    this.recent7daysLl = recent7daysLl;
    this.settingIcon = settingIcon;
    this.shareIcon = shareIcon;
    this.skinTopView = skinTopView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root rather than the
    // parent; passing parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.rope_main_layout, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeMainLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that was not found.
    int id;
    // The nine lookups run in a fixed order and stop at the first miss; e.g. with backImg present
    // but card_container absent, id holds R.id.card_container when the block is left, and the
    // later views are never searched.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.latest_ll;
      View latestLl = ViewBindings.findChildViewById(rootView, id);
      if (latestLl == null) {
        break missingId;
      }
      // Reached only once latest_ll was found, so the nested bind always receives a non-null view.
      RopeMainLatestDataFragmentBinding binding_latestLl = RopeMainLatestDataFragmentBinding.bind(latestLl);

      id = R.id.operate_ll;
      View operateLl = ViewBindings.findChildViewById(rootView, id);
      if (operateLl == null) {
        break missingId;
      }
      RopeMainOperateFragmentBinding binding_operateLl = RopeMainOperateFragmentBinding.bind(operateLl);

      id = R.id.recent7days_ll;
      View recent7daysLl = ViewBindings.findChildViewById(rootView, id);
      if (recent7daysLl == null) {
        break missingId;
      }
      RopeMainRencent7daysFragmentBinding binding_recent7daysLl = RopeMainRencent7daysFragmentBinding.bind(recent7daysLl);

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a FrameLayout then fails
      // with ClassCastException instead of the missing-view error.
      return new RopeMainLayoutBinding((FrameLayout) rootView, backImg, cardContainer,
          binding_latestLl, binding_operateLl, binding_recent7daysLl, settingIcon, shareIcon,
          skinTopView, titleTv);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing title_tv gives
    // a message ending in id/title_tv; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
