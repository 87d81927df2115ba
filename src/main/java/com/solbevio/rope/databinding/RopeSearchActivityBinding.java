/*
 * Binds the rope_search_activity layout, a LinearLayout root, to twenty typed fields: four
 * ImageViews, ten MTextViews, a RecyclerView, a RippleView, and two LinearLayout and two
 * RelativeLayout containers. Callers get an instance from either inflate overload or from bind on
 * an existing tree, and both paths end in bind. bind checks every child in a fixed order before
 * the private constructor runs. The holder only stores references and sets no visibility, adapter
 * or text itself. A missing child produces a NullPointerException naming the first absent id.
 */
package com.solbevio.rope.databinding;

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
import com.solbevio.rope.R;
import com.solbevio.view.RippleView;

public final class RopeSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView connectingIcon;

  /**
   * Typed as RecyclerView, so the view under device_list must be one. Otherwise bind fails on the
   * cast rather than on the null check.
   */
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

  /**
   * RippleView is imported from com.solbevio.view, a different package from the
   * com.solbevio.code.view one that MTextView comes from.
   */
  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final MTextView searchDoneInfoTv;

  @NonNull
  public final MTextView searchDoneTv;

  /**
   * The four containers (searchDoneView, searchNoneView, searchOtherView, searchingView) are typed
   * by their concrete layout classes. Changing a container's class in the layout therefore
   * requires changing both its field and the matching lookup type in bind.
   */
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
   * Argument order must match the call at the end of bind exactly. Most arguments share a type, so
   * swapping two MTextView or ImageView arguments would still compile and silently bind the wrong
   * child.
   */
  private RopeSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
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
  public static RopeSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked, is done by the explicit addView
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.rope_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeSearchActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the field order, so the reported id is the earliest missing one in this
      // sequence, not in the layout file.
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

      // Reached only when all twenty lookups returned non-null. The rootView cast is the last
      // point where bind can fail.
      return new RopeSearchActivityBinding((LinearLayout) rootView, backImg, connectingIcon,
          deviceList, emptyIcon, emptyTv, helpTv, researchTv, rippleView, searchDoneInfoTv,
          searchDoneTv, searchDoneView, searchInfoTv, searchNoneTv, searchNoneView, searchOtherTv,
          searchOtherView, searchTitleTv, searchingView, searchingWearableIcon, timerTv);
    }
    // For example, if device_list is absent the message names that id in package:id/entry form,
    // even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
