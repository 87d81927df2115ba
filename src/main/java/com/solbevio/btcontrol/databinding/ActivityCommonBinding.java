/*
 * Binds the common activity frame whose root is a SildingFinishLayout, exposing a back image, two
 * title text views, three LinearLayouts and the root again under a second name. inflate creates
 * the view tree and bind resolves six children by id under the root. If one is absent, bind throws
 * a NullPointerException naming the first such id. The sliding layout is not looked up but taken
 * directly from the root.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.SildingFinishLayout;
import com.solbevio.view.text.CustomTextView;

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final SildingFinishLayout rootView;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final CustomTextView commonMiddleText;

  @NonNull
  public final CustomTextView commonRightText;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final LinearLayout parentview;

  /**
   * Same object as rootView: bind assigns the cast root here, so getRoot() and slideLayout always
   * return one instance.
   */
  @NonNull
  public final SildingFinishLayout slideLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only bind calls this, after every looked-up child has been found, so no field here is ever
   * null.
   */
  private ActivityCommonBinding(@NonNull SildingFinishLayout rootView,
      @NonNull ImageView commonBack, @NonNull CustomTextView commonMiddleText,
      @NonNull CustomTextView commonRightText, @NonNull LinearLayout contentLinearLayout,
      @NonNull LinearLayout parentview, @NonNull SildingFinishLayout slideLayout,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonMiddleText = commonMiddleText;
    this.commonRightText = commonRightText;
    this.contentLinearLayout = contentLinearLayout;
    this.parentview = parentview;
    this.slideLayout = slideLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public SildingFinishLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually, so bind always receives the layout root
    // itself. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.common_back;
      ImageView commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_middle_text;
      CustomTextView commonMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (commonMiddleText == null) {
        break missingId;
      }

      id = R.id.common_right_text;
      CustomTextView commonRightText = ViewBindings.findChildViewById(rootView, id);
      if (commonRightText == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.parentview;
      LinearLayout parentview = ViewBindings.findChildViewById(rootView, id);
      if (parentview == null) {
        break missingId;
      }

      // No lookup happens for slideLayout, so it can never send control to the missing-id path. At
      // this point id still holds R.id.parentview, but it is overwritten before the next check.
      SildingFinishLayout slideLayout = (SildingFinishLayout) rootView;

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is cast to SildingFinishLayout for both rootView and slideLayout; a root of
      // another type throws ClassCastException before any binding exists.
      return new ActivityCommonBinding((SildingFinishLayout) rootView, commonBack, commonMiddleText,
          commonRightText, contentLinearLayout, parentview, slideLayout, titleLayout);
    }
    // For example, with common_back and both title text views present but contentLinearLayout
    // absent, id is R.id.contentLinearLayout here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
