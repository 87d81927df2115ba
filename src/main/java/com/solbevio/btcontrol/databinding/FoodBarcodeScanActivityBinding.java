/*
 * Binds food_barcode_scan_activity: a LinearLayout root with an action bar made of a title, back
 * arrow and back button, plus a flashlight image, a CameraX PreviewView and a scanning text.
 * inflate hands the inflated root to bind. bind resolves the seven children in declaration order
 * and builds the object only when all exist; otherwise it throws with the first missing resource
 * name. The PreviewView is held only as a view reference; nothing here starts or connects a
 * camera.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class FoodBarcodeScanActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final MTextView actionBarTitleTv;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final ImageView ivFlashlight;

  /**
   * The view under R.id.previewView must be a PreviewView or a subclass. The generic lookup is
   * checked when assigned, so another class raises ClassCastException.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final MTextView scanIngTv;

  private FoodBarcodeScanActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull MTextView actionBarTitleTv,
      @NonNull ImageView backArrow, @NonNull RelativeLayout backButton,
      @NonNull ImageView ivFlashlight, @NonNull PreviewView previewView,
      @NonNull MTextView scanIngTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitleTv = actionBarTitleTv;
    this.backArrow = backArrow;
    this.backButton = backButton;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.scanIngTv = scanIngTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodBarcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodBarcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView, so attachToParent
    // must be paired with a non-null parent.
    View root = inflater.inflate(R.layout.food_barcode_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodBarcodeScanActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still naming that view. For example, if action_bar and
    // action_bar_title_tv are found but back_arrow is not, the exception names back_arrow and the
    // remaining four are skipped.
    missingId: {
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_title_tv;
      MTextView actionBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitleTv == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.back_button;
      RelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // These two IDs use camelCase resource names, so R.id.ivFlashlight and R.id.previewView must
      // match the layout's spelling exactly.
      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_ing_tv;
      MTextView scanIngTv = ViewBindings.findChildViewById(rootView, id);
      if (scanIngTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new FoodBarcodeScanActivityBinding((LinearLayout) rootView, actionBar,
          actionBarTitleTv, backArrow, backButton, ivFlashlight, previewView, scanIngTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
