/*
 * Binds the item_clean_dialog layout, a LinearLayout root, to seven typed children: an image, four
 * numbered TextViews, a LinearLayout container and a CustomTextView. inflate produces the tree and
 * hands it to bind, which resolves the seven ids in order. bind builds the binding only when each
 * child is found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;

public final class ItemCleanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cleanOk;

  /**
   * cleanPoint1 to cleanPoint4 are typed as plain TextView, so any TextView subclass in the layout
   * is accepted under these ids.
   */
  @NonNull
  public final TextView cleanPoint1;

  @NonNull
  public final TextView cleanPoint2;

  @NonNull
  public final TextView cleanPoint3;

  @NonNull
  public final TextView cleanPoint4;

  @NonNull
  public final LinearLayout cleanPointLayout;

  @NonNull
  public final CustomTextView cleanTip;

  /**
   * Private, and reached only from bind after all seven children have passed their null checks.
   */
  private ItemCleanDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cleanOk,
      @NonNull TextView cleanPoint1, @NonNull TextView cleanPoint2, @NonNull TextView cleanPoint3,
      @NonNull TextView cleanPoint4, @NonNull LinearLayout cleanPointLayout,
      @NonNull CustomTextView cleanTip) {
    this.rootView = rootView;
    this.cleanOk = cleanOk;
    this.cleanPoint1 = cleanPoint1;
    this.cleanPoint2 = cleanPoint2;
    this.cleanPoint3 = cleanPoint3;
    this.cleanPoint4 = cleanPoint4;
    this.cleanPointLayout = cleanPointLayout;
    this.cleanTip = cleanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters, then attached by addView only when
    // attachToParent is true; a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_clean_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The order, clean_ok then clean_point1 to clean_point4, clean_point_layout and clean_tip,
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.clean_ok;
      ImageView cleanOk = ViewBindings.findChildViewById(rootView, id);
      if (cleanOk == null) {
        break missingId;
      }

      id = R.id.clean_point1;
      TextView cleanPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (cleanPoint1 == null) {
        break missingId;
      }

      id = R.id.clean_point2;
      TextView cleanPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (cleanPoint2 == null) {
        break missingId;
      }

      id = R.id.clean_point3;
      TextView cleanPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (cleanPoint3 == null) {
        break missingId;
      }

      id = R.id.clean_point4;
      TextView cleanPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (cleanPoint4 == null) {
        break missingId;
      }

      id = R.id.clean_point_layout;
      LinearLayout cleanPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanPointLayout == null) {
        break missingId;
      }

      id = R.id.clean_tip;
      CustomTextView cleanTip = ViewBindings.findChildViewById(rootView, id);
      if (cleanTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a LinearLayout root.
      return new ItemCleanDialogBinding((LinearLayout) rootView, cleanOk, cleanPoint1, cleanPoint2,
          cleanPoint3, cleanPoint4, cleanPointLayout, cleanTip);
    }
    // Example: if only clean_point3 is absent, the first three checks pass and id is left at
    // R.id.clean_point3, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
