/*
 * Wraps the horizontal swipe guide layout, whose LinearLayout root holds two arrow images. The
 * root is exposed both as rootView and as horizontalSwipeGuide. inflate creates the layout and
 * calls bind, and bind checks both arrow ids in order. It either builds the holder or throws a
 * NullPointerException that names the first missing id.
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

public final class HorizontalSwipeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the root view itself, not to a child, so hiding or moving it affects the whole
   * inflated layout.
   */
  @NonNull
  public final LinearLayout horizontalSwipeGuide;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  private HorizontalSwipeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontalSwipeGuide, @NonNull ImageView leftArrow,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.horizontalSwipeGuide = horizontalSwipeGuide;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSwipeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSwipeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_swipe_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSwipeGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot be null; this happens before id is
      // first assigned, which the compiler allows because no break can occur before the first id
      // assignment.
      LinearLayout horizontalSwipeGuide = (LinearLayout) rootView;

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Both arrows were found; rootView and horizontalSwipeGuide receive the same object.
      return new HorizontalSwipeGuideBinding((LinearLayout) rootView, horizontalSwipeGuide,
          leftArrow, rightArrow);
    }
    // id holds left_arrow or right_arrow, whichever lookup failed first; if both are missing, only
    // left_arrow is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
