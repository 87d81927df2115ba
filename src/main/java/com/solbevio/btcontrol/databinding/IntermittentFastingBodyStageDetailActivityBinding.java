/*
 * Binds the intermittent_fasting_body_stage_detail_activity layout, a FrameLayout root with a back
 * image, a body image, a ViewPager of stages and eight text views for the current state, header
 * tips, references, stage name, description, time and title. inflate creates the view tree and
 * delegates to bind, which can also be used on a view inflated elsewhere. bind resolves all eleven
 * children in one pass. It either returns a binding holding them or throws, naming the first one
 * absent. After construction the binding only exposes these references and never changes them.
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
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class IntermittentFastingBodyStageDetailActivityBinding implements ViewBinding {
  /**
   * Root of the layout as a FrameLayout. bind casts to this type, so a root of another type fails
   * with ClassCastException even when all children were found.
   */
  private final FrameLayout rootView;

  public final ImageView backImg;

  public final ImageView bodyImg;

  public final MTextView curStateTv;

  public final MTextView headerTipsTv;

  public final MTextView refsArticleTv;

  public final MTextView refsTv;

  public final MTextView stageDescTv;

  public final MTextView stageNameTv;

  /**
   * Only the pager reference is held, and this class attaches no adapter to it.
   */
  public final ViewPager stagePager;

  public final MTextView stageTimeTv;

  public final MTextView titleTv;

  private IntermittentFastingBodyStageDetailActivityBinding(FrameLayout rootView, ImageView backImg,
      ImageView bodyImg, MTextView curStateTv, MTextView headerTipsTv, MTextView refsArticleTv,
      MTextView refsTv, MTextView stageDescTv, MTextView stageNameTv, ViewPager stagePager,
      MTextView stageTimeTv, MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bodyImg = bodyImg;
    this.curStateTv = curStateTv;
    this.headerTipsTv = headerTipsTv;
    this.refsArticleTv = refsArticleTv;
    this.refsTv = refsTv;
    this.stageDescTv = stageDescTv;
    this.stageNameTv = stageNameTv;
    this.stagePager = stagePager;
    this.stageTimeTv = stageTimeTv;
    this.titleTv = titleTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermittentFastingBodyStageDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermittentFastingBodyStageDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params are resolved against it. Attaching is done
    // by hand below, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.intermittent_fasting_body_stage_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermittentFastingBodyStageDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // This id is camel-case, unlike the other ids looked up here, so the layout must declare it
      // exactly as backImg.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.body_img;
      ImageView bodyImg = ViewBindings.findChildViewById(rootView, id);
      if (bodyImg == null) {
        break missingId;
      }

      id = R.id.cur_state_tv;
      MTextView curStateTv = ViewBindings.findChildViewById(rootView, id);
      if (curStateTv == null) {
        break missingId;
      }

      id = R.id.header_tips_tv;
      MTextView headerTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTipsTv == null) {
        break missingId;
      }

      id = R.id.refs_article_tv;
      MTextView refsArticleTv = ViewBindings.findChildViewById(rootView, id);
      if (refsArticleTv == null) {
        break missingId;
      }

      id = R.id.refs_tv;
      MTextView refsTv = ViewBindings.findChildViewById(rootView, id);
      if (refsTv == null) {
        break missingId;
      }

      id = R.id.stage_desc_tv;
      MTextView stageDescTv = ViewBindings.findChildViewById(rootView, id);
      if (stageDescTv == null) {
        break missingId;
      }

      id = R.id.stage_name_tv;
      MTextView stageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stageNameTv == null) {
        break missingId;
      }

      id = R.id.stage_pager;
      ViewPager stagePager = ViewBindings.findChildViewById(rootView, id);
      if (stagePager == null) {
        break missingId;
      }

      id = R.id.stage_time_tv;
      MTextView stageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (stageTimeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. For example, if all eleven children exist
      // but the root is a LinearLayout, this line throws ClassCastException instead of the
      // missing-view error.
      return new IntermittentFastingBodyStageDetailActivityBinding((FrameLayout) rootView, backImg,
          bodyImg, curStateTv, headerTipsTv, refsArticleTv, refsTv, stageDescTv, stageNameTv,
          stagePager, stageTimeTv, titleTv);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
