/*
 * Gives typed access to the four child views of the fragment_body_circumference_input_item layout,
 * whose root must be a FrameLayout. Both inflate methods end in bind. bind looks up each child by
 * id, throws at the first one missing, and otherwise builds the instance through the private
 * constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.edit.CustomEditText;

public final class FragmentBodyCircumferenceInputItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageButton clearButton;

  /**
   * The static type requires that the view with id editText be a CustomEditText or a subclass.
   * Otherwise the assignment in bind throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final MTextView labelTv;

  private FragmentBodyCircumferenceInputItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addButton, @NonNull ImageButton clearButton,
      @NonNull CustomEditText editText, @NonNull MTextView labelTv) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.clearButton = clearButton;
    this.editText = editText;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyCircumferenceInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyCircumferenceInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_body_circumference_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyCircumferenceInputItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, the break leaves this block with id still holding the failed id. For
    // example, if addButton, clearButton and editText are found but label_tv is not, id stays
    // R.id.label_tv and the message names it.
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.editText;
      CustomEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label_tv;
      MTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children were found.
      return new FragmentBodyCircumferenceInputItemBinding((FrameLayout) rootView, addButton,
          clearButton, editText, labelTv);
    }
    // Turns the failing id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
