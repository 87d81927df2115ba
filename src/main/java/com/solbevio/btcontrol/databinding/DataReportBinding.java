/*
 * Binds the data_report layout to one object that holds typed references to its LinearLayout root
 * and fourteen child views, so callers never call findViewById themselves. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up each child by id and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. When every lookup
 * succeeds, bind passes all fifteen views to the private constructor. The fields are final and set
 * only there, so a binding is either complete or never created.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.CustomReportView;
import com.solbevio.view.FlowLayout;
import com.solbevio.view.RoundImageView;

public final class DataReportBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addWeightImgBt;

  @NonNull
  public final ImageView bodyStateEditBt;

  @NonNull
  public final MTextView bodyStateMsgTv;

  @NonNull
  public final LinearLayout bodyStatesView;

  @NonNull
  public final FlowLayout statesFlow;

  @NonNull
  public final MTextView timeStampTv;

  @NonNull
  public final RoundImageView weightImg;

  @NonNull
  public final LinearLayout weightInfoView;

  @NonNull
  public final ImageView weightLevelFaceIcon;

  @NonNull
  public final RelativeLayout weightLevelFaceView;

  @NonNull
  public final MTextView weightLevelTv;

  @NonNull
  public final CustomReportView weightLevelView;

  @NonNull
  public final MTextView weightUnitTv;

  @NonNull
  public final MTextView weightValueTv;

  private DataReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView addWeightImgBt,
      @NonNull ImageView bodyStateEditBt, @NonNull MTextView bodyStateMsgTv,
      @NonNull LinearLayout bodyStatesView, @NonNull FlowLayout statesFlow,
      @NonNull MTextView timeStampTv, @NonNull RoundImageView weightImg,
      @NonNull LinearLayout weightInfoView, @NonNull ImageView weightLevelFaceIcon,
      @NonNull RelativeLayout weightLevelFaceView, @NonNull MTextView weightLevelTv,
      @NonNull CustomReportView weightLevelView, @NonNull MTextView weightUnitTv,
      @NonNull MTextView weightValueTv) {
    this.rootView = rootView;
    this.addWeightImgBt = addWeightImgBt;
    this.bodyStateEditBt = bodyStateEditBt;
    this.bodyStateMsgTv = bodyStateMsgTv;
    this.bodyStatesView = bodyStatesView;
    this.statesFlow = statesFlow;
    this.timeStampTv = timeStampTv;
    this.weightImg = weightImg;
    this.weightInfoView = weightInfoView;
    this.weightLevelFaceIcon = weightLevelFaceIcon;
    this.weightLevelFaceView = weightLevelFaceView;
    this.weightLevelTv = weightLevelTv;
    this.weightLevelView = weightLevelView;
    this.weightUnitTv = weightUnitTv;
    this.weightValueTv = weightValueTv;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout. Callers pass it to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML produce no layout
   * parameters until a parent assigns some.
   */
  @NonNull
  public static DataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout parameters.
    // Attaching is then done by hand, so the returned view is always the inflated root and never
    // the parent.
    View root = inflater.inflate(R.layout.data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated here or elsewhere, as long as it is a LinearLayout that contains all
   * fourteen ids.
   */
  @NonNull
  public static DataReportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and goes to
    // the throw below.
    missingId: {
      id = R.id.add_weight_img_bt;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      ImageView addWeightImgBt = ViewBindings.findChildViewById(rootView, id);
      if (addWeightImgBt == null) {
        break missingId;
      }

      id = R.id.body_state_edit_bt;
      ImageView bodyStateEditBt = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateEditBt == null) {
        break missingId;
      }

      id = R.id.body_state_msg_tv;
      MTextView bodyStateMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyStateMsgTv == null) {
        break missingId;
      }

      id = R.id.body_states_view;
      LinearLayout bodyStatesView = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatesView == null) {
        break missingId;
      }

      id = R.id.states_flow;
      FlowLayout statesFlow = ViewBindings.findChildViewById(rootView, id);
      if (statesFlow == null) {
        break missingId;
      }

      id = R.id.time_stamp_tv;
      MTextView timeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTv == null) {
        break missingId;
      }

      id = R.id.weight_img;
      RoundImageView weightImg = ViewBindings.findChildViewById(rootView, id);
      if (weightImg == null) {
        break missingId;
      }

      id = R.id.weight_info_view;
      LinearLayout weightInfoView = ViewBindings.findChildViewById(rootView, id);
      if (weightInfoView == null) {
        break missingId;
      }

      id = R.id.weight_level_face_icon;
      ImageView weightLevelFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightLevelFaceIcon == null) {
        break missingId;
      }

      id = R.id.weight_level_face_view;
      RelativeLayout weightLevelFaceView = ViewBindings.findChildViewById(rootView, id);
      if (weightLevelFaceView == null) {
        break missingId;
      }

      id = R.id.weight_level_tv;
      MTextView weightLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (weightLevelTv == null) {
        break missingId;
      }

      id = R.id.weight_level_view;
      CustomReportView weightLevelView = ViewBindings.findChildViewById(rootView, id);
      if (weightLevelView == null) {
        break missingId;
      }

      id = R.id.weight_unit_tv;
      MTextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      id = R.id.weight_value_tv;
      MTextView weightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when every child
      // was found.
      return new DataReportBinding((LinearLayout) rootView, addWeightImgBt, bodyStateEditBt,
          bodyStateMsgTv, bodyStatesView, statesFlow, timeStampTv, weightImg, weightInfoView,
          weightLevelFaceIcon, weightLevelFaceView, weightLevelTv, weightLevelView, weightUnitTv,
          weightValueTv);
    }
    // At this point id still holds the lookup that failed. For example, if weight_img is absent,
    // the six earlier lookups succeed and the message carries the full resource name of
    // weight_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
