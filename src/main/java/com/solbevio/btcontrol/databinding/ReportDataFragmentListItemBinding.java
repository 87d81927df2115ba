/*
 * Binds the report list item layout to typed fields for its ten child views plus the root. The
 * inflate methods create the layout and hand the result to bind; bind can also be called on a root
 * inflated elsewhere. Bind looks up each child in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException with that view's resource name. The root must be a
 * LinearLayout and is exposed both through getRoot and as itemLl.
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

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.CustomReportView;

public final class ReportDataFragmentListItemBinding implements ViewBinding {
  /**
   * Same object as itemLl; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout indexBottomLl;

  @NonNull
  public final CustomReportView indexCrv;

  @NonNull
  public final MTextView indexMessageCtv;

  /**
   * Filled with the root itself in bind, not with a child found by id.
   */
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final MTextView nameText;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View stateFlag;

  @NonNull
  public final MTextView stateText;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final MTextView valueStrText;

  private ReportDataFragmentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull ImageView iconImg,
      @NonNull LinearLayout indexBottomLl, @NonNull CustomReportView indexCrv,
      @NonNull MTextView indexMessageCtv, @NonNull LinearLayout itemLl, @NonNull MTextView nameText,
      @NonNull View stateFlag, @NonNull MTextView stateText, @NonNull ImageView tipIcon,
      @NonNull MTextView valueStrText) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.iconImg = iconImg;
    this.indexBottomLl = indexBottomLl;
    this.indexCrv = indexCrv;
    this.indexMessageCtv = indexMessageCtv;
    this.itemLl = itemLl;
    this.nameText = nameText;
    this.stateFlag = stateFlag;
    this.stateText = stateText;
    this.tipIcon = tipIcon;
    this.valueStrText = valueStrText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDataFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item view is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDataFragmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's own root; a true attachToParent is
    // handled by the addView below.
    View root = inflater.inflate(R.layout.report_data_fragment_list_item, parent, false);
    // A null parent combined with attachToParent true would reach addView on null and throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDataFragmentListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break jumps past the return with id still set to the failed lookup. The order of lookups
    // decides which id is reported when several views are missing.
    missingId: {
      id = R.id.bgLayout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.index_bottom_ll;
      LinearLayout indexBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (indexBottomLl == null) {
        break missingId;
      }

      id = R.id.index_crv;
      CustomReportView indexCrv = ViewBindings.findChildViewById(rootView, id);
      if (indexCrv == null) {
        break missingId;
      }

      id = R.id.index_message_ctv;
      MTextView indexMessageCtv = ViewBindings.findChildViewById(rootView, id);
      if (indexMessageCtv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, before nameText and
      // the later views are checked.
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.nameText;
      MTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.state_flag;
      View stateFlag = ViewBindings.findChildViewById(rootView, id);
      if (stateFlag == null) {
        break missingId;
      }

      id = R.id.stateText;
      MTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.valueStrText;
      MTextView valueStrText = ViewBindings.findChildViewById(rootView, id);
      if (valueStrText == null) {
        break missingId;
      }

      return new ReportDataFragmentListItemBinding((LinearLayout) rootView, bgLayout, iconImg,
          indexBottomLl, indexCrv, indexMessageCtv, itemLl, nameText, stateFlag, stateText, tipIcon,
          valueStrText);
    }
    // Resolves the failing id to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
