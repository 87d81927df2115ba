/*
 * Binds the rope_skip_data_analysis_info_pan layout: a title text and six numbered groups, each
 * made of a LinearLayout, a label text and a value text. bind looks up all nineteen children by
 * ID, and the private constructor stores them in final public fields. Callers then fill group n
 * through valueNLabelTv and valueNTv, and reach its container through valueN. The inflate methods
 * create the layout and pass it to bind. Other bindings in this package skip inflate and call bind
 * directly on the view they found for this section.
 */
package com.solbevio.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.code.view.MTextView;
import com.solbevio.rope.R;

public final class RopeSkipDataAnalysisInfoPanBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView panTitleTv;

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

  @NonNull
  public final LinearLayout value5;

  @NonNull
  public final MTextView value5LabelTv;

  @NonNull
  public final MTextView value5Tv;

  @NonNull
  public final LinearLayout value6;

  @NonNull
  public final MTextView value6LabelTv;

  @NonNull
  public final MTextView value6Tv;

  /**
   * Private; every argument arrives from bind after a non-null check, which is what the NonNull
   * marks on the fields rely on.
   */
  private RopeSkipDataAnalysisInfoPanBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView panTitleTv, @NonNull LinearLayout value1, @NonNull MTextView value1LabelTv,
      @NonNull MTextView value1Tv, @NonNull LinearLayout value2, @NonNull MTextView value2LabelTv,
      @NonNull MTextView value2Tv, @NonNull LinearLayout value3, @NonNull MTextView value3LabelTv,
      @NonNull MTextView value3Tv, @NonNull LinearLayout value4, @NonNull MTextView value4LabelTv,
      @NonNull MTextView value4Tv, @NonNull LinearLayout value5, @NonNull MTextView value5LabelTv,
      @NonNull MTextView value5Tv, @NonNull LinearLayout value6, @NonNull MTextView value6LabelTv,
      @NonNull MTextView value6Tv) {
    this.rootView = rootView;
    this.panTitleTv = panTitleTv;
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
    this.value5 = value5;
    this.value5LabelTv = value5LabelTv;
    this.value5Tv = value5Tv;
    this.value6 = value6;
    this.value6LabelTv = value6LabelTv;
    this.value6Tv = value6Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RopeSkipDataAnalysisInfoPanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RopeSkipDataAnalysisInfoPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns this layout's own root
    // rather than the parent, which is what bind must receive. The addView below attaches it
    // separately, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.rope_skip_data_analysis_info_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RopeSkipDataAnalysisInfoPanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Nineteen lookups run in a fixed order: the title first, then for each group its container,
    // label and value. id is set before each lookup, so a break leaves it on the first ID not
    // found, and the views after that one are never searched.
    missingId: {
      id = R.id.pan_title_tv;
      MTextView panTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (panTitleTv == null) {
        break missingId;
      }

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

      id = R.id.value_5;
      LinearLayout value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.value_5_label_tv;
      MTextView value5LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value5LabelTv == null) {
        break missingId;
      }

      id = R.id.value_5_tv;
      MTextView value5Tv = ViewBindings.findChildViewById(rootView, id);
      if (value5Tv == null) {
        break missingId;
      }

      id = R.id.value_6;
      LinearLayout value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.value_6_label_tv;
      MTextView value6LabelTv = ViewBindings.findChildViewById(rootView, id);
      if (value6LabelTv == null) {
        break missingId;
      }

      id = R.id.value_6_tv;
      MTextView value6Tv = ViewBindings.findChildViewById(rootView, id);
      if (value6Tv == null) {
        break missingId;
      }

      // Arguments follow the lookup order. Many are the same MTextView type, so swapping two of
      // them would still compile but bind the wrong views to fields.
      return new RopeSkipDataAnalysisInfoPanBinding((LinearLayout) rootView, panTitleTv, value1,
          value1LabelTv, value1Tv, value2, value2LabelTv, value2Tv, value3, value3LabelTv, value3Tv,
          value4, value4LabelTv, value4Tv, value5, value5LabelTv, value5Tv, value6, value6LabelTv,
          value6Tv);
    }
    // Only a break leads here. For example, if every view up to value_3_label_tv is found but
    // value_3_tv is not, id names value_3_tv and the nine lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
