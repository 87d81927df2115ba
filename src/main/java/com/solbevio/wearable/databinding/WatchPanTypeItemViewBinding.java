/*
 * Binds the watch pan type item layout: a LinearLayout root with an MTextView title and a
 * RecyclerView. inflate creates the tree detached, adds it to the parent only on request and
 * passes it to bind. bind checks title_tv and then watch_pans_list. If either is absent it throws
 * a NullPointerException carrying that id's resource name.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

public final class WatchPanTypeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView titleTv;

  @NonNull
  public final RecyclerView watchPansList;

  private WatchPanTypeItemViewBinding(@NonNull LinearLayout rootView, @NonNull MTextView titleTv,
      @NonNull RecyclerView watchPansList) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.watchPansList = watchPansList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchPanTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchPanTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching below keeps the root, not the parent, as
    // the value given to bind.
    View root = inflater.inflate(R.layout.watch_pan_type_item_view, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchPanTypeItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block leaves id set to the lookup that failed, so the message
    // below names the right view.
    missingId: {
      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.watch_pans_list;
      // A view with this id but not a RecyclerView fails with ClassCastException here rather than
      // with the missing-view message.
      RecyclerView watchPansList = ViewBindings.findChildViewById(rootView, id);
      if (watchPansList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new WatchPanTypeItemViewBinding((LinearLayout) rootView, titleTv, watchPansList);
    }
    // For example, a layout lacking watch_pans_list gets past title_tv and reports watch_pans_list
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
