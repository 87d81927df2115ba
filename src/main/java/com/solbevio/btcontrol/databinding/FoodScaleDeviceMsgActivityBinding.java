/*
 * Binds the food_scale_device_msg_activity layout, whose root is a FrameLayout. Its nine required
 * children are a back image, three LinearLayout rows, three plain TextViews and two MTextViews.
 * inflate and bind follow one path: inflate creates the tree and hands it to bind, which checks
 * each id in turn and either builds the binding or throws NullPointerException naming the first
 * missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodScaleDeviceMsgActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to FrameLayout, so a root of another
   * type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout hardwareVersionView;

  @NonNull
  public final TextView macTv;

  @NonNull
  public final LinearLayout macView;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final LinearLayout modelView;

  @NonNull
  public final MTextView removeDeviceTv;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private; bind is the only caller and passes the cast root plus the nine children it found.
   */
  private FoodScaleDeviceMsgActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout hardwareVersionView,
      @NonNull TextView macTv, @NonNull LinearLayout macView, @NonNull TextView modelTv,
      @NonNull LinearLayout modelView, @NonNull MTextView removeDeviceTv,
      @NonNull MTextView titleTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.hardwareVersionView = hardwareVersionView;
    this.macTv = macTv;
    this.macView = macView;
    this.modelTv = modelTv;
    this.modelView = modelView;
    this.removeDeviceTv = removeDeviceTv;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodScaleDeviceMsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are dropped and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodScaleDeviceMsgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.food_scale_device_msg_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodScaleDeviceMsgActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // backImg is also used by FoodScaleDemoActivityBinding; each binding searches only under its
      // own root, so sharing the id does not mix up views between the two layouts.
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.hardware_version_view;
      LinearLayout hardwareVersionView = ViewBindings.findChildViewById(rootView, id);
      if (hardwareVersionView == null) {
        break missingId;
      }

      id = R.id.mac_tv;
      TextView macTv = ViewBindings.findChildViewById(rootView, id);
      if (macTv == null) {
        break missingId;
      }

      id = R.id.mac_view;
      LinearLayout macView = ViewBindings.findChildViewById(rootView, id);
      if (macView == null) {
        break missingId;
      }

      id = R.id.model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.model_view;
      LinearLayout modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      id = R.id.remove_device_tv;
      MTextView removeDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (removeDeviceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Last of the nine checks; when it passes, the return below always runs.
      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      return new FoodScaleDeviceMsgActivityBinding((FrameLayout) rootView, backImg,
          hardwareVersionView, macTv, macView, modelTv, modelView, removeDeviceTv, titleTv,
          versionTv);
    }
    // Only a break reaches this, and getResourceName gives the full resource name of the id that
    // failed, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
