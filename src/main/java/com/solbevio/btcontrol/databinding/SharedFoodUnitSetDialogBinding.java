/*
 * Binds the unit-setting dialog layout: a close icon, a NumberPickerView and a text view beneath a
 * LinearLayout root. Callers inflate or bind once and then configure the picker and text through
 * the final fields. bind fails fast with the missing id's name rather than leaving any field null.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class SharedFoodUnitSetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final NumberPickerView picker;

  @NonNull
  public final MTextView timeTv;

  private SharedFoodUnitSetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull NumberPickerView picker, @NonNull MTextView timeTv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.picker = picker;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedFoodUnitSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent LayoutParams until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedFoodUnitSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_food_unit_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedFoodUnitSetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close_icon, picker, time_tv. id is updated before each search, so
    // on a miss the exception reports the first view not found and the later views are not
    // searched.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all three views were found, so every field of the binding is non-null.
      return new SharedFoodUnitSetDialogBinding((LinearLayout) rootView, closeIcon, picker, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
