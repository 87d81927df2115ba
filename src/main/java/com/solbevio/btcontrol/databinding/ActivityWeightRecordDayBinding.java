/*
 * Gives typed fields for eleven required views of the activity_weight_record_day layout under a
 * FrameLayout root. These are six MTextViews, two ImageViews, a RelativeLayout, a LinearLayout and
 * a RecyclerView. inflate builds the view tree, optionally adds it to a parent, and passes the
 * root to bind. bind resolves the ids in the same order as the fields and either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * This class holds all view objects used in {@code activity_weight_record_day.xml}
 */
public final class ActivityWeightRecordDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView axungeType;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MTextView cancelBt;

  @NonNull
  public final RelativeLayout commonTitleLl;

  @NonNull
  public final LinearLayout deleteBtView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final MTextView deleteSureBt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTextView selectAllBt;

  @NonNull
  public final MTextView titleText;

  @NonNull
  public final MTextView weightType;

  /**
   * Takes the views in the same order bind finds them. Six parameters are MTextView, so swapping
   * two of them still compiles and silently misassigns fields.
   */
  private ActivityWeightRecordDayBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView axungeType, @NonNull ImageView backImg, @NonNull MTextView cancelBt,
      @NonNull RelativeLayout commonTitleLl, @NonNull LinearLayout deleteBtView,
      @NonNull ImageView deleteIcon, @NonNull MTextView deleteSureBt,
      @NonNull RecyclerView recyclerView, @NonNull MTextView selectAllBt,
      @NonNull MTextView titleText, @NonNull MTextView weightType) {
    this.rootView = rootView;
    this.axungeType = axungeType;
    this.backImg = backImg;
    this.cancelBt = cancelBt;
    this.commonTitleLl = commonTitleLl;
    this.deleteBtView = deleteBtView;
    this.deleteIcon = deleteIcon;
    this.deleteSureBt = deleteSureBt;
    this.recyclerView = recyclerView;
    this.selectAllBt = selectAllBt;
    this.titleText = titleText;
    this.weightType = weightType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which callers must attach themselves when inflate did not add
    // it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityWeightRecordDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightRecordDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root instead of the parent, which
    // bind needs for its FrameLayout cast.
    View root = inflater.inflate(R.layout.activity_weight_record_day, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightRecordDayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks to the throw below with id still naming that view. For
    // example, if cancel_bt and weightType are both absent, the error names cancel_bt because it
    // is checked third.
    missingId: {
      id = R.id.axungeType;
      // A view with this id but of another type fails the implicit cast here with
      // ClassCastException rather than reaching the missing-id path.
      MTextView axungeType = ViewBindings.findChildViewById(rootView, id);
      if (axungeType == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      MTextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.common_title_ll;
      RelativeLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLl == null) {
        break missingId;
      }

      id = R.id.delete_bt_view;
      LinearLayout deleteBtView = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtView == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_sure_bt;
      MTextView deleteSureBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteSureBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all_bt;
      MTextView selectAllBt = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBt == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.weightType;
      MTextView weightType = ViewBindings.findChildViewById(rootView, id);
      if (weightType == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast requires the root to be a
      // FrameLayout.
      return new ActivityWeightRecordDayBinding((FrameLayout) rootView, axungeType, backImg,
          cancelBt, commonTitleLl, deleteBtView, deleteIcon, deleteSureBt, recyclerView, selectAllBt,
          titleText, weightType);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
