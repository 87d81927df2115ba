/*
 * Binds the discount_activity_dialog view tree, whose root is a RelativeLayout, to fifteen typed
 * fields. These are two image views, nine MTextViews, three LinearLayout containers and a
 * GoalCompleteParticleEffect view. inflate always defers to bind, and bind is the only caller of
 * the private constructor, so a binding exists only when all fifteen children were found. The
 * fields are final and assigned once, and callers read them directly.
 */
package com.solbevio.view.databinding;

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

import com.solbevio.code.view.MTextView;
import com.solbevio.view.GoalCompleteParticleEffect;
import com.solbevio.view.R;

public final class DiscountActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MTextView codeTv;

  @NonNull
  public final MTextView confirmButton;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final MTextView discountTv;

  @NonNull
  public final MTextView hourTv;

  @NonNull
  public final MTextView minuteTv;

  @NonNull
  public final MTextView offTv;

  @NonNull
  public final GoalCompleteParticleEffect particleEffectView;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final LinearLayout recentLl;

  @NonNull
  public final MTextView secondTv;

  @NonNull
  public final MTextView sourceTv;

  @NonNull
  public final MTextView timeTv;

  private DiscountActivityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkbox, @NonNull ImageView closeIv, @NonNull MTextView codeTv,
      @NonNull MTextView confirmButton, @NonNull LinearLayout containerLl,
      @NonNull MTextView discountTv, @NonNull MTextView hourTv, @NonNull MTextView minuteTv,
      @NonNull MTextView offTv, @NonNull GoalCompleteParticleEffect particleEffectView,
      @NonNull LinearLayout priceLl, @NonNull LinearLayout recentLl, @NonNull MTextView secondTv,
      @NonNull MTextView sourceTv, @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.closeIv = closeIv;
    this.codeTv = codeTv;
    this.confirmButton = confirmButton;
    this.containerLl = containerLl;
    this.discountTv = discountTv;
    this.hourTv = hourTv;
    this.minuteTv = minuteTv;
    this.offTv = offTv;
    this.particleEffectView = particleEffectView;
    this.priceLl = priceLl;
    this.recentLl = recentLl;
    this.secondTv = secondTv;
    this.sourceTv = sourceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no container to produce parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView runs just when attachToParent is true,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountActivityDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order from checkbox to time_tv; when several views are absent, only
    // the first in that order is reported.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.code_tv;
      MTextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      MTextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      MTextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      MTextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.off_tv;
      MTextView offTv = ViewBindings.findChildViewById(rootView, id);
      if (offTv == null) {
        break missingId;
      }

      id = R.id.particle_effect_view;
      // The generic lookup is cast to GoalCompleteParticleEffect at this assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      GoalCompleteParticleEffect particleEffectView = ViewBindings.findChildViewById(rootView, id);
      if (particleEffectView == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.recent_ll;
      LinearLayout recentLl = ViewBindings.findChildViewById(rootView, id);
      if (recentLl == null) {
        break missingId;
      }

      id = R.id.second_tv;
      MTextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      MTextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; a root that is not a RelativeLayout fails this
      // cast.
      return new DiscountActivityDialogBinding((RelativeLayout) rootView, checkbox, closeIv,
          codeTv, confirmButton, containerLl, discountTv, hourTv, minuteTv, offTv,
          particleEffectView, priceLl, recentLl, secondTv, sourceTv, timeTv);
    }
    // getResourceName turns the saved id into its full resource name, for example
    // package:id/hour_tv when hour_tv was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
