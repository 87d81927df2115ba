/*
 * Binds the user_logo_select_view layout, giving typed access to its LinearLayout root, a plain
 * View and a RecyclerView. inflate reads the layout, optionally adds it to a parent, and then
 * delegates to bind. bind resolves both children by id and fails fast with a NullPointerException
 * naming the first id it cannot find.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.view.R;

public final class UserLogoSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View heightCancleView;

  /**
   * Only the reference is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView logoListRv;

  private UserLogoSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull View heightCancleView, @NonNull RecyclerView logoListRv) {
    this.rootView = rootView;
    this.heightCancleView = heightCancleView;
    this.logoListRv = logoListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLogoSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLogoSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_logo_select_view, parent, false);
    // Attaching after inflation, rather than inside the inflater call, means the view handed to
    // bind is always the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLogoSelectViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is stored before each lookup so a miss can report it: with logo_list_rv absent, id
      // still holds R.id.logo_list_rv when the block is left.
      id = R.id.height_cancleView;
      View heightCancleView = ViewBindings.findChildViewById(rootView, id);
      if (heightCancleView == null) {
        break missingId;
      }

      id = R.id.logo_list_rv;
      RecyclerView logoListRv = ViewBindings.findChildViewById(rootView, id);
      if (logoListRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserLogoSelectViewBinding((LinearLayout) rootView, heightCancleView, logoListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
