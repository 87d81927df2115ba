/*
 * Holds typed references to a ruler wheel and two text views from the common_hand_add_weight
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which looks up each
 * child by ID and either returns a filled binding or throws naming the first view it could not
 * find.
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
import com.solbevio.view.ruler.RulerWheel1;

public final class CommonHandAddWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RulerWheel1 rulerWheel;

  @NonNull
  public final MTextView unitText;

  @NonNull
  public final MTextView weightValue;

  private CommonHandAddWeightBinding(@NonNull LinearLayout rootView,
      @NonNull RulerWheel1 rulerWheel, @NonNull MTextView unitText,
      @NonNull MTextView weightValue) {
    this.rootView = rootView;
    this.rulerWheel = rulerWheel;
    this.unitText = unitText;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHandAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHandAddWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout parameters still apply, then adds
    // the view explicitly only when asked; with a null parent, attachToParent has to stay false.
    View root = inflater.inflate(R.layout.common_hand_add_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHandAddWeightBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // view not found; for example, a layout lacking unitText fails at the second check with id
    // equal to R.id.unitText.
    missingId: {
      id = R.id.rulerWheel;
      RulerWheel1 rulerWheel = ViewBindings.findChildViewById(rootView, id);
      if (rulerWheel == null) {
        break missingId;
      }

      id = R.id.unitText;
      MTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.weightValue;
      MTextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's top element
      // to be a LinearLayout.
      return new CommonHandAddWeightBinding((LinearLayout) rootView, rulerWheel, unitText,
          weightValue);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
