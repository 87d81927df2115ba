/*
 * Binds the activity_mandatory_upgrade layout, a FrameLayout root whose descendants include four
 * CustomTextView fields and a LinearLayout upgradeUsually. inflate creates the tree and passes it
 * to bind. bind checks the five ids in the order upgrade_cancle, upgrade_mandatory, upgrade_sure,
 * upgrade_tip, upgrade_usually, and returns a binding only when all five resolve.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

public final class ActivityMandatoryUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView upgradeCancle;

  @NonNull
  public final CustomTextView upgradeMandatory;

  @NonNull
  public final CustomTextView upgradeSure;

  @NonNull
  public final CustomTextView upgradeTip;

  @NonNull
  public final LinearLayout upgradeUsually;

  private ActivityMandatoryUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView upgradeCancle, @NonNull CustomTextView upgradeMandatory,
      @NonNull CustomTextView upgradeSure, @NonNull CustomTextView upgradeTip,
      @NonNull LinearLayout upgradeUsually) {
    this.rootView = rootView;
    this.upgradeCancle = upgradeCancle;
    this.upgradeMandatory = upgradeMandatory;
    this.upgradeSure = upgradeSure;
    this.upgradeTip = upgradeTip;
    this.upgradeUsually = upgradeUsually;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMandatoryUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the new root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMandatoryUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this method itself decides, after inflation, whether
    // to add the root to parent.
    View root = inflater.inflate(R.layout.activity_mandatory_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMandatoryUpgradeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // The labelled block turns each failed lookup into a jump to the throw below. The block can be
    // left only through break, since its last statement returns.
    missingId: {
      id = R.id.upgrade_cancle;
      CustomTextView upgradeCancle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCancle == null) {
        break missingId;
      }

      id = R.id.upgrade_mandatory;
      CustomTextView upgradeMandatory = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMandatory == null) {
        break missingId;
      }

      id = R.id.upgrade_sure;
      CustomTextView upgradeSure = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSure == null) {
        break missingId;
      }

      id = R.id.upgrade_tip;
      CustomTextView upgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTip == null) {
        break missingId;
      }

      id = R.id.upgrade_usually;
      // As the last lookup, upgrade_usually is reported missing only when all four text views were
      // found.
      LinearLayout upgradeUsually = ViewBindings.findChildViewById(rootView, id);
      if (upgradeUsually == null) {
        break missingId;
      }

      return new ActivityMandatoryUpgradeBinding((FrameLayout) rootView, upgradeCancle,
          upgradeMandatory, upgradeSure, upgradeTip, upgradeUsually);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/upgrade_tip
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
