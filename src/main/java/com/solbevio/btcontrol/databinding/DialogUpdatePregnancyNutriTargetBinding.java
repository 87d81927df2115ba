/*
 * Binds dialog_update_pregnancy_nutri_target, the pregnancy nutrition-target sheet, of which the
 * callers use the cancel text. bind finds it by id or throws a NullPointerException that names
 * the missing id.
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

public final class DialogUpdatePregnancyNutriTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView cancelTv;

  private DialogUpdatePregnancyNutriTargetBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView cancelTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePregnancyNutriTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePregnancyNutriTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_pregnancy_nutri_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePregnancyNutriTargetBinding bind(@NonNull View rootView) {
    // The first child that is not found ends the lookup; its id is named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      MTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      return new DialogUpdatePregnancyNutriTargetBinding((LinearLayout) rootView, cancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
