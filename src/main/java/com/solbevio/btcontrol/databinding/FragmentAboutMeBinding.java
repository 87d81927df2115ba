/*
 * Binds the fragment_about_me layout: a LinearLayout root with a back image and a ListView. bind
 * requires both children and otherwise throws NullPointerException with the missing id's resource
 * name.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;

public final class FragmentAboutMeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutMeBack;

  @NonNull
  public final ListView aboutMeListview;

  private FragmentAboutMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutMeBack,
      @NonNull ListView aboutMeListview) {
    this.rootView = rootView;
    this.aboutMeBack = aboutMeBack;
    this.aboutMeListview = aboutMeListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true, the view is added by hand and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutMeBinding bind(@NonNull View rootView) {
    int id;
    // The back image is checked before the list, so if both are absent the message names
    // about_me_back.
    missingId: {
      id = R.id.about_me_back;
      ImageView aboutMeBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeBack == null) {
        break missingId;
      }

      id = R.id.about_me_listview;
      ListView aboutMeListview = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeListview == null) {
        break missingId;
      }

      return new FragmentAboutMeBinding((LinearLayout) rootView, aboutMeBack, aboutMeListview);
    }
    // Only a break reaches this; getResourceName expands id into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
