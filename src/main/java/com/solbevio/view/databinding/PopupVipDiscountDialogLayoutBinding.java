/*
 * Collects sixteen required views of a discount popup layout into one object under a FrameLayout
 * root, covering background frames, card backgrounds, button and text views, and a timer row.
 * inflate builds the view tree and always finishes in bind, which looks each id up in a fixed
 * order. bind either builds the binding with every field non-null or throws naming the first
 * absent view. The fields are final and set once in the constructor, so the binding reflects the
 * tree as it was when bound.
 */
package com.solbevio.view.databinding;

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
import com.solbevio.view.R;

public final class PopupVipDiscountDialogLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; bind casts it to FrameLayout, so a
   * layout with another top element fails with ClassCastException at the cast, after all lookups
   * have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgFrame1;

  @NonNull
  public final LinearLayout bgFrame2;

  @NonNull
  public final MTextView buyBt;

  @NonNull
  public final MTextView cancleBt;

  /**
   * cardBg1 and cardBg2 are plain View fields, so a view of any type with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View cardBg1;

  @NonNull
  public final View cardBg2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MTextView priceSummaryTv;

  @NonNull
  public final MTextView priceTv;

  @NonNull
  public final MTextView summaryTv;

  @NonNull
  public final MTextView tagTv;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final MTextView timerTv;

  @NonNull
  public final LinearLayout timerView;

  @NonNull
  public final MTextView tipsTv;

  @NonNull
  public final MTextView titleTv;

  private PopupVipDiscountDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bgFrame1, @NonNull LinearLayout bgFrame2, @NonNull MTextView buyBt,
      @NonNull MTextView cancleBt, @NonNull View cardBg1, @NonNull View cardBg2,
      @NonNull ImageView icon, @NonNull MTextView priceSummaryTv, @NonNull MTextView priceTv,
      @NonNull MTextView summaryTv, @NonNull MTextView tagTv, @NonNull ImageView timerIcon,
      @NonNull MTextView timerTv, @NonNull LinearLayout timerView, @NonNull MTextView tipsTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.bgFrame1 = bgFrame1;
    this.bgFrame2 = bgFrame2;
    this.buyBt = buyBt;
    this.cancleBt = cancleBt;
    this.cardBg1 = cardBg1;
    this.cardBg2 = cardBg2;
    this.icon = icon;
    this.priceSummaryTv = priceSummaryTv;
    this.priceTv = priceTv;
    this.summaryTv = summaryTv;
    this.tagTv = tagTv;
    this.timerIcon = timerIcon;
    this.timerTv = timerTv;
    this.timerView = timerView;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVipDiscountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipDiscountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root rather than the
    // parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.popup_vip_discount_dialog_layout, parent, false);
    // A true flag with a null parent throws at addView, so parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipDiscountDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view; the last id tried is reported.
    int id;
    // Sixteen lookups in field order, and only the first missing id is ever reported; with buy_bt
    // absent, for example, the break leaves id at R.id.buy_bt and cancle_bt onward is never tried.
    missingId: {
      id = R.id.bg_frame_1;
      FrameLayout bgFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (bgFrame1 == null) {
        break missingId;
      }

      id = R.id.bg_frame_2;
      LinearLayout bgFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (bgFrame2 == null) {
        break missingId;
      }

      id = R.id.buy_bt;
      MTextView buyBt = ViewBindings.findChildViewById(rootView, id);
      if (buyBt == null) {
        break missingId;
      }

      id = R.id.cancle_bt;
      MTextView cancleBt = ViewBindings.findChildViewById(rootView, id);
      if (cancleBt == null) {
        break missingId;
      }

      id = R.id.card_bg_1;
      View cardBg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardBg1 == null) {
        break missingId;
      }

      id = R.id.card_bg_2;
      View cardBg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBg2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price_summary_tv;
      MTextView priceSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      MTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      MTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      MTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.timer_icon;
      ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      MTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.timer_view;
      LinearLayout timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null, which is what the @NonNull fields
      // rely on.
      return new PopupVipDiscountDialogLayoutBinding((FrameLayout) rootView, bgFrame1, bgFrame2,
          buyBt, cancleBt, cardBg1, cardBg2, icon, priceSummaryTv, priceTv, summaryTv, tagTv,
          timerIcon, timerTv, timerView, tipsTv, titleTv);
    }
    // getResourceName turns the numeric id back into a package:type/entry name, such as
    // package:id/timer_tv, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
