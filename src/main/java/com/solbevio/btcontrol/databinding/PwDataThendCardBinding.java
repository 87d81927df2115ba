/*
 * View binding for pw_data_thend_card that holds only its LinearLayout root. The inflate overloads
 * inflate the layout detached, add it to the parent only when attachToParent is true, and pass it
 * to bind. bind wraps the root without looking up any child.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbevio.btcontrol.R;

/**
 * Binds pw_data_thend_card, the card included as pw_data_thend_root in weight_report_data_view.
 * Its callers only show or hide the card through that id, so no child view is bound.
 */
public final class PwDataThendCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PwDataThendCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwDataThendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwDataThendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added by hand below.
    View root = inflater.inflate(R.layout.pw_data_thend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwDataThendCardBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView. A root that is
    // not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PwDataThendCardBinding((LinearLayout) rootView);
  }
}
