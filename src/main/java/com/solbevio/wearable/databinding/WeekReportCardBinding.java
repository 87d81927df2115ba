/*
 * Binds a layout with a LinearLayout root holding an ImageView, a CircleImageView and an
 * MTextView, each found by id. inflate builds the view tree and then calls bind, while bind can
 * also wrap a view that already exists. Lookups run in order, and the first missing id stops the
 * walk and is named in a NullPointerException.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * A view Binding object can inflate an XML layout file into a specific View
 * and can hold references to any views that have an ID in the corresponding
 * layout file.
 */
public final class WeekReportCardBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final MTextView userNameTv;

  private WeekReportCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreArrowIcon,
      @NonNull CircleImageView userIcon, @NonNull MTextView userNameTv) {
    this.rootView = rootView;
    this.moreArrowIcon = moreArrowIcon;
    this.userIcon = userIcon;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against one, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind requires; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.week_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekReportCardBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the error path can name whichever one failed.
    int id;
    missingId: {
      id = R.id.more_arrow_icon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // The lookup is typed by the target variable, so a view with this id that is not a
      // CircleImageView fails with a cast error rather than the missing-id error.
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      MTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new WeekReportCardBinding((LinearLayout) rootView, moreArrowIcon, userIcon, userNameTv);
    }
    // Only reached through a break, when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
