/*
 * View binding for the about screen layout: a LinearLayout root with three CustomTextView fields
 * and a logo ImageView. inflate builds the tree and passes it to bind. bind looks each view up in
 * a fixed order and either returns the binding holding all four or throws, naming the first id not
 * found.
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

public final class ActivityAboutOkokBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field types mirror the views in the layout; the generic lookup in bind assigns without an
   * explicit cast, so a layout view of another type fails there with a ClassCastException.
   */
  @NonNull
  public final CustomTextView aboutCheck;

  @NonNull
  public final CustomTextView aboutCheckUpdate;

  @NonNull
  public final CustomTextView aboutOkokVersion;

  @NonNull
  public final ImageView logoImg;

  private ActivityAboutOkokBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView aboutCheck, @NonNull CustomTextView aboutCheckUpdate,
      @NonNull CustomTextView aboutOkokVersion, @NonNull ImageView logoImg) {
    this.rootView = rootView;
    this.aboutCheck = aboutCheck;
    this.aboutCheckUpdate = aboutCheckUpdate;
    this.aboutOkokVersion = aboutOkokVersion;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutOkokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutOkokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException. The view
    // is added before bind checks it, so a missing child still leaves the root attached.
    View root = inflater.inflate(R.layout.activity_about_okok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutOkokBinding bind(@NonNull View rootView) {
    // On a missing view, jumps out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names
      // about_check first, then about_check_update, and so on.
      id = R.id.about_check;
      CustomTextView aboutCheck = ViewBindings.findChildViewById(rootView, id);
      if (aboutCheck == null) {
        break missingId;
      }

      id = R.id.about_check_update;
      CustomTextView aboutCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (aboutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.about_okok_version;
      CustomTextView aboutOkokVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutOkokVersion == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      return new ActivityAboutOkokBinding((LinearLayout) rootView, aboutCheck, aboutCheckUpdate,
          aboutOkokVersion, logoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
