/*
 * Wraps the body circumference record layout, whose root is a FrameLayout, and keeps typed
 * references to seven of its children: a text view, two image views, two RecyclerViews, a
 * RelativeLayout and a FrameLayout. inflate creates the tree from
 * R.layout.fragments_body_circumference_record and hands it to bind. bind resolves every child in
 * a fixed order and builds the binding only if all seven are found. A missing child ends binding
 * with a NullPointerException naming its resource id, so code holding an instance can use every
 * field without null checks.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FragmentsBodyCircumferenceRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView addRecordTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView cardViewRv;

  @NonNull
  public final RecyclerView contentViewRv;

  @NonNull
  public final RelativeLayout startAddBt;

  @NonNull
  public final FrameLayout topLl;

  @NonNull
  public final ImageView vipIv;

  private FragmentsBodyCircumferenceRecordBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView addRecordTv, @NonNull ImageView backImg, @NonNull RecyclerView cardViewRv,
      @NonNull RecyclerView contentViewRv, @NonNull RelativeLayout startAddBt,
      @NonNull FrameLayout topLl, @NonNull ImageView vipIv) {
    this.rootView = rootView;
    this.addRecordTv = addRecordTv;
    this.backImg = backImg;
    this.cardViewRv = cardViewRv;
    this.contentViewRv = contentViewRv;
    this.startAddBt = startAddBt;
    this.topLl = topLl;
    this.vipIv = vipIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsBodyCircumferenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsBodyCircumferenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps attaching separate from inflation.
    // With attachToParent true the parent argument is required, as addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragments_body_circumference_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsBodyCircumferenceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first absent view. If card_view_rv is
      // missing, add_record_tv and backImg have been found, id still holds R.id.card_view_rv, and
      // the message names that entry.
      id = R.id.add_record_tv;
      MTextView addRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (addRecordTv == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.card_view_rv;
      // card_view_rv and content_view_rv are looked up separately, so the layout needs both
      // RecyclerViews under their own ids.
      RecyclerView cardViewRv = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRv == null) {
        break missingId;
      }

      id = R.id.content_view_rv;
      RecyclerView contentViewRv = ViewBindings.findChildViewById(rootView, id);
      if (contentViewRv == null) {
        break missingId;
      }

      id = R.id.start_add_bt;
      RelativeLayout startAddBt = ViewBindings.findChildViewById(rootView, id);
      if (startAddBt == null) {
        break missingId;
      }

      id = R.id.top_ll;
      FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new FragmentsBodyCircumferenceRecordBinding((FrameLayout) rootView, addRecordTv,
          backImg, cardViewRv, contentViewRv, startAddBt, topLl, vipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
