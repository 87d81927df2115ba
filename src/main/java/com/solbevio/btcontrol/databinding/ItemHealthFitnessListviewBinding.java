/*
 * Wraps item_health_fitness_listview: a FrameLayout root with an image and three CustomTextViews
 * for tag, time and title. The inflate overloads inflate the layout and pass its root to bind,
 * which resolves the four children in a fixed order. bind returns a binding only when all four are
 * found; otherwise it throws, naming the first absent one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

public final class ItemHealthFitnessListviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final CustomTextView pushTag;

  @NonNull
  public final CustomTextView pushTime;

  @NonNull
  public final CustomTextView pushTitle;

  private ItemHealthFitnessListviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pushImage, @NonNull CustomTextView pushTag, @NonNull CustomTextView pushTime,
      @NonNull CustomTextView pushTitle) {
    this.rootView = rootView;
    this.pushImage = pushImage;
    this.pushTag = pushTag;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthFitnessListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item comes back unattached, leaving a list adapter or
    // other caller to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthFitnessListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is asked for; the explicit addView below
    // does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_health_fitness_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthFitnessListviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Labeled block: normal completion returns from inside it, and the code after it runs only
    // after a break.
    missingId: {
      id = R.id.push_image;
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.push_tag;
      CustomTextView pushTag = ViewBindings.findChildViewById(rootView, id);
      if (pushTag == null) {
        break missingId;
      }

      // Reached only when push_image and push_tag were both found; otherwise id already names the
      // earlier failure.
      id = R.id.push_time;
      CustomTextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.push_title;
      CustomTextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; rootView must be a FrameLayout for the cast.
      return new ItemHealthFitnessListviewBinding((FrameLayout) rootView, pushImage, pushTag,
          pushTime, pushTitle);
    }
    // Maps the failing id, such as R.id.push_time, to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
