/*
 * Shows a bottom dialog for entering a body weight by hand, with either a ruler or a stone and
 * pound pair of wheels chosen by the saved weight unit, and a date-time picker that swaps in for
 * the weight panel. Pressing OK in weight mode converts the picked value to kilograms, reports it
 * through TargetSelectResult, then stores it under the current role when an account is logged in.
 * Saving stamps the record with the picked date, may upload it to Google Fit or the fit-bit
 * helper, and refreshes the role data or visitor data. Listeners on the ruler and wheels keep the
 * value label current while scrolling.
 */
package com.solbevio.btcontrol.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.utils.DateTimeSelectViewUtils;
import com.solbevio.btcontrol.utils.Util;
import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.business.NewGoogleFit;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.DataLogic;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.adapter.WheelViewStringTextAdapter;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also listens to the ruler so each scroll step updates the value label through onChanged.
 */
public class HandAddWeightDialog extends BottomDialog implements RulerWheel1.OnWheelScrollListener {

    private static String TAG = "HandAddWeightDialog";

    private TargetSelectResult mTargetSelectResult;
    /**
     * Starting weight in the stored unit; initRuler converts it to the display unit for the ruler
     * and wheels.
     */
    private float mWeight = 0;
    /**
     * Time stamped on the saved record; it stays at dialog creation time until the user confirms a
     * time in TIME_SET mode.
     */
    private Date mDate = new Date();

    private RoleInfo mRoleInfo;

    private DateTimeSelectViewUtils mDateTimeSelectViewUtils;

    private ViewHolder mViewHolder = new ViewHolder();

    private ViewMode mViewMode = ViewMode.WEIGHT_SET;

    private String currWeightUnit;
    private NewGoogleFit newGoogleFit;

    /**
     * Scale reading text stored with the added record (WeightEntity scaleWeight); "" for a hand
     * entry.
     */
    private String mScaleWeight = "";

    /**
     * lastWeight seeds the pickers; a null result only skips the callback, the record is still
     * stored.
     */
    public HandAddWeightDialog(Activity context, float lastWeight, RoleInfo roleInfo, TargetSelectResult result) {
        super(context);

        mWeight = lastWeight;

        // The negated test also catches NaN, not just zero or negative values, and falls back to a
        // stored or recommended weight.
        if (!(mWeight > 0))
            mWeight = getInitWeightValue(roleInfo);

        mTargetSelectResult = result;
        mRoleInfo = roleInfo;

        currWeightUnit = context.getString(StandardUtil.getWeightExchangeUnit(context));

        newGoogleFit = NewGoogleFit.getInstance(context);

        initView();
    }

    /**
     * As the four-argument constructor, with the scale reading text that the added record keeps.
     */
    public HandAddWeightDialog(Activity context, float lastWeight, RoleInfo roleInfo, TargetSelectResult result, String scaleWeight) {
        // initView has already run with an empty scale reading, which is fine because mScaleWeight
        // is only read when OK is pressed.
        this(context, lastWeight, roleInfo, result);
        mScaleWeight = scaleWeight == null ? "" : scaleWeight;
    }

    /**
     * Picks the starting weight in order: 0 for a null role, then the weight of that role's latest
     * stored record, then DataEngine's recommended weight for the role.
     */
    private float getInitWeightValue(RoleInfo roleInfo) {
        if (roleInfo == null)
            return 0;
        DataEngine dataEngine = DataEngine.getInstance(context);
        WeightEntity weightEntity = dataEngine.findLastWeightEntity(roleInfo);
        if (weightEntity != null)
            return weightEntity.getWeight();

        float weight = DataEngine.getRecommandWeightValue(roleInfo);

        return weight;
    }

    private void initView() {

        // Inflated with no parent, then added into the bottom dialog's own container by addView.
        View dailogView = LayoutInflater.from(context).inflate(R.layout.hand_add_weight_dialog, null);
        setupView(dailogView);
        addView(dailogView);

        // Back key and outside taps cannot close the dialog; only the close icon or a successful
        // OK dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        updateViews();
    }

    private void updateViews() {
        updateViewMode();
        updateDateTime();
    }

    private void updateDateTime() {
        mViewHolder.timeTv.setText(TimeUtil.formatDateTime(mDate, TimeUtil.TIME_FORMAT13));
    }

    private class ViewHolder {
        public TextView goalValue;
        public TextView goalUnit;
        public RulerWheel1 rulerWheel;
        WheelView ysWheelView;
        WheelView bWheelview;
        CustomTextView heightTextViewFeet;
        CustomTextView heightTextViewInch;
        TextView goalTitleTv;
        View timeSelectView;
        TextView timeTv;
        View weightSetView;
        View rulerView;
        View weelView;
    }

    private void setupView(View dailogView) {
        // The date-time picker starts hidden and is shown only when the user taps the time row.
        mDateTimeSelectViewUtils = new DateTimeSelectViewUtils(context, dailogView.findViewById(R.id.date_time_picker_view));
        mDateTimeSelectViewUtils.hide();
        View closeIcon = dailogView.findViewById(R.id.close_icon);
        View okBtn = dailogView.findViewById(R.id.ok_bt);
        int main_color = SkinManager.getInstance().getColor("main_color_blue");
        okBtn.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here discards the entry: no callback and nothing stored.
                dismiss();
            }
        });

        mViewHolder.timeTv = (TextView) dailogView.findViewById(R.id.time_tv);

        mViewHolder.timeSelectView = dailogView.findViewById(R.id.date_select_view);
        mViewHolder.timeSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the same dialog to the date-time picker; the next OK press confirms the
                // time instead of saving.
                setViewMode(ViewMode.TIME_SET);
            }
        });

        mViewHolder.weightSetView = dailogView.findViewById(R.id.weight_set_view);

        mViewHolder.goalValue = (TextView) dailogView.findViewById(R.id.goal_weight_ruler_value);
        mViewHolder.goalUnit = (TextView) dailogView.findViewById(R.id.goal_weight_ruler_unit);
        mViewHolder.goalValue.setTextColor(main_color);
        mViewHolder.goalUnit.setTextColor(main_color);
        mViewHolder.rulerWheel = (RulerWheel1) dailogView.findViewById(R.id.goal_weight_ruler);
        mViewHolder.goalTitleTv = (TextView) dailogView.findViewById(R.id.goal_set_title_tv);
        mViewHolder.rulerView = dailogView.findViewById(R.id.ruler_view);
        mViewHolder.weelView = dailogView.findViewById(R.id.weel_view);

        mViewHolder.ysWheelView = (WheelView) dailogView.findViewById(R.id.ysWheelView);
        mViewHolder.heightTextViewFeet = (CustomTextView) dailogView.findViewById(R.id.height_text_view_feet);

        mViewHolder.bWheelview = (WheelView) dailogView.findViewById(R.id.bWheelview);
        mViewHolder.heightTextViewInch = (CustomTextView) dailogView.findViewById(R.id.height_text_view_inch);

        mViewHolder.rulerWheel.setScrollingListener(this);
        // The stone:lb unit is entered with the two wheel pickers instead of the ruler
        if (PrefsUtil.getInstance(context).getIntWeightUnit() == PrefsUtil.ST) {
            // onOk later reads this visibility to decide whether to take the value from the ruler
            // or from the wheels, so the two panels must stay mutually exclusive.
            mViewHolder.rulerView.setVisibility(View.GONE);
            mViewHolder.weelView.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.rulerView.setVisibility(View.VISIBLE);
            mViewHolder.weelView.setVisibility(View.GONE);
        }

        initRuler();
    }

    public interface TargetSelectResult {
        public void onWeight(float result);
    }

    /**
     * No-op when the mode is already set, so views are only toggled on a real change.
     */
    private void setViewMode(ViewMode mode) {
        if (mViewMode != mode) {
            mViewMode = mode;
            updateViewMode();
        }
    }

    private void updateViewMode() {
        switch (mViewMode) {
            case WEIGHT_SET:
                mDateTimeSelectViewUtils.hide();
                mViewHolder.weightSetView.setVisibility(View.VISIBLE);

                break;
            case TIME_SET:
                mDateTimeSelectViewUtils.show();
                mViewHolder.weightSetView.setVisibility(View.GONE);
                break;
        }
    }

    private void onOk() {
        // In weight mode OK saves and closes; in time mode it only confirms the time and returns
        // to weight mode with the dialog still open.
        if (mViewMode == ViewMode.WEIGHT_SET) {

            float weight = 0.0f;

            if (mViewHolder.rulerView.getVisibility() == View.VISIBLE) {
                // Ruler values are kept in tenths of the display unit, e.g. 705 gives 70.5, which
                // is then converted to kilograms.
                weight = mViewHolder.rulerWheel.getValue() / 10f;
                weight = StandardUtil.getWeightInKg(context, weight);
            } else {
                // Joins the wheel values into an "st:lb" text, e.g. 10 and 5.5 give "10:5.5",
                // which ST2KG turns into kilograms.
                String temph = new StringBuffer().append(ysValue).append(":").append(bValue).toString();
                weight = getWeightInKgFromSTlb(temph);
            }
            if (mTargetSelectResult != null) {
                // The callback fires before storing, so callers get the value even when no account
                // is logged in and nothing is stored.
                mTargetSelectResult.onWeight(weight);
            }
            // The scale reading text is passed as the record's status argument, with weight mode
            // 1.
            onAddWeight(weight, mScaleWeight, (byte) 1);
            dismiss();
        } else if (mViewMode == ViewMode.TIME_SET) {
            mDate = mDateTimeSelectViewUtils.getDateTime();
            setViewMode(ViewMode.WEIGHT_SET);
            updateDateTime();
        }
    }

    private void onAddWeight(float weight, String _status, byte weightMode) {
        DataEngine dataEngine = DataEngine.getInstance(context);
        // Without a logged-in account nothing is stored and no success toast is shown, though the
        // dialog still closes.
        if (dataEngine.isAccountLogined()) {
            WeightEntity mWeightEntity = dataEngine.onAddWeight(weight, _status, weightMode, dataEngine.getCurRole());
            onNewRoleData(mWeightEntity, dataEngine.getCurRole());

        }
    }

    private void onNewRoleData(WeightEntity weightEntity, RoleInfo role_info) {
        // Overwrites the record time with the picked date before any upload or store, so all of
        // them see the chosen time rather than the time of entry.
        weightEntity.setWeight_time(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd HH:mm:ss"));
        DataEngine dataEngine = DataEngine.getInstance(context);
        // External uploads happen only for the main role of a logged-in account.
        if (role_info.getId() == dataEngine.getMainRole().getId() && dataEngine.isAccountLogined()) {
            if (newGoogleFit.isGoogleFitEnable()) {
                newGoogleFit.buildFitnessBody(null, weightEntity);
            }

            // Uploads through Util only when the fit-bit state preference equals 2.
            if (PrefsUtil.getInstance(context).getFitBitState() == 2) {
                Util.uploadDataToBitfit(weightEntity, context);
            }

        }
        // Fat values are filled from impedance before the record is stored or handed to visitor
        // data.
        StandardUtil.getInstance(context).fillFatWithImpedance(weightEntity, role_info, context);
        // Visitor entries go only to visitor storage and a LiveDataBus event; they are not written
        // to role data and no ADD_DATA broadcast is sent.
        if (dataEngine.getVisitor("CUR_IS_VISTOR").equals("visitor")) {
            dataEngine.setVisitorWeight(weightEntity);
            LiveDataBus.get().with("VISTER_ADD_WEIGHT_SUCCESS").postValue(null);

        } else {
            dataEngine.setRole(role_info);
            dataEngine.setRoleData(weightEntity);
            dataEngine.storeRoleData(weightEntity);
            ArrayList<String> _dateArray = new ArrayList<String>();
            // Only the record's own date is reparsed, so the local role data for that single day
            // is rebuilt.
            _dateArray.add(TimeUtil.dateTimeChange1(weightEntity.getWeight_time()));
            dataEngine.parseLocalRoleData(weightEntity.getRole_id(), _dateArray);
            DataLogic.init(context).updateRoleData(weightEntity);
            // Other screens listening locally for ADD_DATA reload after this.
            sendUpdateUI();

        }
        Toast.makeText(context, R.string.add_success, Toast.LENGTH_SHORT).show();
    }

    private void sendUpdateUI() {
        Intent sintent = new Intent();
        // Local broadcast only, so it reaches receivers inside this app process.
        sintent.setAction("ADD_DATA");
        LocalBroadcastManager.getInstance(context).sendBroadcast(sintent);

    }

    public enum ViewMode {
        WEIGHT_SET,
        TIME_SET
    }

    /**
     * Sets up the ruler with a 200 kg ceiling converted to the display unit, and the stone wheel
     * plus pound wheel from the same starting weight.
     */
    private void initRuler() {
        int roleMaxWeight = 200;

        float value = mWeight;
        float mWeightTemp = value;

        // Clamped at zero so a negative converted value never reaches the ruler.
        float weight = Math.max(0, StandardUtil.getWeightExchangeValue(context, mWeightTemp));

        mViewHolder.goalUnit.setText(currWeightUnit);
        mViewHolder.rulerWheel.setValue(weight, (int) StandardUtil.getWeightExchangeValue(context, roleMaxWeight));

        StandardUtil standardUtil1 = StandardUtil.getInstance(context);
        // Expected as "st:lb" text; when it does not split into exactly two parts the wheels keep
        // their previous values, 0 and 0.0 at first.
        String weight_st = standardUtil1.onWeight(context, mWeightTemp, "", (byte) 1);
        String[] weight_array = weight_st.split(":");

        if (weight_array.length == 2) {
            ysValue = Integer.parseInt(weight_array[0]);
            bValue = Float.parseFloat(weight_array[1]);
        }

        bData = getBString();
        // Stone wheel adapter built with 0 and 31; the selection below uses ysValue directly as
        // the item position.
        final WheelViewAdapter ysAdapter = new WheelViewAdapter(context, 0, 31);
        final WheelViewStringTextAdapter bAdapter = new WheelViewStringTextAdapter(context, bData);

        ysAdapter.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mViewHolder.ysWheelView.setAdapter(ysAdapter);
        mViewHolder.ysWheelView.setSelection(ysValue);
        ysAdapter.setTextColor(ysValue, Color.BLACK, 0x64000000);
        mViewHolder.ysWheelView.setBackgroundColor(Color.TRANSPARENT);
        mViewHolder.ysWheelView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            public void onItemSelected(TosAdapterView<?> parent, View view, int i, long id) {
                ysAdapter.setTextColor(i, Color.BLACK, 0x64000000);
                ysAdapter.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                int old = ysValue;
                ysValue = (Integer) ysAdapter.getItem(i);
                // At 31 st the pound wheel only goes up to 7.0
                if (ysValue == 31) {

                    if (bValue > 7) {
                        bValue = 7;
                    }
                    bAdapter.setTextData(getBString2());
                    // Positions are found by matching the float's text, e.g. 5.5f gives "5.5",
                    // which sits at index 55 in getBString (whole pounds times ten plus tenths).
                    mViewHolder.bWheelview.setSelection(bData.indexOf("" + bValue));
                    bAdapter.setTextColor(bData.indexOf("" + bValue), Color.BLACK, 0x64000000);
                } else if (old == 31) {
                    bAdapter.setTextData(getBString());
                    mViewHolder.bWheelview.setSelection(bData.indexOf("" + bValue));
                    bAdapter.setTextColor(bData.indexOf("" + bValue), Color.BLACK, 0x64000000);
                }

                onStlbValueChanged(ysValue + ":" + bValue);
            }

            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        mViewHolder.bWheelview.setBackgroundColor(Color.TRANSPARENT);
        mViewHolder.bWheelview.setAdapter(bAdapter);
        // The pound text is looked up by value, e.g. 0.0 maps to index 0.
        mViewHolder.bWheelview.setSelection(bData.indexOf("" + bValue));
        bAdapter.setTextColor(bData.indexOf("" + bValue), Color.BLACK, 0x64000000);
        mViewHolder.bWheelview.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            public void onItemSelected(TosAdapterView<?> parent, View view, int i, long id) {
                bAdapter.setTextColor(i, Color.BLACK, 0x64000000);
                bAdapter.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // Reads the pound value back from the adapter's text, so the wheel's entries must
                // be numeric strings.
                bValue = Float.parseFloat(bAdapter.getItem(i).toString());
                onStlbValueChanged(ysValue + ":" + bValue);
            }

            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        // With the ruler shown the label has one decimal in the display unit; otherwise it shows
        // the stone and pound text from StandardUtil.
        mViewHolder.goalValue.setText(mViewHolder.rulerView.getVisibility() == View.VISIBLE ? DecimalFormatUtils.getOne(weight) : StandardUtil.getWeightExchangeValue(context, mWeightTemp, "", (byte) 1));

    }

    /**
     * Current stone wheel value, read by onOk when the wheels are shown.
     */
    int ysValue = 0;
    /**
     * Current pound wheel value in tenths steps, capped at 7 when stones reach 31.
     */
    float bValue = 0.0f;
    /**
     * Full pound list used to find wheel positions for a pound value.
     */
    List<String> bData;

    @Override
    public void onScrollingStarted(RulerWheel1 wheel) {

    }

    @Override
    public void onChanged(RulerWheel1 wheel, int oldValue, int newValue) {
        // Mirrors the ruler's tenths scale, e.g. 705 shows "70.5".
        mViewHolder.goalValue.setText(String.valueOf(newValue / 10f));
    }

    @Override
    public void onScrollingFinished(RulerWheel1 wheel) {

    }

    /**
     * Builds 140 pound entries, "0.0" to "13.9" in steps of a tenth.
     */
    public List<String> getBString() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 13; i++) {
            for (int j = 0; j <= 9; j++) {
                list.add(i + "." + j);
            }
        }
        return list;
    }

    /**
     * Builds 71 pound entries, "0.0" to "6.9" in tenths plus a single "7.0", used when the stone
     * wheel is at 31.
     */
    public List<String> getBString2() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 7; i++) {
            if (i < 7) {
                for (int j = 0; j <= 9; j++) {
                    list.add(i + "." + j);
                }
            } else {
                list.add(i + "." + 0);
            }
        }
        return list;
    }


    /**
     * Shows the raw "st:lb" text, e.g. "10:5.5", in the value label.
     */
    private void onStlbValueChanged(String newValue) {

        mViewHolder.goalValue.setText(newValue);
    }

    private float getWeightInKgFromSTlb(String stlb_value) {
        return WeightUnitUtil.ST2KG(stlb_value);
    }


}
