/*
 * Binds the views of the rope_sport_layout resource to typed final fields, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required id in a fixed order and throws at the first one that is absent, so an instance
 * exists only when all 32 child views were found. The private constructor sets every field once,
 * and none changes afterwards.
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
import com.solbevio.rope.view.ProgressView;

/**
 * Holds one FrameLayout root plus 32 public child view references. Because the constructor is
 * private, instances come only from bind.
 */
@SuppressWarnings("all")
public final class RopeSportLayoutBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to FrameLayout. A layout whose top-level
   * element is another view class therefore fails in bind with a ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView caloriesIv;

  @NonNull
  public final LinearLayout caloriesLl;

  @NonNull
  public final MTextView caloriesTv;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ImageView continueIv;

  @NonNull
  public final LinearLayout countContainerLl;

  @NonNull
  public final ImageView countIv;

  @NonNull
  public final MTextView countTv;

  @NonNull
  public final MTextView countdownDescTv;

  @NonNull
  public final LinearLayout countdownLl;

  @NonNull
  public final MTextView countdownValueTv;

  @NonNull
  public final ImageView endIv;

  @NonNull
  public final MTextView goalTv;

  @NonNull
  public final ImageView jumpIv;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final MTextView numTv;

  @NonNull
  public final ImageView pandaIcon;

  @NonNull
  public final LinearLayout pauseBt;

  @NonNull
  public final ImageView pauseIv;

  @NonNull
  public final FrameLayout progressFl;

  /**
   * The lookup in bind is generic, so a view of a different class carrying the progress_view id
   * fails with a ClassCastException at the assignment rather than with the missing-id message. The
   * same holds for every typed field here.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final LinearLayout resumeLl;

  /**
   * Because this field is typed as plain View, any view class with the skin_top_view id satisfies
   * the lookup.
   */
  @NonNull
  public final View skinTopView;

  @NonNull
  public final MTextView speedTv;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final MTextView titleStatusTv;

  @NonNull
  public final MTextView titleTypeTv;

  @NonNull
  public final ImageView transferIcon;

  @NonNull
  public final ImageView volumeIcon;

  private RopeSportLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView caloriesIv, @NonNull LinearLayout caloriesLl,
      @NonNull MTextView caloriesTv, @NonNull LinearLayout cardContainer,
      @NonNull ImageView continueIv, @NonNull LinearLayout countContainerLl,
      @NonNull ImageView countIv, @NonNull MTextView countTv, @NonNull MTextView countdownDescTv,
      @NonNull LinearLayout countdownLl, @NonNull MTextView countdownValueTv,
      @NonNull ImageView endIv, @NonNull MTextView goalTv, @NonNull ImageView jumpIv,
      @NonNull ImageView musicIcon, @NonNull MTextView numTv, @NonNull ImageView pandaIcon,
      @NonNull LinearLayout pauseBt, @NonNull ImageView pauseIv,
      @NonNull FrameLayout progressFl, @NonNull ProgressView progressView,
      @NonNull LinearLayout resumeLl, @NonNull View skinTopView, @NonNull MTextView speedTv,
      @NonNull ImageView timeIv, @NonNull LinearLayout timeLl, @NonNull MTextView timeTv,
      @NonNull MTextView titleStatusTv, @NonNull MTextView titleTypeTv,
      @NonNull ImageView transferIcon, @NonNull ImageView volumeIcon) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.caloriesIv = caloriesIv;
    this.caloriesLl = caloriesLl;
    this.caloriesTv = caloriesTv;
    this.cardContainer = cardContainer;
    this.continueIv = continueIv;
    this.countContainerLl = countContainerLl;
    this.countIv = countIv;
    this.countTv = countTv;
    this.countdownDescTv = countdownDescTv;
    this.countdownLl = countdownLl;
    this.countdownValueTv = countdownValueTv;
    this.endIv = endIv;
    this.goalTv = goalTv;
    this.jumpIv = jumpIv;
    this.musicIcon = musicIcon;
    this.numTv = numTv;
    this.pandaIcon = pandaIcon;
    this.pauseBt = pauseBt;
    this.pauseIv = pauseIv;
    this.progressFl = progressFl;
    this.progressView = progressView;
    this.resumeLl = resumeLl;
    this.skinTopView = skinTopView;
    this.speedTv = speedTv;
    this.timeIv = timeIv;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
    this.titleStatusTv = titleStatusTv;
    this.titleTypeTv = titleTypeTv;
    this.transferIcon = transferIcon;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance that bind received, whether or not it has been added to a
    // parent.
    return rootView;
  }

  @NonNull
  public static RopeSportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeSportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, while a non-null parent still supplies
    // the root's layout params. Attaching happens in the next step instead, so the view is added
    // exactly once.
    View root = inflater.inflate(R.layout.rope_sport_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws even though the root may already have been added to
    // parent in the step above.
    return bind(root);
  }

  @NonNull
  public static RopeSportLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which is then used to build the exception message.
    int id;
    // Each null check breaks out of this block and skips the return below. Lookups run in a fixed
    // order, so when several views are absent, only the first one in this order is reported. For
    // example, if both calories_tv and time_tv are absent, the break happens at the fourth lookup
    // and the message names calories_tv.
    missingId: {
      id = R.id.backImg;
      // findChildViewById returns null when nothing below rootView carries the id, and that null
      // is what triggers the break.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.calories_iv;
      ImageView caloriesIv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesIv == null) {
        break missingId;
      }

      id = R.id.calories_ll;
      LinearLayout caloriesLl = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLl == null) {
        break missingId;
      }

      id = R.id.calories_tv;
      MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.continue_iv;
      ImageView continueIv = ViewBindings.findChildViewById(rootView, id);
      if (continueIv == null) {
        break missingId;
      }

      id = R.id.count_container_ll;
      LinearLayout countContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (countContainerLl == null) {
        break missingId;
      }

      id = R.id.count_iv;
      ImageView countIv = ViewBindings.findChildViewById(rootView, id);
      if (countIv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      MTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.countdown_desc_tv;
      MTextView countdownDescTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownDescTv == null) {
        break missingId;
      }

      id = R.id.countdown_ll;
      LinearLayout countdownLl = ViewBindings.findChildViewById(rootView, id);
      if (countdownLl == null) {
        break missingId;
      }

      id = R.id.countdown_value_tv;
      MTextView countdownValueTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownValueTv == null) {
        break missingId;
      }

      id = R.id.end_iv;
      ImageView endIv = ViewBindings.findChildViewById(rootView, id);
      if (endIv == null) {
        break missingId;
      }

      id = R.id.goal_tv;
      MTextView goalTv = ViewBindings.findChildViewById(rootView, id);
      if (goalTv == null) {
        break missingId;
      }

      id = R.id.jump_iv;
      ImageView jumpIv = ViewBindings.findChildViewById(rootView, id);
      if (jumpIv == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.num_tv;
      MTextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.panda_icon;
      ImageView pandaIcon = ViewBindings.findChildViewById(rootView, id);
      if (pandaIcon == null) {
        break missingId;
      }

      id = R.id.pause_bt;
      LinearLayout pauseBt = ViewBindings.findChildViewById(rootView, id);
      if (pauseBt == null) {
        break missingId;
      }

      id = R.id.pause_iv;
      ImageView pauseIv = ViewBindings.findChildViewById(rootView, id);
      if (pauseIv == null) {
        break missingId;
      }

      // The lookups for the two FrameLayout-typed views differ only in their declared type; a
      // wrong type surfaces as a ClassCastException, not as a missing id.
      id = R.id.progress_fl;
      FrameLayout progressFl = ViewBindings.findChildViewById(rootView, id);
      if (progressFl == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.resume_ll;
      LinearLayout resumeLl = ViewBindings.findChildViewById(rootView, id);
      if (resumeLl == null) {
        break missingId;
      }

      // Further lookups keep the same pattern: assign id first, then look it up, so that a break
      // always leaves id pointing at the failed lookup.
      id = R.id.skin_top_view;
      View skinTopView = ViewBindings.findChildViewById(rootView, id);
      if (skinTopView == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      MTextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.time_iv;
      ImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_status_tv;
      MTextView titleStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (titleStatusTv == null) {
        break missingId;
      }

      id = R.id.title_type_tv;
      MTextView titleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeTv == null) {
        break missingId;
      }

      id = R.id.transfer_icon;
      ImageView transferIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferIcon == null) {
        break missingId;
      }

      // This is the last required lookup; once it succeeds, every local holds a non-null view.
      id = R.id.volume_icon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // Reached only when no break happened. The cast requires the layout root to be a
      // FrameLayout, and the 32 found views are passed in constructor order.
      return new RopeSportLayoutBinding((FrameLayout) rootView, backImg, caloriesIv, caloriesLl,
          caloriesTv, cardContainer, continueIv, countContainerLl, countIv, countTv,
          countdownDescTv, countdownLl, countdownValueTv, endIv, goalTv, jumpIv, musicIcon, numTv,
          pandaIcon, pauseBt, pauseIv, progressFl, progressView, resumeLl, skinTopView, speedTv,
          timeIv, timeLl, timeTv, titleStatusTv, titleTypeTv, transferIcon, volumeIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message is readable. It would throw Resources.NotFoundException if the id were unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees a NullPointerException naming the first missing view, and no partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
