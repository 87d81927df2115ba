/*
 * Holds typed references to every view of the AI quick-add food dialog layout, whose root is a
 * LinearLayout. inflate builds the layout, adds it to the parent itself when asked, and passes the
 * root to bind. bind looks each required child up by id in a fixed order and builds the holder
 * only when all seventeen are found. A missing view stops the lookup there and raises a
 * NullPointerException naming its resource, so the layout and this class must keep the same ids
 * and view types. All fields are final and set once in the private constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.GradientTextView;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.wheel.WheelView;

public final class DialogFoodAiQuickAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root the way the ViewBinding
   * interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiIc;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final LinearLayout dateSelectView;

  @NonNull
  public final WheelView dateSelectWheelView;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final MTextView inputLengthTv;

  @NonNull
  public final RelativeLayout inputRl;

  @NonNull
  public final GradientTextView limitTimesTv;

  @NonNull
  public final LinearLayout loadingLl;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MTextView okTv;

  @NonNull
  public final LinearLayout operateLl;

  @NonNull
  public final LinearLayout sizeLl;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final EditText valueInput;

  /**
   * weelView is a FrameLayout; the WheelView itself is held in dateSelectWheelView.
   */
  @NonNull
  public final FrameLayout weelView;

  /**
   * Only bind calls this, after it has checked that every view argument is non-null.
   */
  private DialogFoodAiQuickAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiIc,
      @NonNull ImageView closeIcon, @NonNull LinearLayout datePickerContainer,
      @NonNull LinearLayout dateSelectView, @NonNull WheelView dateSelectWheelView,
      @NonNull LinearLayout emptyLl, @NonNull MTextView inputLengthTv,
      @NonNull RelativeLayout inputRl, @NonNull GradientTextView limitTimesTv,
      @NonNull LinearLayout loadingLl, @NonNull ProgressBar loadingProgressBar,
      @NonNull MTextView okTv, @NonNull LinearLayout operateLl, @NonNull LinearLayout sizeLl,
      @NonNull MTextView timeTv, @NonNull EditText valueInput, @NonNull FrameLayout weelView) {
    this.rootView = rootView;
    this.aiIc = aiIc;
    this.closeIcon = closeIcon;
    this.datePickerContainer = datePickerContainer;
    this.dateSelectView = dateSelectView;
    this.dateSelectWheelView = dateSelectWheelView;
    this.emptyLl = emptyLl;
    this.inputLengthTv = inputLengthTv;
    this.inputRl = inputRl;
    this.limitTimesTv = limitTimesTv;
    this.loadingLl = loadingLl;
    this.loadingProgressBar = loadingProgressBar;
    this.okTv = okTv;
    this.operateLl = operateLl;
    this.sizeLl = sizeLl;
    this.timeTv = timeTv;
    this.valueInput = valueInput;
    this.weelView = weelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static DialogFoodAiQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and the layout parameters of the XML
    // root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodAiQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards; with attachToParent true the parent
    // must be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.dialog_food_ai_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodAiQuickAddBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each lookup below breaks out of this labelled block on the first null and skips the
    // constructor call; for example, if close_icon is absent, id still holds R.id.close_icon when
    // control reaches the throw.
    missingId: {
      // Lookups run in alphabetical id order, which decides which view is reported when several
      // are missing.
      id = R.id.ai_ic;
      ImageView aiIc = ViewBindings.findChildViewById(rootView, id);
      if (aiIc == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      id = R.id.date_select_wheel_view;
      // The result of findChildViewById is cast to the declared type here, so a view with a
      // matching id but another class fails with a ClassCastException rather than with this
      // method's error.
      WheelView dateSelectWheelView = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectWheelView == null) {
        break missingId;
      }

      id = R.id.empty_ll;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.input_length_tv;
      MTextView inputLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (inputLengthTv == null) {
        break missingId;
      }

      id = R.id.input_rl;
      RelativeLayout inputRl = ViewBindings.findChildViewById(rootView, id);
      if (inputRl == null) {
        break missingId;
      }

      id = R.id.limit_times_tv;
      GradientTextView limitTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTimesTv == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLl = ViewBindings.findChildViewById(rootView, id);
      if (loadingLl == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      MTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.operate_ll;
      LinearLayout operateLl = ViewBindings.findChildViewById(rootView, id);
      if (operateLl == null) {
        break missingId;
      }

      id = R.id.size_ll;
      LinearLayout sizeLl = ViewBindings.findChildViewById(rootView, id);
      if (sizeLl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.value_input;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.weel_view;
      FrameLayout weelView = ViewBindings.findChildViewById(rootView, id);
      if (weelView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the root of this layout; any other
      // root type throws ClassCastException.
      return new DialogFoodAiQuickAddBinding((LinearLayout) rootView, aiIc, closeIcon,
          datePickerContainer, dateSelectView, dateSelectWheelView, emptyLl, inputLengthTv, inputRl,
          limitTimesTv, loadingLl, loadingProgressBar, okTv, operateLl, sizeLl, timeTv, valueInput,
          weelView);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
