/*
 * Binds the date_switch_tab layout, whose root LinearLayout also serves as the dateSwitchTab
 * field, plus four child views found by ID. inflate produces the root and passes it to bind. bind
 * resolves the children in order, throws on the first missing one, and otherwise hands every view
 * to the private constructor.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;

public final class DateSwitchTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateBackIcon;

  @NonNull
  public final ImageView dateFowardIcon;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout dateSwitchTab;

  @NonNull
  public final MTextView dateTv;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final ImageView moreIcon;

  private DateSwitchTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView dateBackIcon,
      @NonNull ImageView dateFowardIcon, @NonNull LinearLayout dateSwitchTab,
      @NonNull MTextView dateTv, @NonNull LinearLayout dateView, @NonNull ImageView moreIcon) {
    this.rootView = rootView;
    this.dateBackIcon = dateBackIcon;
    this.dateFowardIcon = dateFowardIcon;
    this.dateSwitchTab = dateSwitchTab;
    this.dateTv = dateTv;
    this.dateView = dateView;
    this.moreIcon = moreIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateSwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout root, not parent, is returned. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.date_switch_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSwitchTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.date_back_icon;
      ImageView dateBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateBackIcon == null) {
        break missingId;
      }

      id = R.id.date_foward_icon;
      ImageView dateFowardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateFowardIcon == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup, so it can never be missing and id is not
      // updated for it. A later failure still reports its own ID.
      LinearLayout dateSwitchTab = (LinearLayout) rootView;

      id = R.id.date_tv;
      MTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once for dateSwitchTab and once as the root. A
      // root of another type throws ClassCastException at the first cast, before any later lookup
      // runs.
      return new DateSwitchTabBinding((LinearLayout) rootView, dateBackIcon, dateFowardIcon,
          dateSwitchTab, dateTv, dateView, moreIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
