/*
 * Holds typed references to the views of the fragment_dynamic layout so callers reach them as
 * fields instead of repeated lookups. A caller gets an instance either from inflate, which builds
 * the layout and hands the new tree to bind, or from bind alone on a tree that already exists.
 * bind looks up fifteen ids under the root in a fixed order and wraps the included card layout in
 * its own binding. It calls the private constructor only when every lookup succeeds. Fields are
 * final and set once, so a binding stays tied to the tree it was made from.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class FragmentDynamicBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; a layout whose root is another type
   * fails that cast with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of the included card layout rather than its root view; the included views
   * are reached through this object's own fields.
   */
  @NonNull
  public final ActivityMainPageCardRootLayoutBinding activityMainPageCardRootLl;

  @NonNull
  public final ImageView addBt;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MTextView guestHintTv;

  @NonNull
  public final ImageView popIv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shareBt;

  @NonNull
  public final View skinTopView;

  @NonNull
  public final LinearLayout suspensionLl;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ImageView userChagneBt;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final RelativeLayout userIconView;

  @NonNull
  public final MTextView userNameTv;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * constructor itself does no checks.
   */
  private FragmentDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityMainPageCardRootLayoutBinding activityMainPageCardRootLl,
      @NonNull ImageView addBt, @NonNull ImageView closeBt, @NonNull LinearLayout container,
      @NonNull MTextView guestHintTv, @NonNull ImageView popIv, @NonNull ScrollView scrollView,
      @NonNull ImageView shareBt, @NonNull View skinTopView, @NonNull LinearLayout suspensionLl,
      @NonNull SwipeRefreshLayout swipe, @NonNull ImageView userChagneBt,
      @NonNull CircleImageView userIcon, @NonNull RelativeLayout userIconView,
      @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.activityMainPageCardRootLl = activityMainPageCardRootLl;
    this.addBt = addBt;
    this.closeBt = closeBt;
    this.container = container;
    this.guestHintTv = guestHintTv;
    this.popIv = popIv;
    this.scrollView = scrollView;
    this.shareBt = shareBt;
    this.skinTopView = skinTopView;
    this.suspensionLl = suspensionLl;
    this.swipe = swipe;
    this.userChagneBt = userChagneBt;
    this.userIcon = userIcon;
    this.userIconView = userIconView;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the same FrameLayout passed to the constructor, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams from a parent; whoever adds
   * the view later supplies them.
   */
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so the parent only
    // supplies LayoutParams and bind always receives the layout's own root rather than the parent.
    // The addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below while id still
    // holds the view that was not found; the return inside is the only normal exit.
    missingId: {
      id = R.id.activity_main_page_card_root_ll;
      // findChildViewById searches the views under rootView, so the root itself never matches, and
      // a root that is not a ViewGroup yields null here and this id is reported.
      View activityMainPageCardRootLl = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPageCardRootLl == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; this nested bind runs before any of the remaining
      // ids are checked.
      ActivityMainPageCardRootLayoutBinding binding_activityMainPageCardRootLl = ActivityMainPageCardRootLayoutBinding.bind(activityMainPageCardRootLl);

      // Lookups run in the order listed and stop at the first miss, so if both add_bt and close_bt
      // were absent the message would name add_bt only.
      id = R.id.add_bt;
      ImageView addBt = ViewBindings.findChildViewById(rootView, id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guest_hint_tv;
      MTextView guestHintTv = ViewBindings.findChildViewById(rootView, id);
      if (guestHintTv == null) {
        break missingId;
      }

      id = R.id.pop_iv;
      ImageView popIv = ViewBindings.findChildViewById(rootView, id);
      if (popIv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.skin_top_view;
      // Declared as plain View, so any view type under skin_top_view is accepted without a cast
      // failure.
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.suspension_ll;
      LinearLayout suspensionLl = ViewBindings.findChildViewById(rootView, id);
      if (suspensionLl == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.user_chagne_bt;
      ImageView userChagneBt = ViewBindings.findChildViewById(rootView, id);
      if (userChagneBt == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_icon_view;
      RelativeLayout userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all fifteen lookups pass; a root of any other
      // type throws ClassCastException here rather than the missing-view exception.
      return new FragmentDynamicBinding((FrameLayout) rootView, binding_activityMainPageCardRootLl,
          addBt, closeBt, container, guestHintTv, popIv, scrollView, shareBt, skinTopView,
          suspensionLl, swipe, userChagneBt, userIcon, userIconView, userNameTv);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in a
    // name such as id/add_bt instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, before any caller
    // can read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
