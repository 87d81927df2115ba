/*
 * Binds the dialog layout rooted in a LinearLayout to thirty-four required child views held as
 * typed final fields: eight LinearLayout containers, three WheelView instances, one RulerWheel1,
 * five MTextView, six ImageView and eleven plain TextView elements. Callers get an instance from
 * either inflate overload, or from bind on a view they already inflated. Every path ends in bind,
 * which resolves each id in a fixed order and throws on the first one it cannot find. The fields
 * are final and assigned once, so a binding keeps pointing at the views of the layout it was built
 * from.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.wheel.WheelView;

public final class BodyCircumfercenceSetDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
   * interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodySetView;

  @NonNull
  public final LinearLayout btLl;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final LinearLayout dateSelectView;

  /**
   * The day, month and year wheels are three independent views; this class neither fills them nor
   * keeps their selections in step.
   */
  @NonNull
  public final WheelView dateSelectWheelViewDay;

  @NonNull
  public final WheelView dateSelectWheelViewMonth;

  @NonNull
  public final WheelView dateSelectWheelViewYear;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView dot;

  /**
   * The eleven plain TextView fields are bound one by one, and no array or list groups them, so
   * code that handles them together must name each field.
   */
  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  /**
   * Declared as RulerWheel1, so a layout that puts another view class under this id fails in bind
   * with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final RulerWheel1 goalBodyRuler;

  @NonNull
  public final MTextView goalBodyRulerUnit;

  @NonNull
  public final MTextView goalBodyRulerValue;

  @NonNull
  public final ImageView goalRulerHead;

  @NonNull
  public final MTextView goalSetTitleTv;

  @NonNull
  public final ImageView keyboardIv;

  @NonNull
  public final LinearLayout keyboardLl;

  @NonNull
  public final TextView nineTv;

  /**
   * An MTextView; any click handling is attached by the code that uses this binding.
   */
  @NonNull
  public final MTextView okBt;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final ImageView rulerIv;

  @NonNull
  public final LinearLayout rulerView;

  @NonNull
  public final ImageView selectDateIcon;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  /**
   * Typed ImageView, so TextView text setters are not available on it.
   */
  @NonNull
  public final ImageView sureTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final MTextView timeTv;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final LinearLayout weelView;

  @NonNull
  public final TextView zeoroTv;

  /**
   * Takes one argument per field, in the order the fields are declared. bind passes them by
   * position, so adding or reordering a view means changing the parameters, the assignments and
   * the call in bind together.
   */
  private BodyCircumfercenceSetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodySetView, @NonNull LinearLayout btLl,
      @NonNull ImageView closeIcon, @NonNull LinearLayout datePickerContainer,
      @NonNull LinearLayout dateSelectView, @NonNull WheelView dateSelectWheelViewDay,
      @NonNull WheelView dateSelectWheelViewMonth, @NonNull WheelView dateSelectWheelViewYear,
      @NonNull LinearLayout deleteLl, @NonNull TextView dot, @NonNull TextView eightTv,
      @NonNull TextView fiveTv, @NonNull TextView fourTv, @NonNull RulerWheel1 goalBodyRuler,
      @NonNull MTextView goalBodyRulerUnit, @NonNull MTextView goalBodyRulerValue,
      @NonNull ImageView goalRulerHead, @NonNull MTextView goalSetTitleTv,
      @NonNull ImageView keyboardIv, @NonNull LinearLayout keyboardLl, @NonNull TextView nineTv,
      @NonNull MTextView okBt, @NonNull TextView oneTv, @NonNull ImageView rulerIv,
      @NonNull LinearLayout rulerView, @NonNull ImageView selectDateIcon,
      @NonNull TextView sevenTv, @NonNull TextView sixTv, @NonNull ImageView sureTv,
      @NonNull TextView threeTv, @NonNull MTextView timeTv, @NonNull TextView twoTv,
      @NonNull LinearLayout weelView, @NonNull TextView zeoroTv) {
    // Plain assignment only; the constructor does no checking of its own and relies on bind having
    // rejected null views.
    this.rootView = rootView;
    this.bodySetView = bodySetView;
    this.btLl = btLl;
    this.closeIcon = closeIcon;
    this.datePickerContainer = datePickerContainer;
    this.dateSelectView = dateSelectView;
    this.dateSelectWheelViewDay = dateSelectWheelViewDay;
    this.dateSelectWheelViewMonth = dateSelectWheelViewMonth;
    this.dateSelectWheelViewYear = dateSelectWheelViewYear;
    this.deleteLl = deleteLl;
    this.dot = dot;
    this.eightTv = eightTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.goalBodyRuler = goalBodyRuler;
    this.goalBodyRulerUnit = goalBodyRulerUnit;
    this.goalBodyRulerValue = goalBodyRulerValue;
    this.goalRulerHead = goalRulerHead;
    this.goalSetTitleTv = goalSetTitleTv;
    this.keyboardIv = keyboardIv;
    this.keyboardLl = keyboardLl;
    this.nineTv = nineTv;
    this.okBt = okBt;
    this.oneTv = oneTv;
    this.rulerIv = rulerIv;
    this.rulerView = rulerView;
    this.selectDateIcon = selectDateIcon;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.sureTv = sureTv;
    this.threeTv = threeTv;
    this.timeTv = timeTv;
    this.twoTv = twoTv;
    this.weelView = weelView;
    this.zeoroTv = zeoroTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCircumfercenceSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCircumfercenceSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root, which bind needs, while
    // parent still supplies layout params. Attaching is done afterwards with addView, which throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.body_circumfercence_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static BodyCircumfercenceSetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up, so at the break id names the view that failed.
    // Lookups run in this fixed order and stop at the first miss: with both close_icon and ok_bt
    // absent, the error names close_icon only.
    missingId: {
      id = R.id.body_set_view;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException here.
      LinearLayout bodySetView = ViewBindings.findChildViewById(rootView, id);
      if (bodySetView == null) {
        break missingId;
      }

      id = R.id.bt_ll;
      LinearLayout btLl = ViewBindings.findChildViewById(rootView, id);
      if (btLl == null) {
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

      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.eight_tv;
      TextView eightTv = ViewBindings.findChildViewById(rootView, id);
      if (eightTv == null) {
        break missingId;
      }

      id = R.id.five_tv;
      TextView fiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.four_tv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      id = R.id.goal_body_ruler;
      RulerWheel1 goalBodyRuler = ViewBindings.findChildViewById(rootView, id);
      if (goalBodyRuler == null) {
        break missingId;
      }

      id = R.id.goal_body_ruler_unit;
      MTextView goalBodyRulerUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalBodyRulerUnit == null) {
        break missingId;
      }

      id = R.id.goal_body_ruler_value;
      MTextView goalBodyRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (goalBodyRulerValue == null) {
        break missingId;
      }

      id = R.id.goal_ruler_head;
      ImageView goalRulerHead = ViewBindings.findChildViewById(rootView, id);
      if (goalRulerHead == null) {
        break missingId;
      }

      id = R.id.goal_set_title_tv;
      MTextView goalSetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goalSetTitleTv == null) {
        break missingId;
      }

      id = R.id.keyboard_iv;
      ImageView keyboardIv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIv == null) {
        break missingId;
      }

      id = R.id.keyboard_ll;
      LinearLayout keyboardLl = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLl == null) {
        break missingId;
      }

      id = R.id.nine_tv;
      TextView nineTv = ViewBindings.findChildViewById(rootView, id);
      if (nineTv == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      MTextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.ruler_iv;
      ImageView rulerIv = ViewBindings.findChildViewById(rootView, id);
      if (rulerIv == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      LinearLayout rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.select_date_icon;
      ImageView selectDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectDateIcon == null) {
        break missingId;
      }

      id = R.id.seven_tv;
      TextView sevenTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenTv == null) {
        break missingId;
      }

      id = R.id.six_tv;
      TextView sixTv = ViewBindings.findChildViewById(rootView, id);
      if (sixTv == null) {
        break missingId;
      }

      // sure_tv is looked up as an ImageView, so this id must name an image view in the layout.
      id = R.id.sure_tv;
      ImageView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      id = R.id.weel_view;
      LinearLayout weelView = ViewBindings.findChildViewById(rootView, id);
      if (weelView == null) {
        break missingId;
      }

      id = R.id.zeoro_tv;
      TextView zeoroTv = ViewBindings.findChildViewById(rootView, id);
      if (zeoroTv == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The root cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new BodyCircumfercenceSetDialogBinding((LinearLayout) rootView, bodySetView, btLl,
          closeIcon, datePickerContainer, dateSelectView, dateSelectWheelViewDay,
          dateSelectWheelViewMonth, dateSelectWheelViewYear, deleteLl, dot, eightTv, fiveTv, fourTv,
          goalBodyRuler, goalBodyRulerUnit, goalBodyRulerValue, goalRulerHead, goalSetTitleTv,
          keyboardIv, keyboardLl, nineTv, okBt, oneTv, rulerIv, rulerView, selectDateIcon, sevenTv,
          sixTv, sureTv, threeTv, timeTv, twoTv, weelView, zeoroTv);
    }
    // getResourceName returns the full package:type/entry form of the id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces the same exception type, so callers can tell which view failed
    // only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
