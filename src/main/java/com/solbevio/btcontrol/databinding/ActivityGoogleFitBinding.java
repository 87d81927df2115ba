/*
 * Binds the three required views of the activity_google_fit layout, two CustomTextViews and an
 * ImageView, under a LinearLayout root. inflate creates the tree unattached, optionally adds it to
 * a parent, and passes it to bind. bind returns a binding only when all three ids resolve and
 * otherwise throws, naming the missing one.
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
import com.solbevio.view.text.CustomTextView;

public final class ActivityGoogleFitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView googleFitConnect;

  @NonNull
  public final CustomTextView googleFitTip;

  @NonNull
  public final ImageView okokGoogleLogo;

  /**
   * Private; bind is its only caller, after all three lookups have succeeded.
   */
  private ActivityGoogleFitBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView googleFitConnect, @NonNull CustomTextView googleFitTip,
      @NonNull ImageView okokGoogleLogo) {
    this.rootView = rootView;
    this.googleFitConnect = googleFitConnect;
    this.googleFitTip = googleFitTip;
    this.okokGoogleLogo = okokGoogleLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view; parent is used only
    // to derive its LayoutParams.
    View root = inflater.inflate(R.layout.activity_google_fit, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleFitBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the first id that failed.
    int id;
    missingId: {
      id = R.id.google_fit_connect;
      CustomTextView googleFitConnect = ViewBindings.findChildViewById(rootView, id);
      if (googleFitConnect == null) {
        break missingId;
      }

      id = R.id.google_fit_tip;
      CustomTextView googleFitTip = ViewBindings.findChildViewById(rootView, id);
      if (googleFitTip == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all three views were found.
      id = R.id.okok_google_logo;
      ImageView okokGoogleLogo = ViewBindings.findChildViewById(rootView, id);
      if (okokGoogleLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose top is not a
      // LinearLayout.
      return new ActivityGoogleFitBinding((LinearLayout) rootView, googleFitConnect, googleFitTip,
          okokGoogleLogo);
    }
    // Converts the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
