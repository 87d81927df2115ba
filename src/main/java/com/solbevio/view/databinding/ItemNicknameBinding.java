/*
 * Wraps the item_nickname layout as final fields: a LinearLayout root holding three MTextView
 * children and a CustomEditText. inflate creates the tree and passes it to bind. bind looks up the
 * four children in order, throws naming the first absent id, and otherwise builds the binding with
 * every field set. The root is exposed twice, as rootView through getRoot and as the public
 * rootLayout field.
 */
package com.solbevio.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.view.R;
import com.solbevio.view.edit.CustomEditText;

/**
 * A view Binding object can inflate xml layout R.layout.item_nickname.
 */
@SuppressWarnings("unchecked")
public final class ItemNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView ctvNikenameTitle;

  @NonNull
  public final MTextView editCancle;

  @NonNull
  public final CustomEditText editNickname;

  @NonNull
  public final MTextView editSure;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView ctvNikenameTitle, @NonNull MTextView editCancle,
      @NonNull CustomEditText editNickname, @NonNull MTextView editSure,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ctvNikenameTitle = ctvNikenameTitle;
    this.editCancle = editCancle;
    this.editNickname = editNickname;
    this.editSure = editSure;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so the inflated root is
    // the new view, and a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNicknameBinding bind(@NonNull View rootView) {
    int id;
    // For example, if ctv_nikename_title and edit_cancle resolve but edit_nickname does not, id
    // holds edit_nickname at the break and edit_sure is never searched for.
    missingId: {
      id = R.id.ctv_nikename_title;
      MTextView ctvNikenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvNikenameTitle == null) {
        break missingId;
      }

      id = R.id.edit_cancle;
      MTextView editCancle = ViewBindings.findChildViewById(rootView, id);
      if (editCancle == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      CustomEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.edit_sure;
      MTextView editSure = ViewBindings.findChildViewById(rootView, id);
      if (editSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the constructor call below
      // casts the same view again.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemNicknameBinding((LinearLayout) rootView, ctvNikenameTitle, editCancle,
          editNickname, editSure, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
