/*
 * Binds a layout with a LinearLayout root and two MTextView children, mac_tv and name_tv. inflate
 * always builds R.layout.wearable_search_item unattached and passes the root to bind. bind finds
 * both views or throws, naming the first missing id.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class WearableSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView macTv;

  @NonNull
  public final MTextView nameTv;

  private WearableSearchItemBinding(@NonNull LinearLayout rootView, @NonNull MTextView macTv,
      @NonNull MTextView nameTv) {
    this.rootView = rootView;
    this.macTv = macTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WearableSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the optional attach follows, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.wearable_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableSearchItemBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first so a missing view can be named in the exception.
    int id;
    // If mac_tv is missing, name_tv is never looked up and the exception names mac_tv.
    missingId: {
      id = R.id.mac_tv;
      MTextView macTv = ViewBindings.findChildViewById(rootView, id);
      if (macTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new WearableSearchItemBinding((LinearLayout) rootView, macTv, nameTv);
    }
    // id still holds the value assigned just before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
