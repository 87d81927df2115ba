/*
 * Gives typed access to the views of the pw_data_week_card layout. inflate loads the layout and
 * passes its root to bind, which resolves thirteen child views by id in a fixed order. It builds
 * the immutable holder only when every lookup succeeds; otherwise it throws an error that names
 * the first id it could not find. The root view itself serves as pwDataWeekRootLl, so the layout's
 * top element must be a LinearLayout. Callers then read the public final fields directly.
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
import com.solbevio.view.HorizontalProgressBar;

public final class PwDataWeekCardBinding implements ViewBinding {
  /**
   * The same object as pwDataWeekRootLl, kept private and handed out through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same instance.
   */
  @NonNull
  public final LinearLayout pwDataWeekRootLl;

  @NonNull
  public final FrameLayout pwStatusImgFl;

  @NonNull
  public final ImageView pwStatusImgIv;

  @NonNull
  public final MTextView pwStatusValueSetTv;

  @NonNull
  public final MTextView pwStatusValueTv;

  @NonNull
  public final HorizontalProgressBar pwWeekProgress;

  @NonNull
  public final FrameLayout pwWeekTisFl;

  @NonNull
  public final ImageView pwWeekTisIv;

  @NonNull
  public final LinearLayout pwWeekValueLl;

  @NonNull
  public final MTextView pwWeekValueTv;

  @NonNull
  public final MTextView pwYuceDateTipsTv;

  @NonNull
  public final MTextView pwYuceDateValueTv;

  @NonNull
  public final MTextView pwYuchanDateTipsTv;

  @NonNull
  public final MTextView pwYuchanDateValueTv;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null. It only
   * stores references and never touches the views.
   */
  private PwDataWeekCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pwDataWeekRootLl, @NonNull FrameLayout pwStatusImgFl,
      @NonNull ImageView pwStatusImgIv, @NonNull MTextView pwStatusValueSetTv,
      @NonNull MTextView pwStatusValueTv, @NonNull HorizontalProgressBar pwWeekProgress,
      @NonNull FrameLayout pwWeekTisFl, @NonNull ImageView pwWeekTisIv,
      @NonNull LinearLayout pwWeekValueLl, @NonNull MTextView pwWeekValueTv,
      @NonNull MTextView pwYuceDateTipsTv, @NonNull MTextView pwYuceDateValueTv,
      @NonNull MTextView pwYuchanDateTipsTv, @NonNull MTextView pwYuchanDateValueTv) {
    this.rootView = rootView;
    this.pwDataWeekRootLl = pwDataWeekRootLl;
    this.pwStatusImgFl = pwStatusImgFl;
    this.pwStatusImgIv = pwStatusImgIv;
    this.pwStatusValueSetTv = pwStatusValueSetTv;
    this.pwStatusValueTv = pwStatusValueTv;
    this.pwWeekProgress = pwWeekProgress;
    this.pwWeekTisFl = pwWeekTisFl;
    this.pwWeekTisIv = pwWeekTisIv;
    this.pwWeekValueLl = pwWeekValueLl;
    this.pwWeekValueTv = pwWeekValueTv;
    this.pwYuceDateTipsTv = pwYuceDateTipsTv;
    this.pwYuceDateValueTv = pwYuceDateValueTv;
    this.pwYuchanDateTipsTv = pwYuchanDateTipsTv;
    this.pwYuchanDateValueTv = pwYuchanDateValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwDataWeekCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwDataWeekCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root rather than
    // the parent, then adds the root by hand below. The parent is still passed so its layout
    // params apply. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pw_data_week_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwDataWeekCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException, not with the missing-view error.
      LinearLayout pwDataWeekRootLl = (LinearLayout) rootView;

      // The lookups run in this order, so when several views are absent the error names the
      // earliest one. For example, if pw_week_progress and pw_week_tis_iv are both missing, id
      // still holds R.id.pw_week_progress when the block is left.
      id = R.id.pw_status_img_fl;
      FrameLayout pwStatusImgFl = ViewBindings.findChildViewById(rootView, id);
      if (pwStatusImgFl == null) {
        break missingId;
      }

      id = R.id.pw_status_img_iv;
      ImageView pwStatusImgIv = ViewBindings.findChildViewById(rootView, id);
      if (pwStatusImgIv == null) {
        break missingId;
      }

      id = R.id.pw_status_value_set_tv;
      MTextView pwStatusValueSetTv = ViewBindings.findChildViewById(rootView, id);
      if (pwStatusValueSetTv == null) {
        break missingId;
      }

      id = R.id.pw_status_value_tv;
      MTextView pwStatusValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pwStatusValueTv == null) {
        break missingId;
      }

      // HorizontalProgressBar comes from the com.solbevio.view package rather than the platform
      // widgets, so the layout element with this id must be that exact class for the assignment to
      // hold.
      id = R.id.pw_week_progress;
      HorizontalProgressBar pwWeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (pwWeekProgress == null) {
        break missingId;
      }

      id = R.id.pw_week_tis_fl;
      FrameLayout pwWeekTisFl = ViewBindings.findChildViewById(rootView, id);
      if (pwWeekTisFl == null) {
        break missingId;
      }

      id = R.id.pw_week_tis_iv;
      ImageView pwWeekTisIv = ViewBindings.findChildViewById(rootView, id);
      if (pwWeekTisIv == null) {
        break missingId;
      }

      id = R.id.pw_week_value_ll;
      LinearLayout pwWeekValueLl = ViewBindings.findChildViewById(rootView, id);
      if (pwWeekValueLl == null) {
        break missingId;
      }

      id = R.id.pw_week_value_tv;
      MTextView pwWeekValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pwWeekValueTv == null) {
        break missingId;
      }

      id = R.id.pw_yuce_date_tips_tv;
      MTextView pwYuceDateTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pwYuceDateTipsTv == null) {
        break missingId;
      }

      id = R.id.pw_yuce_date_value_tv;
      MTextView pwYuceDateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pwYuceDateValueTv == null) {
        break missingId;
      }

      id = R.id.pw_yuchan_date_tips_tv;
      MTextView pwYuchanDateTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pwYuchanDateTipsTv == null) {
        break missingId;
      }

      id = R.id.pw_yuchan_date_value_tv;
      MTextView pwYuchanDateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pwYuchanDateValueTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. rootView is passed twice, once
      // as the binding root and once as pwDataWeekRootLl.
      return new PwDataWeekCardBinding((LinearLayout) rootView, pwDataWeekRootLl, pwStatusImgFl,
          pwStatusImgIv, pwStatusValueSetTv, pwStatusValueTv, pwWeekProgress, pwWeekTisFl,
          pwWeekTisIv, pwWeekValueLl, pwWeekValueTv, pwYuceDateTipsTv, pwYuceDateValueTv,
          pwYuchanDateTipsTv, pwYuchanDateValueTv);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/pw_week_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
