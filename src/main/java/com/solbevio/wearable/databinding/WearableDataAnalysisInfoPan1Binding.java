/*
 * View binding for the first data analysis info panel. It holds the root LinearLayout and four
 * groups, each made of a LinearLayout container (value1 to value4) with a label MTextView and a
 * value MTextView. inflate creates the tree detached, attaches it on request, and passes it to
 * bind. bind resolves all twelve children by id in group order, container then label then value,
 * and throws on the first one it cannot find, so a returned binding always has every field set.
 */
package com.solbevio.wearable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;

/**
 * All fields are final and fixed by bind; none are replaced after construction.
 */
public final class WearableDataAnalysisInfoPan1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered group has a container, a label text view and a value text view; the group number
   * in the field name matches the one in its view id.
   */
  @NonNull
  public final LinearLayout value1;

  @NonNull
  public final MTextView value1LabelTv;

  @NonNull
  public final MTextView value1Tv;

  @NonNull
  public final LinearLayout value2;

  @NonNull
  public final MTextView value2LabelTv;

  @NonNull
  public final MTextView value2Tv;

  @NonNull
  public final LinearLayout value3;

  @NonNull
  public final MTextView value3LabelTv;

  @NonNull
  public final MTextView value3Tv;

  @NonNull
  public final LinearLayout value4;

  @NonNull
  public final MTextView value4LabelTv;

  @NonNull
  public final MTextView value4Tv;

  /**
   * Parameters follow group order, container, label then value for groups 1 to 4, matching the
   * order bind looks them up.
   */
  private WearableDataAnalysisInfoPan1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout value1, @NonNull MTextView value1LabelTv, @NonNull MTextView value1Tv,
      @NonNull LinearLayout value2, @NonNull MTextView value2LabelTv, @NonNull MTextView value2Tv,
      @NonNull LinearLayout value3, @NonNull MTextView value3LabelTv, @NonNull MTextView value3Tv,
      @NonNull LinearLayout value4, @NonNull MTextView value4LabelTv,
      @NonNull MTextView value4Tv) {
    this.rootView = rootView;
    this.value1 = value1;
    this.value1LabelTv = value1LabelTv;
    this.value1Tv = value1Tv;
    this.value2 = value2;
    this.value2LabelTv = value2LabelTv;
    this.value2Tv = value2Tv;
    this.value3 = value3;
    this.value3LabelTv = value3LabelTv;
    this.value3Tv = value3Tv;
    this.value4 = value4;
    this.value4LabelTv = value4LabelTv;
    this.value4Tv = value4Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root view, already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static WearableDataAnalysisInfoPan1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WearableDataAnalysisInfoPan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the panel's own root; attaching follows only if
    // requested.
    View root = inflater.inflate(R.layout.wearable_data_analysis_info_pan_1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WearableDataAnalysisInfoPan1Binding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path knows which one failed.
    int id;
    // Any null result breaks out to the throw; the return is reached only after all twelve lookups
    // succeed.
    missingId: {
      // Group 1 is checked first: container, then label, then value.
      id = R.id.value_1;
      LinearLayout value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_1_label_tv;
      MTextView value1LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value1LabelTv == null) {
        break missingId;
      }

      id = R.id.value_1_tv;
      MTextView value1Tv = ViewBindings.findChildViewById(rootView, id);
      if (value1Tv == null) {
        break missingId;
      }

      // Group 2 follows the same container, label, value order.
      id = R.id.value_2;
      LinearLayout value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value_2_label_tv;
      MTextView value2LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value2LabelTv == null) {
        break missingId;
      }

      id = R.id.value_2_tv;
      MTextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      // Group 3 uses the same order.
      id = R.id.value_3;
      LinearLayout value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value_3_label_tv;
      MTextView value3LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value3LabelTv == null) {
        break missingId;
      }

      id = R.id.value_3_tv;
      MTextView value3Tv = ViewBindings.findChildViewById(rootView, id);
      if (value3Tv == null) {
        break missingId;
      }

      // Group 4 is looked up last, so a missing view here is reported only if groups 1 to 3 are
      // complete.
      id = R.id.value_4;
      LinearLayout value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value_4_label_tv;
      MTextView value4LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value4LabelTv == null) {
        break missingId;
      }

      id = R.id.value_4_tv;
      MTextView value4Tv = ViewBindings.findChildViewById(rootView, id);
      if (value4Tv == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the root is cast to LinearLayout, which the
      // layout's root must be.
      return new WearableDataAnalysisInfoPan1Binding((LinearLayout) rootView, value1, value1LabelTv,
          value1Tv, value2, value2LabelTv, value2Tv, value3, value3LabelTv, value3Tv, value4,
          value4LabelTv, value4Tv);
    }
    // For example, if value_3_label_tv is the first missing view, the search stops after finding
    // value_3, and the message names R.id.value_3_label_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
