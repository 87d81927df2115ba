/*
 * Gives typed access to the five required views of the office_doc_preview_activity layout, whose
 * root is a LinearLayout: a title bar with back and share images, a title text and a WebView. Both
 * inflate overloads end in bind, which resolves every id before constructing, so an instance
 * exists only when all five views were found.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class OfficeDocPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout commonTitleLl;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private OfficeDocPreviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull RelativeLayout commonTitleLl,
      @NonNull ImageView shareIcon, @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.commonTitleLl = commonTitleLl;
    this.shareIcon = shareIcon;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeDocPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeDocPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the layout root that bind casts; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.office_doc_preview_activity, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeDocPreviewActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups stop at the first miss: with share_icon and webView both absent, share_icon is the
    // one named.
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

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A view under webView that is not a WebView makes this assignment throw a
      // ClassCastException instead of the missing-view exception.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of the tree is not a LinearLayout.
      return new OfficeDocPreviewActivityBinding((LinearLayout) rootView, backImg, commonTitleLl,
          shareIcon, titleText, webView);
    }
    // id holds the lookup that failed, which getResourceName turns into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
