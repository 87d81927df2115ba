/*
 * Binds the layout rooted in a FrameLayout to three required children: an ImageView, a
 * RecyclerView and an MTextView. inflate inflates without attaching, optionally adds the root to a
 * parent, then calls bind. bind looks each id up in turn and returns a binding only when all three
 * are present.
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

public final class BodyCircumferenceParamsSortActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView paramsItemList;

  @NonNull
  public final MTextView titleTv;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private BodyCircumferenceParamsSortActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull RecyclerView paramsItemList,
      @NonNull MTextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.paramsItemList = paramsItemList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCircumferenceParamsSortActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumferenceParamsSortActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the FrameLayout root is what bind receives, while parent,
    // when given, still shapes its layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.body_circumference_params_sort_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCircumferenceParamsSortActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If params_item_list is missing, id already holds its id when the break runs, so the message
    // names it and the title_tv lookup never happens.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.params_item_list;
      RecyclerView paramsItemList = ViewBindings.findChildViewById(rootView, id);
      if (paramsItemList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new BodyCircumferenceParamsSortActivityBinding((FrameLayout) rootView, backImg,
          paramsItemList, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
