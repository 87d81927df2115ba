/*
 * Wraps the weight card guide layout and gives typed access to its LinearLayout root and six more
 * view fields. The root is also exposed as weightInfoCard. An inflate overload inflates the layout
 * and hands its root to bind, or callers pass an existing view to bind. bind finds each child by
 * id and throws a NullPointerException naming the first id that is absent.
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
import com.solbevio.btcontrol.widget.LevelView;
import com.solbevio.code.view.MTextView;

/**
 * Holds only non-null, final view references, because the private constructor is reachable only
 * through bind after all lookups succeed.
 */
public final class HomeWeightCardGuideImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataHideIcon;

  /**
   * Refers to the same object as rootView; bind assigns the cast root here rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout weightInfoCard;

  @NonNull
  public final LevelView weightLevel;

  @NonNull
  public final MTextView weightTimeStampTv;

  @NonNull
  public final MTextView weightUnitTv;

  @NonNull
  public final RelativeLayout weightValueRl;

  @NonNull
  public final MTextView weightValueTv;

  private HomeWeightCardGuideImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataHideIcon, @NonNull LinearLayout weightInfoCard,
      @NonNull LevelView weightLevel, @NonNull MTextView weightTimeStampTv,
      @NonNull MTextView weightUnitTv, @NonNull RelativeLayout weightValueRl,
      @NonNull MTextView weightValueTv) {
    this.rootView = rootView;
    this.dataHideIcon = dataHideIcon;
    this.weightInfoCard = weightInfoCard;
    this.weightLevel = weightLevel;
    this.weightTimeStampTv = weightTimeStampTv;
    this.weightUnitTv = weightUnitTv;
    this.weightValueRl = weightValueRl;
    this.weightValueTv = weightValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeightCardGuideImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWeightCardGuideImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_weight_card_guide_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWeightCardGuideImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means one lookup returned null; id then still holds that
    // lookup's id for the message below.
    missingId: {
      id = R.id.data_hide_icon;
      ImageView dataHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataHideIcon == null) {
        break missingId;
      }

      // The root is cast before the next lookup, so a root that is not a LinearLayout fails here
      // with ClassCastException before any later id is checked.
      LinearLayout weightInfoCard = (LinearLayout) rootView;

      id = R.id.weight_level;
      LevelView weightLevel = ViewBindings.findChildViewById(rootView, id);
      if (weightLevel == null) {
        break missingId;
      }

      id = R.id.weight_time_stamp_tv;
      MTextView weightTimeStampTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTimeStampTv == null) {
        break missingId;
      }

      id = R.id.weight_unit_tv;
      MTextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      id = R.id.weight_value_rl;
      RelativeLayout weightValueRl = ViewBindings.findChildViewById(rootView, id);
      if (weightValueRl == null) {
        break missingId;
      }

      id = R.id.weight_value_tv;
      MTextView weightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTv == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed; the root is cast a second time for the
      // rootView parameter.
      return new HomeWeightCardGuideImgBinding((LinearLayout) rootView, dataHideIcon,
          weightInfoCard, weightLevel, weightTimeStampTv, weightUnitTv, weightValueRl,
          weightValueTv);
    }
    // Resolves the id that was last assigned, which is the one whose view was not found, into a
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
