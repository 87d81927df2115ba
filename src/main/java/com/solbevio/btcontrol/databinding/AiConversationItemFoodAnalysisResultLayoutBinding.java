/*
 * Inflates the food analysis result layout, or binds a view already inflated from it, and holds
 * direct references to its ConstraintLayout root and 28 required child views. Both inflate
 * overloads create the view tree and pass it to bind. bind resolves every child by id in a fixed
 * order and either returns a binding with all fields set or throws, naming the first child it
 * could not find. After construction nothing changes, so callers may read any field without a null
 * check for as long as they hold the binding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class AiConversationItemFoodAnalysisResultLayoutBinding implements ViewBinding {
  /**
   * Private and final, so it is reachable only through getRoot, which always returns the same view
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout analysisInfoView;

  @NonNull
  public final ImageView caiBt;

  @NonNull
  public final MTextView caloryTv;

  @NonNull
  public final MTextView carbPercentTv;

  @NonNull
  public final MTextView carbonTv;

  @NonNull
  public final MTextView fatPercentTv;

  @NonNull
  public final MTextView fatTv;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final MTextView infoMsg1Tv;

  @NonNull
  public final MTextView infoMsg2Tv;

  @NonNull
  public final MTextView infoMsg3Tv;

  @NonNull
  public final MTextView infoMsg4Tv;

  @NonNull
  public final MTextView infoTitle1Tv;

  @NonNull
  public final MTextView infoTitle2Tv;

  @NonNull
  public final MTextView infoTitle3Tv;

  @NonNull
  public final MTextView infoTitle4Tv;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final LinearLayout infoView1;

  @NonNull
  public final LinearLayout infoView2;

  @NonNull
  public final LinearLayout infoView3;

  @NonNull
  public final LinearLayout infoView4;

  @NonNull
  public final LinearLayout nutriAnalysisView;

  @NonNull
  public final LinearLayout nutriPercentBarContainer;

  @NonNull
  public final MTextView protinPercentTv;

  @NonNull
  public final MTextView protinTv;

  @NonNull
  public final MTextView summaryMsgTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final ImageView zanBt;

  /**
   * Private, so every instance comes from bind, which has already checked that all 28 children are
   * non-null before calling it.
   */
  private AiConversationItemFoodAnalysisResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout analysisInfoView, @NonNull ImageView caiBt,
      @NonNull MTextView caloryTv, @NonNull MTextView carbPercentTv, @NonNull MTextView carbonTv,
      @NonNull MTextView fatPercentTv, @NonNull MTextView fatTv,
      @NonNull LinearLayout feedbackView, @NonNull MTextView infoMsg1Tv,
      @NonNull MTextView infoMsg2Tv, @NonNull MTextView infoMsg3Tv,
      @NonNull MTextView infoMsg4Tv, @NonNull MTextView infoTitle1Tv,
      @NonNull MTextView infoTitle2Tv, @NonNull MTextView infoTitle3Tv,
      @NonNull MTextView infoTitle4Tv, @NonNull LinearLayout infoView,
      @NonNull LinearLayout infoView1, @NonNull LinearLayout infoView2,
      @NonNull LinearLayout infoView3, @NonNull LinearLayout infoView4,
      @NonNull LinearLayout nutriAnalysisView, @NonNull LinearLayout nutriPercentBarContainer,
      @NonNull MTextView protinPercentTv, @NonNull MTextView protinTv,
      @NonNull MTextView summaryMsgTv, @NonNull MTextView titleTv, @NonNull ImageView zanBt) {
    // The assignments follow the parameter order. Many parameters share a type, such as the
    // MTextView ones, so the call in bind must list arguments in exactly this order. Swapping two
    // of the same type would still compile but would wire each field to the wrong view.
    this.rootView = rootView;
    this.analysisInfoView = analysisInfoView;
    this.caiBt = caiBt;
    this.caloryTv = caloryTv;
    this.carbPercentTv = carbPercentTv;
    this.carbonTv = carbonTv;
    this.fatPercentTv = fatPercentTv;
    this.fatTv = fatTv;
    this.feedbackView = feedbackView;
    this.infoMsg1Tv = infoMsg1Tv;
    this.infoMsg2Tv = infoMsg2Tv;
    this.infoMsg3Tv = infoMsg3Tv;
    this.infoMsg4Tv = infoMsg4Tv;
    this.infoTitle1Tv = infoTitle1Tv;
    this.infoTitle2Tv = infoTitle2Tv;
    this.infoTitle3Tv = infoTitle3Tv;
    this.infoTitle4Tv = infoTitle4Tv;
    this.infoView = infoView;
    this.infoView1 = infoView1;
    this.infoView2 = infoView2;
    this.infoView3 = infoView3;
    this.infoView4 = infoView4;
    this.nutriAnalysisView = nutriAnalysisView;
    this.nutriPercentBarContainer = nutriPercentBarContainer;
    this.protinPercentTv = protinPercentTv;
    this.protinTv = protinTv;
    this.summaryMsgTv = summaryMsgTv;
    this.titleTv = titleTv;
    this.zanBt = zanBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiConversationItemFoodAnalysisResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiConversationItemFoodAnalysisResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout parameters, and the
    // explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.ai_conversation_item_food_analysis_result_layout, parent, false);
    // A true flag requires a non-null parent; with null, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiConversationItemFoodAnalysisResultLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    missingId: {
      // The lookups run in field-name order, and each one overwrites id just before searching, so
      // after a break id holds the lookup that failed. Only the first absent view is reported. For
      // example, if both calory_tv and title_tv are missing, the third lookup breaks, the later
      // ones never run, and the message names calory_tv alone.
      id = R.id.analysis_info_view;
      LinearLayout analysisInfoView = ViewBindings.findChildViewById(rootView, id);
      if (analysisInfoView == null) {
        break missingId;
      }

      id = R.id.cai_bt;
      ImageView caiBt = ViewBindings.findChildViewById(rootView, id);
      if (caiBt == null) {
        break missingId;
      }

      id = R.id.calory_tv;
      MTextView caloryTv = ViewBindings.findChildViewById(rootView, id);
      if (caloryTv == null) {
        break missingId;
      }

      id = R.id.carb_percent_tv;
      MTextView carbPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (carbPercentTv == null) {
        break missingId;
      }

      id = R.id.carbon_tv;
      MTextView carbonTv = ViewBindings.findChildViewById(rootView, id);
      if (carbonTv == null) {
        break missingId;
      }

      id = R.id.fat_percent_tv;
      MTextView fatPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (fatPercentTv == null) {
        break missingId;
      }

      id = R.id.fat_tv;
      MTextView fatTv = ViewBindings.findChildViewById(rootView, id);
      if (fatTv == null) {
        break missingId;
      }

      id = R.id.feedback_view;
      LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.info_msg_1_tv;
      MTextView infoMsg1Tv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg1Tv == null) {
        break missingId;
      }

      id = R.id.info_msg_2_tv;
      MTextView infoMsg2Tv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg2Tv == null) {
        break missingId;
      }

      id = R.id.info_msg_3_tv;
      MTextView infoMsg3Tv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg3Tv == null) {
        break missingId;
      }

      id = R.id.info_msg_4_tv;
      MTextView infoMsg4Tv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg4Tv == null) {
        break missingId;
      }

      id = R.id.info_title_1_tv;
      MTextView infoTitle1Tv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle1Tv == null) {
        break missingId;
      }

      id = R.id.info_title_2_tv;
      MTextView infoTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle2Tv == null) {
        break missingId;
      }

      id = R.id.info_title_3_tv;
      MTextView infoTitle3Tv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle3Tv == null) {
        break missingId;
      }

      id = R.id.info_title_4_tv;
      MTextView infoTitle4Tv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle4Tv == null) {
        break missingId;
      }

      // info_view and info_view_1 through info_view_4 are separate ids, and each is required on
      // its own. Removing any one of them from the layout makes bind throw even if the others are
      // present.
      id = R.id.info_view;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.info_view_1;
      LinearLayout infoView1 = ViewBindings.findChildViewById(rootView, id);
      if (infoView1 == null) {
        break missingId;
      }

      id = R.id.info_view_2;
      LinearLayout infoView2 = ViewBindings.findChildViewById(rootView, id);
      if (infoView2 == null) {
        break missingId;
      }

      id = R.id.info_view_3;
      LinearLayout infoView3 = ViewBindings.findChildViewById(rootView, id);
      if (infoView3 == null) {
        break missingId;
      }

      id = R.id.info_view_4;
      LinearLayout infoView4 = ViewBindings.findChildViewById(rootView, id);
      if (infoView4 == null) {
        break missingId;
      }

      id = R.id.nutri_analysis_view;
      LinearLayout nutriAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (nutriAnalysisView == null) {
        break missingId;
      }

      id = R.id.nutri_percent_bar_container;
      LinearLayout nutriPercentBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (nutriPercentBarContainer == null) {
        break missingId;
      }

      id = R.id.protin_percent_tv;
      MTextView protinPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (protinPercentTv == null) {
        break missingId;
      }

      id = R.id.protin_tv;
      MTextView protinTv = ViewBindings.findChildViewById(rootView, id);
      if (protinTv == null) {
        break missingId;
      }

      id = R.id.summary_msg_tv;
      MTextView summaryMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryMsgTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.zan_bt;
      ImageView zanBt = ViewBindings.findChildViewById(rootView, id);
      if (zanBt == null) {
        break missingId;
      }

      // This point is reached only when all 28 lookups succeeded. The root cast requires a
      // ConstraintLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new AiConversationItemFoodAnalysisResultLayoutBinding((ConstraintLayout) rootView,
          analysisInfoView, caiBt, caloryTv, carbPercentTv, carbonTv, fatPercentTv, fatTv,
          feedbackView, infoMsg1Tv, infoMsg2Tv, infoMsg3Tv, infoMsg4Tv, infoTitle1Tv,
          infoTitle2Tv, infoTitle3Tv, infoTitle4Tv, infoView, infoView1, infoView2, infoView3,
          infoView4, nutriAnalysisView, nutriPercentBarContainer, protinPercentTv, protinTv,
          summaryMsgTv, titleTv, zanBt);
    }
    // getResourceName turns the failed numeric id into its full name in package:type/entry form. A
    // missing zan_bt therefore produces a message ending in id/zan_bt.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException raised at bind time, so a layout that lacks
    // a required view crashes at inflation rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
