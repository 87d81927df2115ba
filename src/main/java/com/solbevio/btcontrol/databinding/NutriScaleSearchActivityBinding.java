/*
 * Wraps the nutri_scale_search_activity layout, whose root is a LinearLayout, and exposes its
 * thirteen required views as final typed fields. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated tree straight
 * to bind. bind resolves every id before building anything, so an instance exists only when all
 * thirteen views were found; otherwise it throws, naming the first absent id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class NutriScaleSearchActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind sets it by casting the tree it was given, so
   * it is the top view that was inflated or passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final MTextView emptyTv;

  @NonNull
  public final MTextView helpTv;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MTextView researchTv;

  @NonNull
  public final MTextView searchInfoTv;

  @NonNull
  public final MTextView searchNoneTv;

  @NonNull
  public final RelativeLayout searchNoneView;

  @NonNull
  public final MTextView searchTitleTv;

  @NonNull
  public final ImageView searchingIcon;

  @NonNull
  public final RelativeLayout searchingView;

  @NonNull
  public final MTextView timerTv;

  /**
   * Private, so bind is the only way to get an instance; each argument is non-null because bind
   * breaks out before this call whenever a lookup returns null.
   */
  private NutriScaleSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView emptyIcon, @NonNull MTextView emptyTv, @NonNull MTextView helpTv,
      @NonNull LottieAnimationView lottieView, @NonNull MTextView researchTv,
      @NonNull MTextView searchInfoTv, @NonNull MTextView searchNoneTv,
      @NonNull RelativeLayout searchNoneView, @NonNull MTextView searchTitleTv,
      @NonNull ImageView searchingIcon, @NonNull RelativeLayout searchingView,
      @NonNull MTextView timerTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.emptyIcon = emptyIcon;
    this.emptyTv = emptyTv;
    this.helpTv = helpTv;
    this.lottieView = lottieView;
    this.researchTv = researchTv;
    this.searchInfoTv = searchInfoTv;
    this.searchNoneTv = searchNoneTv;
    this.searchNoneView = searchNoneView;
    this.searchTitleTv = searchTitleTv;
    this.searchingIcon = searchingIcon;
    this.searchingView = searchingView;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutriScaleSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutriScaleSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true LayoutInflater
    // returns the parent instead of the layout's own root, and bind needs that root to search it
    // and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.nutri_scale_search_activity, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutriScaleSearchActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in field order and stop at the first null: if both empty_tv and timer_tv are
    // absent, id still holds empty_tv when the block exits, so only empty_tv is reported.
    missingId: {
      id = R.id.backImg;
      // findChildViewById searches the descendants of rootView and returns null when none of them
      // has this id.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      MTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.help_tv;
      MTextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // A view under lottie_view that is not a LottieAnimationView fails here with a
      // ClassCastException rather than with the missing-view exception below.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.research_tv;
      MTextView researchTv = ViewBindings.findChildViewById(rootView, id);
      if (researchTv == null) {
        break missingId;
      }

      id = R.id.search_info_tv;
      MTextView searchInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (searchInfoTv == null) {
        break missingId;
      }

      id = R.id.search_none_tv;
      MTextView searchNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (searchNoneTv == null) {
        break missingId;
      }

      id = R.id.search_none_view;
      RelativeLayout searchNoneView = ViewBindings.findChildViewById(rootView, id);
      if (searchNoneView == null) {
        break missingId;
      }

      id = R.id.search_title_tv;
      MTextView searchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleTv == null) {
        break missingId;
      }

      id = R.id.searching_icon;
      ImageView searchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchingIcon == null) {
        break missingId;
      }

      id = R.id.searching_view;
      RelativeLayout searchingView = ViewBindings.findChildViewById(rootView, id);
      if (searchingView == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      MTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // A tree whose root is not a LinearLayout can pass every lookup and still fail at this cast.
      return new NutriScaleSearchActivityBinding((LinearLayout) rootView, backImg, emptyIcon,
          emptyTv, helpTv, lottieView, researchTv, searchInfoTv, searchNoneTv, searchNoneView,
          searchTitleTv, searchingIcon, searchingView, timerTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form so that the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
