/*
 * Holds typed references to the views of the activity_shell_main layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree without attaching it, add it to the
 * given parent only when asked, and then pass it to bind. bind looks up eleven child views by id
 * and creates an instance only when every one is found. The fields are final and set once in the
 * private constructor, so an instance always refers to one complete view tree. A missing id stops
 * binding with an exception instead of returning a partly filled object.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

public final class ActivityShellMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainerFl;

  @NonNull
  public final MTextView agreeAndContinueToUseTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final MTextView disAgreeToUseTv;

  @NonNull
  public final ProgressBar loadPb;

  @NonNull
  public final CircleImageView okokLogo;

  @NonNull
  public final RelativeLayout okokLogoImg;

  @NonNull
  public final TextView okokText;

  @NonNull
  public final ScrollView permisSv;

  @NonNull
  public final LinearLayout permissionLl;

  @NonNull
  public final MTextView toProtocolTv;

  private ActivityShellMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerFl, @NonNull MTextView agreeAndContinueToUseTv,
      @NonNull LinearLayout contentLl, @NonNull MTextView disAgreeToUseTv,
      @NonNull ProgressBar loadPb, @NonNull CircleImageView okokLogo,
      @NonNull RelativeLayout okokLogoImg, @NonNull TextView okokText, @NonNull ScrollView permisSv,
      @NonNull LinearLayout permissionLl, @NonNull MTextView toProtocolTv) {
    this.rootView = rootView;
    this.adContainerFl = adContainerFl;
    this.agreeAndContinueToUseTv = agreeAndContinueToUseTv;
    this.contentLl = contentLl;
    this.disAgreeToUseTv = disAgreeToUseTv;
    this.loadPb = loadPb;
    this.okokLogo = okokLogo;
    this.okokLogoImg = okokLogoImg;
    this.okokText = okokText;
    this.permisSv = permisSv;
    this.permissionLl = permissionLl;
    this.toProtocolTv = toProtocolTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShellMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShellMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent still shapes
    // the root's layout params, but the view is added explicitly below. This keeps root as the
    // layout's own root view rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_shell_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShellMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on break id names the view that was not found. For
    // example, if load_pb is found but okok_logo is absent, id still holds R.id.okok_logo when
    // control leaves the block, and the message names that view.
    missingId: {
      id = R.id.ad_container_fl;
      FrameLayout adContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (adContainerFl == null) {
        break missingId;
      }

      id = R.id.agree_and_continue_to_use_tv;
      MTextView agreeAndContinueToUseTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndContinueToUseTv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.dis_agree_to_use_tv;
      MTextView disAgreeToUseTv = ViewBindings.findChildViewById(rootView, id);
      if (disAgreeToUseTv == null) {
        break missingId;
      }

      id = R.id.load_pb;
      ProgressBar loadPb = ViewBindings.findChildViewById(rootView, id);
      if (loadPb == null) {
        break missingId;
      }

      id = R.id.okok_logo;
      CircleImageView okokLogo = ViewBindings.findChildViewById(rootView, id);
      if (okokLogo == null) {
        break missingId;
      }

      id = R.id.okok_logo_img;
      RelativeLayout okokLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (okokLogoImg == null) {
        break missingId;
      }

      id = R.id.okokText;
      TextView okokText = ViewBindings.findChildViewById(rootView, id);
      if (okokText == null) {
        break missingId;
      }

      id = R.id.permis_sv;
      ScrollView permisSv = ViewBindings.findChildViewById(rootView, id);
      if (permisSv == null) {
        break missingId;
      }

      id = R.id.permission_ll;
      LinearLayout permissionLl = ViewBindings.findChildViewById(rootView, id);
      if (permissionLl == null) {
        break missingId;
      }

      id = R.id.to_protocol_tv;
      MTextView toProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (toProtocolTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityShellMainBinding((LinearLayout) rootView, adContainerFl,
          agreeAndContinueToUseTv, contentLl, disAgreeToUseTv, loadPb, okokLogo, okokLogoImg,
          okokText, permisSv, permissionLl, toProtocolTv);
    }
    // getResourceName turns the numeric id into its full resource name in package:id/name form, so
    // the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
