/*
 * Binds the weight-status screen layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up each required view by id, wraps the five
 * included sub-layouts in their own binding classes and returns one object holding all of them. If
 * any view is absent, bind throws a NullPointerException naming the first missing id, so a caller
 * gets either a complete binding or none. The root view is exposed through getRoot and must be a
 * FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ActivityWeightStatusBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which is what the
   * hosting screen attaches.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout commonTitleLl;

  @NonNull
  public final MTextView confirmButton;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Nested binding for an included layout. The views inside the include are reached through this
   * object's own fields, not as fields of this class.
   */
  @NonNull
  public final WeightStatusFeelLayoutBinding feelLayout;

  @NonNull
  public final View keyboardVisibilityView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final WeightStatusRemarkLayoutBinding remarkLayout;

  @NonNull
  public final WeightStatusShitLayoutBinding shitLayout;

  @NonNull
  public final WeightStatusSpecialLayoutBinding specialLayout;

  @NonNull
  public final WeightStatusSportLayoutBinding sportLayout;

  @NonNull
  public final MTextView titleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the binding.
   */
  private ActivityWeightStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull RelativeLayout commonTitleLl, @NonNull MTextView confirmButton,
      @NonNull ImageView deleteIcon, @NonNull WeightStatusFeelLayoutBinding feelLayout,
      @NonNull View keyboardVisibilityView, @NonNull LinearLayout mainLayout,
      @NonNull WeightStatusRemarkLayoutBinding remarkLayout,
      @NonNull WeightStatusShitLayoutBinding shitLayout,
      @NonNull WeightStatusSpecialLayoutBinding specialLayout,
      @NonNull WeightStatusSportLayoutBinding sportLayout, @NonNull MTextView titleText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.commonTitleLl = commonTitleLl;
    this.confirmButton = confirmButton;
    this.deleteIcon = deleteIcon;
    this.feelLayout = feelLayout;
    this.keyboardVisibilityView = keyboardVisibilityView;
    this.mainLayout = mainLayout;
    this.remarkLayout = remarkLayout;
    this.shitLayout = shitLayout;
    this.specialLayout = specialLayout;
    this.sportLayout = sportLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout params and the
    // explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_weight_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightStatusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding exactly the absent
    // view's id and skips the constructor. Lookups run in a fixed order: if both backImg and
    // titleText were missing, only backImg would be reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.common_title_ll;
      RelativeLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLl == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.feel_layout;
      // An included layout is found as a plain View by the id on its include tag and then bound
      // separately. That nested bind can throw its own exception for views missing inside the
      // include.
      View feelLayout = ViewBindings.findChildViewById(rootView, id);
      if (feelLayout == null) {
        break missingId;
      }
      WeightStatusFeelLayoutBinding binding_feelLayout = WeightStatusFeelLayoutBinding.bind(feelLayout);

      id = R.id.keyboardVisibilityView;
      View keyboardVisibilityView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardVisibilityView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      View remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }
      WeightStatusRemarkLayoutBinding binding_remarkLayout = WeightStatusRemarkLayoutBinding.bind(remarkLayout);

      id = R.id.shit_layout;
      View shitLayout = ViewBindings.findChildViewById(rootView, id);
      if (shitLayout == null) {
        break missingId;
      }
      WeightStatusShitLayoutBinding binding_shitLayout = WeightStatusShitLayoutBinding.bind(shitLayout);

      id = R.id.special_layout;
      View specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }
      WeightStatusSpecialLayoutBinding binding_specialLayout = WeightStatusSpecialLayoutBinding.bind(specialLayout);

      id = R.id.sport_layout;
      View sportLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLayout == null) {
        break missingId;
      }
      WeightStatusSportLayoutBinding binding_sportLayout = WeightStatusSportLayoutBinding.bind(sportLayout);

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not this method's NullPointerException, if the
      // inflated root is not a FrameLayout.
      return new ActivityWeightStatusBinding((FrameLayout) rootView, backImg, commonTitleLl,
          confirmButton, deleteIcon, binding_feelLayout, keyboardVisibilityView, mainLayout,
          binding_remarkLayout, binding_shitLayout, binding_specialLayout, binding_sportLayout,
          titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
