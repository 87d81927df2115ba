/*
 * Binds theme_skin_free_end_dialog, a LinearLayout root with a close control and two MTextViews.
 * inflate creates the tree and hands it to bind. bind resolves close_icon, sure_tv and tips_tv in
 * that order and either returns an instance or throws with the first unresolved id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class ThemeSkinFreeEndDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so close_icon may be any widget in this layout; callers needing
   * ImageView methods have to cast it themselves.
   */
  @NonNull
  public final View closeIcon;

  @NonNull
  public final MTextView sureTv;

  @NonNull
  public final MTextView tipsTv;

  private ThemeSkinFreeEndDialogBinding(@NonNull LinearLayout rootView, @NonNull View closeIcon,
      @NonNull MTextView sureTv, @NonNull MTextView tipsTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.sureTv = sureTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSkinFreeEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSkinFreeEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView, so bind always receives this layout's root even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.theme_skin_free_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSkinFreeEndDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that lookup. If tips_tv alone is absent, two
    // checks pass and the message names tips_tv.
    missingId: {
      id = R.id.close_icon;
      View closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      MTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ThemeSkinFreeEndDialogBinding((LinearLayout) rootView, closeIcon, sureTv, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
