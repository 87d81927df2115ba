/*
 * Wraps the fragment_nickname layout and exposes its one CustomEditText, nickname_edit, as a final
 * field. inflate creates the layout and hands its root to bind. bind returns a binding if
 * nickname_edit is found below the root and otherwise throws with that id's resource name.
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
import com.solbevio.view.edit.CustomEditText;

public final class FragmentNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText nicknameEdit;

  private FragmentNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText nicknameEdit) {
    this.rootView = rootView;
    this.nicknameEdit = nicknameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent only supply LayoutParams; addView below
    // attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nickname_edit;
      // A view found under this id but of another type fails this assignment with
      // ClassCastException.
      CustomEditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after the single lookup succeeds.
      return new FragmentNicknameBinding((LinearLayout) rootView, nicknameEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
