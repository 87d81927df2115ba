/*
 * Holds the views of the body circumference settings screen: a back image, a RecyclerView for the
 * setting items and a title text, under a FrameLayout root. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. It builds the instance only when all three are
 * found; otherwise it throws an exception naming the first id it could not find.
 */
package com.solbevio.btcontrol.databinding;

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

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class BodyCircumferenceSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView settingItemList;

  @NonNull
  public final MTextView titleTv;

  private BodyCircumferenceSettingsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull RecyclerView settingItemList,
      @NonNull MTextView titleTv) {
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
  public static BodyCircumferenceSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumferenceSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root is returned and passed to bind; it is
    // added to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.body_circumference_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCircumferenceSettingsActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block with id holding that view's id. For example, if
    // the back image is found but the list is not, the error names setting_item_list and the title
    // is never looked up.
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

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new BodyCircumferenceSettingsActivityBinding((FrameLayout) rootView, backImg,
          settingItemList, titleTv);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
