/*
 * Gives typed access to the child views of the fragment_body_circumference_input layout, whose
 * root must be a LinearLayout. Callers get an instance in one of two ways: they inflate the layout
 * through either inflate method, or they pass an already inflated root to bind. Both paths end in
 * bind. It looks up eleven child views by id in a fixed order. If all are found, it passes them
 * with the root to the private constructor; otherwise it throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;

public final class FragmentBodyCircumferenceInputBinding implements ViewBinding {
  /**
   * Handed out only through getRoot. Because bind casts the view it receives to LinearLayout, a
   * layout with a different root type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView contentViewRv;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final LinearLayout dateSelectView;

  /**
   * The day, month and year wheels are three separate WheelView lookups. A layout that drops any
   * one of them makes bind throw, even if the other two remain.
   */
  @NonNull
  public final WheelView dateSelectWheelViewDay;

  @NonNull
  public final WheelView dateSelectWheelViewMonth;

  @NonNull
  public final WheelView dateSelectWheelViewYear;

  @NonNull
  public final MTextView okBt;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final LinearLayout weelView;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned a
   * non-null view.
   */
  private FragmentBodyCircumferenceInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView contentViewRv,
      @NonNull LinearLayout datePickerContainer, @NonNull LinearLayout dateSelectView,
      @NonNull WheelView dateSelectWheelViewDay, @NonNull WheelView dateSelectWheelViewMonth,
      @NonNull WheelView dateSelectWheelViewYear, @NonNull MTextView okBt,
      @NonNull NestedScrollView scrollView, @NonNull MTextView timeTv,
      @NonNull LinearLayout weelView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentViewRv = contentViewRv;
    this.datePickerContainer = datePickerContainer;
    this.dateSelectView = dateSelectView;
    this.dateSelectWheelViewDay = dateSelectWheelViewDay;
    this.dateSelectWheelViewMonth = dateSelectWheelViewMonth;
    this.dateSelectWheelViewYear = dateSelectWheelViewYear;
    this.okBt = okBt;
    this.scrollView = scrollView;
    this.timeTv = timeTv;
    this.weelView = weelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentBodyCircumferenceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyCircumferenceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. A non-null
    // parent is still used to build that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_body_circumference_input, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyCircumferenceInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was missing. Only a run in which all lookups succeed returns from inside.
    missingId: {
      // The first missing view ends the search. A layout lacking both close_icon and time_tv
      // reports only close_icon.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_view_rv;
      RecyclerView contentViewRv = ViewBindings.findChildViewById(rootView, id);
      if (contentViewRv == null) {
        break missingId;
      }

      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.date_select_view;
      LinearLayout dateSelectView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectView == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_day;
      WheelView dateSelectWheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewDay == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_month;
      WheelView dateSelectWheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewMonth == null) {
        break missingId;
      }

      id = R.id.date_select_wheel_view_year;
      WheelView dateSelectWheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelViewYear == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.weel_view;
      LinearLayout weelView = ViewBindings.findChildViewById(rootView, id);
      if (weelView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast here throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentBodyCircumferenceInputBinding((LinearLayout) rootView, closeIcon,
          contentViewRv, datePickerContainer, dateSelectView, dateSelectWheelViewDay,
          dateSelectWheelViewMonth, dateSelectWheelViewYear, okBt, scrollView, timeTv, weelView);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message, so a missing ok_bt produces a message ending in id/ok_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
