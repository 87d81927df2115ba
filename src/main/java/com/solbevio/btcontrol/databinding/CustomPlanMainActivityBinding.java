/*
 * Binds the main custom plan screen: a FrameLayout root with week tabs, a days_of_week row,
 * navigation icons, a buy button, a vipExpiredView container, and four nested panels held as their
 * own bindings. bind walks the ids in a fixed order. For each nested panel it first finds the
 * panel's root by id and then hands it to that panel's own bind, so the whole tree is resolved in
 * one pass. Callers reach nested children through fields such as customPlanGetFailLayout.retryBt
 * rather than searching again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class CustomPlanMainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView buyVipBt2;

  /**
   * This is a nested binding for the included panel; its own fields, not this class, hold that
   * panel's child views.
   */
  @NonNull
  public final CustomPlanCompeleteLayoutBinding customPlanCompeleteLayout;

  @NonNull
  public final CustomPlanDayDetailInfoLayoutBinding customPlanDayDetailInfoLayout;

  @NonNull
  public final CustomPlanGetFailLayoutBinding customPlanGetFailLayout;

  @NonNull
  public final CustomPlanVipExpiredLayoutBinding customPlanVipExpiredLayout;

  @NonNull
  public final LinearLayout daysOfWeek;

  @NonNull
  public final MTextView lastWeekTab;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final MTextView nextWeekTab;

  @NonNull
  public final MTextView thisWeekTab;

  /**
   * This view is looked up by R.id.vip_expired_view, an id different from that of the nested
   * customPlanVipExpiredLayout, so the two fields refer to separate views.
   */
  @NonNull
  public final LinearLayout vipExpiredView;

  private CustomPlanMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull MTextView buyVipBt2,
      @NonNull CustomPlanCompeleteLayoutBinding customPlanCompeleteLayout,
      @NonNull CustomPlanDayDetailInfoLayoutBinding customPlanDayDetailInfoLayout,
      @NonNull CustomPlanGetFailLayoutBinding customPlanGetFailLayout,
      @NonNull CustomPlanVipExpiredLayoutBinding customPlanVipExpiredLayout,
      @NonNull LinearLayout daysOfWeek, @NonNull MTextView lastWeekTab, @NonNull ImageView moreIcon,
      @NonNull MTextView nextWeekTab, @NonNull MTextView thisWeekTab,
      @NonNull LinearLayout vipExpiredView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.buyVipBt2 = buyVipBt2;
    this.customPlanCompeleteLayout = customPlanCompeleteLayout;
    this.customPlanDayDetailInfoLayout = customPlanDayDetailInfoLayout;
    this.customPlanGetFailLayout = customPlanGetFailLayout;
    this.customPlanVipExpiredLayout = customPlanVipExpiredLayout;
    this.daysOfWeek = daysOfWeek;
    this.lastWeekTab = lastWeekTab;
    this.moreIcon = moreIcon;
    this.nextWeekTab = nextWeekTab;
    this.thisWeekTab = thisWeekTab;
    this.vipExpiredView = vipExpiredView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the addView below does it when attachToParent is true. So
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.custom_plan_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanMainActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the id being searched. The exception therefore names the first missing view in the order
    // below.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.buy_vip_bt2;
      MTextView buyVipBt2 = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBt2 == null) {
        break missingId;
      }

      // The included panel is first looked up as a plain View, so its absence is reported under
      // the include id. Only a view that was found is passed on to the nested binding.
      id = R.id.custom_plan_compelete_layout;
      View customPlanCompeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPlanCompeleteLayout == null) {
        break missingId;
      }
      CustomPlanCompeleteLayoutBinding binding_customPlanCompeleteLayout = CustomPlanCompeleteLayoutBinding.bind(customPlanCompeleteLayout);

      id = R.id.custom_plan_day_detail_info_layout;
      View customPlanDayDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPlanDayDetailInfoLayout == null) {
        break missingId;
      }
      CustomPlanDayDetailInfoLayoutBinding binding_customPlanDayDetailInfoLayout = CustomPlanDayDetailInfoLayoutBinding.bind(customPlanDayDetailInfoLayout);

      id = R.id.custom_plan_get_fail_layout;
      View customPlanGetFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPlanGetFailLayout == null) {
        break missingId;
      }
      // A get fail panel that is found but lacks, for example, retry_bt throws from
      // CustomPlanGetFailLayoutBinding.bind with that child's name. In that case none of the ids
      // after this one are searched.
      CustomPlanGetFailLayoutBinding binding_customPlanGetFailLayout = CustomPlanGetFailLayoutBinding.bind(customPlanGetFailLayout);

      id = R.id.custom_plan_vip_expired_layout;
      View customPlanVipExpiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPlanVipExpiredLayout == null) {
        break missingId;
      }
      CustomPlanVipExpiredLayoutBinding binding_customPlanVipExpiredLayout = CustomPlanVipExpiredLayoutBinding.bind(customPlanVipExpiredLayout);

      id = R.id.days_of_week;
      LinearLayout daysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeek == null) {
        break missingId;
      }

      id = R.id.last_week_tab;
      MTextView lastWeekTab = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekTab == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.next_week_tab;
      MTextView nextWeekTab = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekTab == null) {
        break missingId;
      }

      id = R.id.this_week_tab;
      MTextView thisWeekTab = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekTab == null) {
        break missingId;
      }

      id = R.id.vip_expired_view;
      LinearLayout vipExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredView == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed, and the root cast requires the
      // layout to be a FrameLayout.
      return new CustomPlanMainActivityBinding((FrameLayout) rootView, backImg, buyVipBt2,
          binding_customPlanCompeleteLayout, binding_customPlanDayDetailInfoLayout,
          binding_customPlanGetFailLayout, binding_customPlanVipExpiredLayout, daysOfWeek,
          lastWeekTab, moreIcon, nextWeekTab, thisWeekTab, vipExpiredView);
    }
    // Resource names come back in package:type/entry form, so the message identifies the missing
    // view even though only its int id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
