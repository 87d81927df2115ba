/*
 * Binds the theme_preview_dialog layout to typed fields: a LinearLayout root holding two
 * ImageViews and three MTextViews. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and builds the instance only when all five are found; otherwise it throws,
 * naming the first id it could not find. Callers reach the whole tree through getRoot.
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
import com.solbevio.code.view.MTextView;

public final class ThemePreviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final ImageView themePreveiwImg;

  @NonNull
  public final MTextView tipsTv;

  @NonNull
  public final MTextView titleTv;

  private ThemePreviewDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull MTextView sureTv, @NonNull ImageView themePreveiwImg, @NonNull MTextView tipsTv,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.sureTv = sureTv;
    this.themePreveiwImg = themePreveiwImg;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false because inflate with attach true returns the parent, and bind must receive this
    // layout's own root. Attaching, when asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.theme_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePreviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup leave with a single break. id still holds the last
    // id tried, so if sure_tv is absent the message carries the resource name ending in id/sure_tv
    // rather than close_icon.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.theme_preveiw_img;
      ImageView themePreveiwImg = ViewBindings.findChildViewById(rootView, id);
      if (themePreveiwImg == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast needs the root of the layout to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ThemePreviewDialogBinding((LinearLayout) rootView, closeIcon, sureTv,
          themePreveiwImg, tipsTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
