/*
 * Binds the we_chat_qrcode_scan_activity layout, a FrameLayout root holding six required views,
 * among them a CameraX PreviewView and a plain View held as scanLine. inflate builds the tree and
 * passes it to bind, which finds each view by id in field order and throws a NullPointerException
 * naming the first missing id.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class WeChatQrcodeScanActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final MTextView actionBarTitleTv;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout backButton;

  @NonNull
  public final PreviewView previewView;

  /**
   * Typed as plain View, so any class of view under scan_line is accepted, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View scanLine;

  private WeChatQrcodeScanActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull MTextView actionBarTitleTv,
      @NonNull ImageView backArrow, @NonNull RelativeLayout backButton,
      @NonNull PreviewView previewView, @NonNull View scanLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitleTv = actionBarTitleTv;
    this.backArrow = backArrow;
    this.backButton = backButton;
    this.previewView = previewView;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeChatQrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true; it is otherwise used only to build
   * layout parameters for the root.
   */
  @NonNull
  public static WeChatQrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the new root for bind rather than the parent.
    View root = inflater.inflate(R.layout.we_chat_qrcode_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeChatQrcodeScanActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching. With action_bar and action_bar_title_tv present but
    // back_arrow absent, the third check breaks out while id is R.id.back_arrow, and later ids are
    // never searched.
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

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_line;
      View scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new WeChatQrcodeScanActivityBinding((FrameLayout) rootView, actionBar, actionBarTitleTv,
          backArrow, backButton, previewView, scanLine);
    }
    // The resource name of the failing id goes into the message; an id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
