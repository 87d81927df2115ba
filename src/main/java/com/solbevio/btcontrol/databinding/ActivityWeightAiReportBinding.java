/*
 * Gives the AI weight report screen typed access to its views: inflate builds the view tree, bind
 * looks up each required child once and passes them to the private constructor, and the activity
 * then reads backImg, webProgressbar and webview directly. All fields are final, so one binding
 * stays tied to the single view tree it was built from.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

/**
 * View binding for activity_weight_ai_report. The root must be a LinearLayout that contains views
 * with ids backImg, web_progressbar (a WebView that shows the loading GIF) and webview.
 */
public final class ActivityWeightAiReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final WebView webProgressbar;

  @NonNull
  public final WebView webview;

  private ActivityWeightAiReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull WebView webProgressbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.webProgressbar = webProgressbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the layout root rather than the parent,
    // so bind always receives the LinearLayout; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_weight_ai_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightAiReportBinding bind(@NonNull View rootView) {
    // On a missing view, jumps out with its id to the error below.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      WebView webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new ActivityWeightAiReportBinding((LinearLayout) rootView, backImg, webProgressbar,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
