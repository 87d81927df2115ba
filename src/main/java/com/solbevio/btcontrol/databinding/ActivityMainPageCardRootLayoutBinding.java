/*
 * Binds the activity_main_page_card_root_layout layout, whose root is a LinearLayout, to typed
 * fields. These are two child LinearLayouts, mainCardContentLl and mainCardEmptyLl, an MTextView
 * toOpenCardTv, and the root once more as mainCardRootContentLl. bind looks up the three children
 * by id and throws on the first missing one, so callers never get a partly filled binding.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ActivityMainPageCardRootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainCardContentLl;

  @NonNull
  public final LinearLayout mainCardEmptyLl;

  @NonNull
  public final LinearLayout mainCardRootContentLl;

  @NonNull
  public final MTextView toOpenCardTv;

  private ActivityMainPageCardRootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainCardContentLl, @NonNull LinearLayout mainCardEmptyLl,
      @NonNull LinearLayout mainCardRootContentLl, @NonNull MTextView toOpenCardTv) {
    this.rootView = rootView;
    this.mainCardContentLl = mainCardContentLl;
    this.mainCardEmptyLl = mainCardEmptyLl;
    this.mainCardRootContentLl = mainCardRootContentLl;
    this.toOpenCardTv = toOpenCardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as mainCardRootContentLl.
    return rootView;
  }

  @NonNull
  public static ActivityMainPageCardRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPageCardRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the root is attached below only when
    // asked.
    View root = inflater.inflate(R.layout.activity_main_page_card_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPageCardRootLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // The lookup order is main_card_content_ll, main_card_empty_ll, then to_open_card_tv. If both
    // of the last two are missing, the exception names main_card_empty_ll.
    missingId: {
      id = R.id.main_card_content_ll;
      LinearLayout mainCardContentLl = ViewBindings.findChildViewById(rootView, id);
      if (mainCardContentLl == null) {
        break missingId;
      }

      id = R.id.main_card_empty_ll;
      LinearLayout mainCardEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (mainCardEmptyLl == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, between two lookups. No break follows it,
      // so id still holding main_card_empty_ll here has no effect. A root that is not a
      // LinearLayout throws ClassCastException at this line.
      LinearLayout mainCardRootContentLl = (LinearLayout) rootView;

      id = R.id.to_open_card_tv;
      MTextView toOpenCardTv = ViewBindings.findChildViewById(rootView, id);
      if (toOpenCardTv == null) {
        break missingId;
      }

      return new ActivityMainPageCardRootLayoutBinding((LinearLayout) rootView, mainCardContentLl,
          mainCardEmptyLl, mainCardRootContentLl, toOpenCardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
