/*
 * Binds the intermittent_fasting_main_activity layout, turning a FrameLayout root into one object
 * whose final fields hold nine required parts: two text views, three image views and four included
 * cards. The inflate overloads only create the root and pass it to bind. bind looks up each id in
 * a fixed order and wraps every included card in that card's own binding class. It stops with an
 * exception at the first id it cannot find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class IntermittentFastingMainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Holds the nested binding of the included card, not the card's view itself; the three other
   * card fields work the same way.
   */
  @NonNull
  public final IntermittentFastingCompleteCardBinding compeleteCard;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final ImageView hisIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final IntermittentFastingBodyStageCardBinding stageCard;

  @NonNull
  public final IntermittentFastingStateCardBinding stateCard;

  @NonNull
  public final IntermittentFastingStateTipsCardBinding stateTipsCard;

  @NonNull
  public final MTextView titleTv;

  private IntermittentFastingMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull IntermittentFastingCompleteCardBinding compeleteCard,
      @NonNull MTextView dateTv, @NonNull ImageView hisIcon, @NonNull ImageView settingIcon,
      @NonNull IntermittentFastingBodyStageCardBinding stageCard,
      @NonNull IntermittentFastingStateCardBinding stateCard,
      @NonNull IntermittentFastingStateTipsCardBinding stateTipsCard,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.compeleteCard = compeleteCard;
    this.dateTv = dateTv;
    this.hisIcon = hisIcon;
    this.settingIcon = settingIcon;
    this.stageCard = stageCard;
    this.stateCard = stateCard;
    this.stateTipsCard = stateTipsCard;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.intermittent_fasting_main_activity, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still names the view that
    // was missing.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.compelete_card;
      View compeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (compeleteCard == null) {
        break missingId;
      }
      IntermittentFastingCompleteCardBinding binding_compeleteCard = IntermittentFastingCompleteCardBinding.bind(compeleteCard);

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.his_icon;
      ImageView hisIcon = ViewBindings.findChildViewById(rootView, id);
      if (hisIcon == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.stage_card;
      View stageCard = ViewBindings.findChildViewById(rootView, id);
      if (stageCard == null) {
        break missingId;
      }
      IntermittentFastingBodyStageCardBinding binding_stageCard = IntermittentFastingBodyStageCardBinding.bind(stageCard);

      id = R.id.state_card;
      View stateCard = ViewBindings.findChildViewById(rootView, id);
      if (stateCard == null) {
        break missingId;
      }
      IntermittentFastingStateCardBinding binding_stateCard = IntermittentFastingStateCardBinding.bind(stateCard);

      id = R.id.state_tips_card;
      View stateTipsCard = ViewBindings.findChildViewById(rootView, id);
      if (stateTipsCard == null) {
        break missingId;
      }
      IntermittentFastingStateTipsCardBinding binding_stateTipsCard = IntermittentFastingStateTipsCardBinding.bind(stateTipsCard);

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout. Argument order must match the
      // private constructor, which takes the four card bindings rather than the found card views.
      return new IntermittentFastingMainActivityBinding((FrameLayout) rootView, backImg,
          binding_compeleteCard, dateTv, hisIcon, settingIcon, binding_stageCard, binding_stateCard,
          binding_stateTipsCard, titleTv);
    }
    // Example: if stage_card is missing, the five ids before it pass and id is left as
    // R.id.stage_card, so the exception names it. state_card, state_tips_card and title_tv are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
