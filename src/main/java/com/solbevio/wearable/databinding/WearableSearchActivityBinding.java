/*
 * Holds direct references to the twenty named views of the search layout, so callers use them
 * without repeated id lookups. inflate builds R.layout.wearable_search_activity and hands its root
 * to bind. bind looks up each required view in a fixed order. It either builds the binding from
 * all of them or stops at the first missing one and throws. The private constructor only stores
 * what bind found, so every public field is set once and is non-null.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.RippleView;
import com.solbevio.wearable.R;

public final class WearableSearchActivityBinding implements ViewBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView connectingIcon;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final MTextView emptyTv;

  @NonNull
  public final MTextView helpTv;

  @NonNull
  public final MTextView researchTv;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final MTextView searchDoneInfoTv;

  @NonNull
  public final MTextView searchDoneTv;

  @NonNull
  public final LinearLayout searchDoneView;

  @NonNull
  public final MTextView searchInfoTv;

  @NonNull
  public final MTextView searchNoneTv;

  @NonNull
  public final RelativeLayout searchNoneView;

  @NonNull
  public final MTextView searchOtherTv;

  @NonNull
  public final LinearLayout searchOtherView;

  @NonNull
  public final MTextView searchTitleTv;

  @NonNull
  public final RelativeLayout searchingView;

  @NonNull
  public final ImageView searchingWearableIcon;

  @NonNull
  public final MTextView timerTv;

  /**
   * The layout's root, returned by getRoot; bind casts it to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private WearableSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView connectingIcon, @NonNull RecyclerView deviceList,
      @NonNull ImageView emptyIcon, @NonNull MTextView emptyTv, @NonNull MTextView helpTv,
      @NonNull MTextView researchTv, @NonNull RippleView rippleView,
      @NonNull MTextView searchDoneInfoTv, @NonNull MTextView searchDoneTv,
      @NonNull LinearLayout searchDoneView, @NonNull MTextView searchInfoTv,
      @NonNull MTextView searchNoneTv, @NonNull RelativeLayout searchNoneView,
      @NonNull MTextView searchOtherTv, @NonNull LinearLayout searchOtherView,
      @NonNull MTextView searchTitleTv, @NonNull RelativeLayout searchingView,
      @NonNull ImageView searchingWearableIcon, @NonNull MTextView timerTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.connectingIcon = connectingIcon;
    this.deviceList = deviceList;
    this.emptyIcon = emptyIcon;
    this.emptyTv = emptyTv;
    this.helpTv = helpTv;
    this.researchTv = researchTv;
    this.rippleView = rippleView;
    this.searchDoneInfoTv = searchDoneInfoTv;
    this.searchDoneTv = searchDoneTv;
    this.searchDoneView = searchDoneView;
    this.searchInfoTv = searchInfoTv;
    this.searchNoneTv = searchNoneTv;
    this.searchNoneView = searchNoneView;
    this.searchOtherTv = searchOtherTv;
    this.searchOtherView = searchOtherView;
    this.searchTitleTv = searchTitleTv;
    this.searchingView = searchingView;
    this.searchingWearableIcon = searchingWearableIcon;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearableSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when attachToParent is true. Passing parent
    // still lets the root's layout parameters be built for that parent type.
    View root = inflater.inflate(R.layout.wearable_search_activity, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true; otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a view missing from the layout throws here
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static WearableSearchActivityBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one
      // checked is reported; backImg is checked first.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.connecting_icon;
      ImageView connectingIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectingIcon == null) {
        break missingId;
      }

      id = R.id.device_list;
      // findChildViewById searches the views under rootView; assigning to a RecyclerView local
      // relies on the found view having that type.
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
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

      id = R.id.research_tv;
      MTextView researchTv = ViewBindings.findChildViewById(rootView, id);
      if (researchTv == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.search_done_info_tv;
      MTextView searchDoneInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (searchDoneInfoTv == null) {
        break missingId;
      }

      id = R.id.search_done_tv;
      MTextView searchDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (searchDoneTv == null) {
        break missingId;
      }

      id = R.id.search_done_view;
      LinearLayout searchDoneView = ViewBindings.findChildViewById(rootView, id);
      if (searchDoneView == null) {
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

      id = R.id.search_other_tv;
      MTextView searchOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (searchOtherTv == null) {
        break missingId;
      }

      id = R.id.search_other_view;
      LinearLayout searchOtherView = ViewBindings.findChildViewById(rootView, id);
      if (searchOtherView == null) {
        break missingId;
      }

      id = R.id.search_title_tv;
      MTextView searchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleTv == null) {
        break missingId;
      }

      id = R.id.searching_view;
      RelativeLayout searchingView = ViewBindings.findChildViewById(rootView, id);
      if (searchingView == null) {
        break missingId;
      }

      id = R.id.searching_wearable_icon;
      ImageView searchingWearableIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchingWearableIcon == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      MTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the root itself is never looked up,
      // only cast.
      return new WearableSearchActivityBinding((LinearLayout) rootView, backImg, connectingIcon,
          deviceList, emptyIcon, emptyTv, helpTv, researchTv, rippleView, searchDoneInfoTv,
          searchDoneTv, searchDoneView, searchInfoTv, searchNoneTv, searchNoneView, searchOtherTv,
          searchOtherView, searchTitleTv, searchingView, searchingWearableIcon, timerTv);
    }
    // Example: if only search_done_tv is absent, id is R.id.search_done_tv when the block exits,
    // and getResourceName gives its full name in package:id/search_done_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with that resource
    // name, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
