/*
 * Binds trend_detalis_dialog, a LinearLayout root containing two MTextViews, an inner LinearLayout
 * and a SuitLines view. The inflate overloads create the tree and forward it to bind. bind
 * resolves aveText, bgLayout, dateText and trendView in that order, and builds an instance only
 * when all four are found. Otherwise it reports the first absent id in a NullPointerException.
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
import com.solbevio.btcontrol.widget.SuitLines;
import com.solbevio.code.view.MTextView;

public final class TrendDetalisDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView aveText;

  /**
   * bgLayout is a child LinearLayout looked up by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final MTextView dateText;

  @NonNull
  public final SuitLines trendView;

  private TrendDetalisDialogBinding(@NonNull LinearLayout rootView, @NonNull MTextView aveText,
      @NonNull LinearLayout bgLayout, @NonNull MTextView dateText, @NonNull SuitLines trendView) {
    this.rootView = rootView;
    this.aveText = aveText;
    this.bgLayout = bgLayout;
    this.dateText = dateText;
    this.trendView = trendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendDetalisDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendDetalisDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the view handed to bind is this layout's root; inflate with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.trend_detalis_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendDetalisDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still set to that lookup. For example, a layout lacking
    // only trendView passes three checks, and the message names trendView.
    missingId: {
      id = R.id.aveText;
      MTextView aveText = ViewBindings.findChildViewById(rootView, id);
      if (aveText == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      MTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.trendView;
      SuitLines trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      // The cast requires the root of trend_detalis_dialog to be a LinearLayout.
      return new TrendDetalisDialogBinding((LinearLayout) rootView, aveText, bgLayout, dateText,
          trendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
