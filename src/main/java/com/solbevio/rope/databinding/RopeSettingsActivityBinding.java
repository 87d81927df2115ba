/*
 * Wraps the rope_settings_activity layout: a FrameLayout root plus an ImageView, a RecyclerView
 * and an MTextView reached by their ids. inflate always inflates without attaching, adds the root
 * to the parent only when asked, then calls bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one it cannot find. Instances only hold the references and
 * change nothing on the views.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView settingItemList;

  @NonNull
  public final MTextView titleTv;

  /**
   * Private; instances come only from bind, after all three lookups succeed.
   */
  private RopeSettingsActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView settingItemList, @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.settingItemList = settingItemList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a parent only supplies layout params; attaching separately
    // keeps bind working on the layout's root instead of on the parent.
    View root = inflater.inflate(R.layout.rope_settings_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeSettingsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Ids are checked as backImg, setting_item_list, title_tv; the first missing one ends the
    // block with id still set to it.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.setting_item_list;
      RecyclerView settingItemList = ViewBindings.findChildViewById(rootView, id);
      if (settingItemList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new RopeSettingsActivityBinding((FrameLayout) rootView, backImg, settingItemList,
          titleTv);
    }
    // Reached only through a break; the resource name gives the readable id, e.g. one ending in
    // id/setting_item_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
