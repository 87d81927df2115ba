/*
 * Holds typed references to the eight named views of the activity_calendar_picker layout, whose
 * root is a LinearLayout, including a CalendarPickerView and several MTextView labels. The inflate
 * overloads build the tree from that layout and pass its root to bind. bind finds each view by id
 * in a fixed order and constructs the holder only when all eight are present. When one is missing,
 * bind stops at that id and throws a NullPointerException carrying its resource name, so a layout
 * that loses one of these ids fails at binding time instead of at first use.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.widget.CalendarPickerView;
import com.solbevio.code.view.MTextView;

public final class ActivityCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final RelativeLayout commonTitleLl;

  @NonNull
  public final MTextView dateText;

  @NonNull
  public final MTextView selectAllBt;

  @NonNull
  public final MTextView sureBto;

  @NonNull
  public final MTextView titleText;

  /**
   * Private so the only way to get an instance is bind, which has null-checked every argument
   * first.
   */
  private ActivityCalendarPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout bottomLayout,
      @NonNull CalendarPickerView calendarView, @NonNull RelativeLayout commonTitleLl,
      @NonNull MTextView dateText, @NonNull MTextView selectAllBt, @NonNull MTextView sureBto,
      @NonNull MTextView titleText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.calendarView = calendarView;
    this.commonTitleLl = commonTitleLl;
    this.dateText = dateText;
    this.selectAllBt = selectAllBt;
    this.sureBto = sureBto;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout params from a parent are not applied and the root is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root instead of the parent;
    // attaching is done separately, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarPickerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Labeled block serving as an early exit: the first null lookup jumps past the return to the
    // error path.
    missingId: {
      id = R.id.backImg;
      // findChildViewById returns null when no view under rootView has this id; a view of the
      // wrong class under the id fails with ClassCastException on assignment.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.common_title_ll;
      RelativeLayout commonTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLl == null) {
        break missingId;
      }

      id = R.id.dateText;
      MTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.select_all_bt;
      MTextView selectAllBt = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBt == null) {
        break missingId;
      }

      id = R.id.sureBto;
      MTextView sureBto = ViewBindings.findChildViewById(rootView, id);
      if (sureBto == null) {
        break missingId;
      }

      id = R.id.titleText;
      MTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the bound view's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityCalendarPickerBinding((LinearLayout) rootView, backImg, bottomLayout,
          calendarView, commonTitleLl, dateText, selectAllBt, sureBto, titleText);
    }
    // Turns the id into package:type/name text, e.g. com.solbevio.btcontrol:id/sureBto if that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
