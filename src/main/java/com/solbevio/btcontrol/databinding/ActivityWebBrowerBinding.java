/*
 * Holds typed references to three views of activity_web_brower under a FrameLayout root: one
 * ImageView and two WebViews. inflate builds the tree detached, adds it to a parent when asked,
 * and hands it to bind. bind looks up web_failed, web_progressbar and webView in that order and
 * builds an instance only if all three are found.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class ActivityWebBrowerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView webFailed;

  /**
   * Typed as WebView; the lookup in bind infers its return type from this variable, so a view of
   * another type under this id throws ClassCastException on assignment.
   */
  @NonNull
  public final WebView webProgressbar;

  @NonNull
  public final WebView webView;

  private ActivityWebBrowerBinding(@NonNull FrameLayout rootView, @NonNull ImageView webFailed,
      @NonNull WebView webProgressbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webFailed = webFailed;
    this.webProgressbar = webProgressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; a true attachToParent then needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_web_brower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so if only webView is missing, the first two lookups succeed
    // and the error names webView.
    missingId: {
      id = R.id.web_failed;
      ImageView webFailed = ViewBindings.findChildViewById(rootView, id);
      if (webFailed == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      WebView webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, or the cast throws.
      return new ActivityWebBrowerBinding((FrameLayout) rootView, webFailed, webProgressbar,
          webView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
