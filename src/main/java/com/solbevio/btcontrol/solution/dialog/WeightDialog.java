/*
 * Shows a bottom dialog for picking a body weight, either the current weight or a goal weight
 * depending on the type given to the constructor. For one stored weight-unit setting it shows two
 * wheel pickers (stone and pound); otherwise it shows a ruler in the app's weight unit. initRuler
 * seeds both inputs from the starting weight in kg, and the wheel listeners keep ysValue and
 * bValue up to date. onChanged keeps the shown value current as the ruler moves. updateBtnView
 * re-checks the OK button after every change. On OK, onOk reads whichever input is visible,
 * converts it to kg and passes it to the TargetSelectResult callback before dismissing.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.adapter.WheelViewStringTextAdapter;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WeightDialog extends BottomDialog implements RulerWheel1.OnWheelScrollListener {

    public static final int TYPE_INIT_WEIGHT = 0;
    public static final int TYPE_TARGET_WEIGHT = 1;

    /**
     * Chosen once in the constructor; it picks the title text and whether updateBtnView applies
     * the goal-weight bounds.
     */
    private int mType = TYPE_INIT_WEIGHT;
    /**
     * Starting weight in kg; initRuler converts it to the ruler value and to the stone/pound wheel
     * positions.
     */
    private float mWeight = 0.0f;
    private TargetSelectResult mTargetSelectResult;
    private ViewHolder mViewHolder = new ViewHolder();
    private String currWeightUnit;
    private StandardUtil mStandardUtil;
    /**
     * Upper bound in kg for a goal weight. A goal must be strictly below it; it stays 0 until
     * setMinAndCurrentValue is called.
     */
    private float currentValue;
    /**
     * Lower bound in kg for a goal weight. A goal at or above it is accepted.
     */
    private float targetMinValue;
    List<String> bData;
    /**
     * Selected stone value, updated by the stone wheel listener and read by onOk and
     * updateBtnView.
     */
    int ysValue = 0;
    /**
     * Selected pound value with one decimal. Its text form, for example 7.0 becoming "7.0", is
     * looked up in bData to find the wheel position.
     */
    float bValue = 0;
    private ArrayList<Integer> colors;

    public WeightDialog(Activity activity, int type, float weight, TargetSelectResult result) {
        super(activity);
        this.mType = type;
        this.mWeight = weight;
        this.mTargetSelectResult = result;
        mStandardUtil = StandardUtil.getInstance(activity);
        currWeightUnit = activity.getString(StandardUtil.getWeightExchangeUnit(activity));
        // initView needs the fields set above, because setupView reads mType and initRuler reads
        // mWeight and currWeightUnit.
        initView();
    }

    private void initView() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.questionnaire_weight_dialog, null);
        setupView(contentView);
        addView(contentView);
        // Both cancel paths are turned off, so the dialog closes only through the close icon or
        // OK.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setupView(View mView) {
        View close_icon = mView.findViewById(R.id.close_icon);
        mViewHolder.okBtn = (TextView) mView.findViewById(R.id.ok_bt);
        mViewHolder.okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mViewHolder.goalValue = (TextView) mView.findViewById(R.id.goal_weight_ruler_value);
        mViewHolder.currentValue = (TextView) mView.findViewById(R.id.compare_weight_tv);
        mViewHolder.goalUnit = (TextView) mView.findViewById(R.id.goal_weight_ruler_unit);
        mViewHolder.rulerWheel = (RulerWheel1) mView.findViewById(R.id.goal_weight_ruler);
        mViewHolder.goalTitleTv = (TextView) mView.findViewById(R.id.goal_set_title_tv);
        mViewHolder.descTv = (TextView) mView.findViewById(R.id.goal_set_desc_tv);
        mViewHolder.rulerView = mView.findViewById(R.id.ruler_view);
        mViewHolder.weelView = mView.findViewById(R.id.weel_view);
        mViewHolder.ysWheelView = (WheelView) mView.findViewById(R.id.ysWheelView);
        mViewHolder.heightTextViewFeet = (CustomTextView) mView.findViewById(R.id.height_text_view_feet);
        mViewHolder.bWheelview = (WheelView) mView.findViewById(R.id.bWheelview);
        mViewHolder.heightTextViewInch = (CustomTextView) mView.findViewById(R.id.height_text_view_inch);
        mViewHolder.currentValue.setVisibility(View.GONE);
        mViewHolder.rulerWheel.setScrollingListener(this);

        // Stone/pound unit uses the wheel pickers instead of the ruler
        if (PrefsUtil.getInstance(context).getIntWeightUnit() == PrefsUtil.ST) {
            mViewHolder.rulerView.setVisibility(View.GONE);
            mViewHolder.weelView.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.rulerView.setVisibility(View.VISIBLE);
            mViewHolder.weelView.setVisibility(View.GONE);
        }

        // Both branches hide the description; in goal mode updateBtnView shows it again when the
        // picked weight falls below targetMinValue.
        if (mType == TYPE_INIT_WEIGHT) {
            mViewHolder.goalTitleTv.setText(R.string.current_weight);
            mViewHolder.descTv.setVisibility(View.GONE);
        } else {
            mViewHolder.goalTitleTv.setText(R.string.goal_weight);
            mViewHolder.descTv.setVisibility(View.GONE);
        }
        // The order matters: initRuler must fill ysValue and bValue and set the ruler before
        // updateBtnView reads them.
        initRuler();
        updateSetState();
        updateBtnView();
    }

    /**
     * Shows or hides the comparison text. setupView hides it by default.
     */
    public void setShowCurrentValue(boolean visibily, String currentV) {
        if (mViewHolder == null) {
            return;
        }
        mViewHolder.currentValue.setVisibility(visibily ? View.VISIBLE : View.GONE);
        mViewHolder.currentValue.setText(currentV);
    }

    /**
     * Sets the goal-weight bounds in kg and re-checks the OK button at once. Until this is called
     * both bounds are 0, so in goal mode every weight disables OK.
     */
    public void setMinAndCurrentValue(float current, float target) {
        currentValue = current;
        targetMinValue = target;
        updateBtnView();
    }

    private void onOk() {
        // The ruler stores tenths of a unit, so a value of 655 means 65.5 in the app unit.
        int val = mViewHolder.rulerWheel.getValue();
        float inValue = val / 10f;
        float kg = 0.0F;
        // Which input counts is decided by which panel is visible, the same test used in
        // updateBtnView, so the accepted value and the enable check always agree.
        if (mViewHolder.rulerView.getVisibility() == View.VISIBLE) {
            kg = StandardUtil.getWeightInKg(context, inValue);
        } else {
            // Builds a "stone:pound" string such as "10:7.5" for the conversion to kg.
            kg = getWeightInKgFromSTlb(ysValue + ":" + bValue);
        }
        if (mTargetSelectResult != null) {
            mTargetSelectResult.onWeight(kg);
        }
        dismiss();
    }

    private void initRuler() {
        // Ruler maximum: 200 kg, converted to the current unit
        int goalWeightMax = (int) StandardUtil.getAppWeightExchangeValue(context, 200f);

        float defWeight = mWeight;
        colors = new ArrayList<>();
        int[] color = StandardUtil.StandardSet.WEIGHT.getColor();
        colors.add(color[0]);
        colors.add(color[1]);
        colors.add(color[2]);

        float goalWeight = Math.max(0, StandardUtil.getAppWeightExchangeValue(context, defWeight));
        mViewHolder.goalUnit.setText(currWeightUnit);
        mViewHolder.rulerWheel.setValue(goalWeight, goalWeightMax);
        StandardUtil.getInstance(context);
        // onWeight formats the kg weight as "stone:pound". Only a result with exactly two parts
        // updates the wheel fields; otherwise they keep 0.
        String[] value = StandardUtil.onWeight(context, mWeight, "", (byte) 1).split(":");
        if (value.length == 2) {
            ysValue = Integer.parseInt(value[0]);
            bValue = Float.parseFloat(value[1]);
        }
        bData = getBString();

        // The stone wheel adapter is built with 0 and 31, and 31 is the case handled specially
        // below.
        final WheelViewAdapter ysAdapter = new WheelViewAdapter(context, 0, 31);
        final WheelViewStringTextAdapter bAdapter = new WheelViewStringTextAdapter(context, bData);

        ysAdapter.setGravity(Gravity.CENTER);
        mViewHolder.ysWheelView.setAdapter(ysAdapter);
        mViewHolder.ysWheelView.setSelection(ysValue);
        // Colors the selected row with the first color and the other rows with the second.
        ysAdapter.setTextColor(ysValue, Color.BLACK, Color.BLACK & 0x64ffffff);
        mViewHolder.ysWheelView.setBackgroundColor(Color.TRANSPARENT);
        mViewHolder.ysWheelView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int
                    position, long id) {
                ysAdapter.setTextColor(position, Color.BLACK, Color.BLACK & 0x64ffffff);
                ysAdapter.setGravity(Gravity.CENTER);
                // Keeps the stone value from before this selection, so the full pound list is
                // restored only when moving away from 31.
                int pervalues = ysValue;
                ysValue = (Integer) ysAdapter.getItem(position);
                // At 31 stone the pound wheel is limited to 7.0
                if (ysValue == 31) {
                    if (bValue > 7) {
                        bValue = 7;
                    }
                    // The short list holds "0.0" to "7.0", which is 71 entries. They match the
                    // first 71 entries of bData, so an index looked up in bData, such as "7.0" at
                    // index 70, is also valid in the short list.
                    bAdapter.setTextData(getBString2());
                    mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
                    bAdapter.setTextColor(bData.indexOf(bValue + ""), Color.BLACK, Color.BLACK & 0x64ffffff);
                } else {
                    if (pervalues == 31) {
                        bAdapter.setTextData(getBString());
                        mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
                        bAdapter.setTextColor(bData.indexOf(bValue + ""), Color.BLACK, Color.BLACK & 0x64ffffff);
                    }
                }
                // The shown value becomes the raw "stone:pound" text, for example "31:7.0".
                onStlbValueChanged(ysValue + ":" + bValue);
                updateBtnView();
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        mViewHolder.bWheelview.setBackgroundColor(Color.TRANSPARENT);
        mViewHolder.bWheelview.setAdapter(bAdapter);
        mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
        bAdapter.setTextColor(bData.indexOf(bValue + ""), Color.BLACK, Color.BLACK & 0x64ffffff);
        mViewHolder.bWheelview.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                bAdapter.setTextColor(position, Color.BLACK, Color.BLACK & 0x64ffffff);
                bAdapter.setGravity(Gravity.CENTER);
                // Parses the row text back to a float, so "12.3" becomes 12.3 for later
                // conversion.
                bValue = Float.parseFloat(bAdapter.getItem(position).toString() + "");
                onStlbValueChanged(ysValue + ":" + bValue);
                updateBtnView();
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        // With the ruler showing, this is the converted weight to one decimal; with the wheels
        // showing, it is the stone/pound text formatted from the kg weight.
        mViewHolder.goalValue.setText(mViewHolder.rulerView.getVisibility() == View.VISIBLE ? DecimalFormatUtils.getOne(goalWeight) : StandardUtil.getAppWeightExchangeValue(context, defWeight, "", (byte) 1));
    }

    /**
     * Only goal mode is restricted. The kg value is valid when targetMinValue <= kg <
     * currentValue. For example, with a minimum of 50 and a current weight of 70, a pick of 69.9
     * enables OK while 70 or 49.9 disables it.
     */
    private void updateBtnView() {
        if (mViewHolder == null) {
            return;
        }
        if (mType == TYPE_TARGET_WEIGHT) {

            float inValue = mViewHolder.rulerWheel.getValue() / 10f;
            float kg = 0.0F;
            if (mViewHolder.rulerView.getVisibility() == View.VISIBLE) {
                kg = StandardUtil.getWeightInKg(context, inValue);
            } else {
                kg = getWeightInKgFromSTlb(ysValue + ":" + bValue);
            }
            if (kg < targetMinValue || kg >= currentValue) {
                mViewHolder.okBtn.setEnabled(false);
                mViewHolder.okBtn.setAlpha(0.25f);
            } else {
                mViewHolder.okBtn.setEnabled(true);
                mViewHolder.okBtn.setAlpha(1f);
            }
            // The description appears only when the pick is below the minimum, not when it is too
            // high.
            if (kg < targetMinValue) {
                mViewHolder.descTv.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.descTv.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.okBtn.setEnabled(true);
            mViewHolder.okBtn.setAlpha(1f);
        }

    }


    /**
     * Receives the chosen weight in kg, only when OK is pressed; closing the dialog by the icon
     * makes no call.
     */
    public interface TargetSelectResult {
        void onWeight(float weight);
    }

    private class ViewHolder {
        TextView goalUnit, currentValue, goalValue, descTv, goalTitleTv;
        RulerWheel1 rulerWheel;
        TextView okBtn;
        View rulerView;
        View weelView;
        WheelView ysWheelView;
        CustomTextView heightTextViewFeet;
        WheelView bWheelview;
        CustomTextView heightTextViewInch;
    }

    @Override
    public void onScrollingStarted(RulerWheel1 wheel) {

    }

    @Override
    public void onScrollingFinished(RulerWheel1 wheel) {

    }

    /**
     * newValue is in tenths, so 723 is shown as 72.3. Only the display and button state change
     * here, and onOk reads the ruler again.
     */
    @Override
    public void onChanged(RulerWheel1 wheel, int oldValue, int newValue) {
        int targetVal = newValue;
        float inValue = targetVal / 10f;
        mViewHolder.goalValue.setText(String.valueOf(inValue));
        updateSetState();
        updateBtnView();
    }

    /**
     * Full pound list: whole parts 0 to 13, each with tenths 0 to 9, giving 140 entries from "0.0"
     * to "13.9". It matches the text form of bValue, so indexOf can find the selected row.
     */
    public List<String> getBString() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i <= 13; i++) {
            for (int j = 0; j <= 9; j++) {
                data.add(i + "." + j);
            }
        }
        return data;
    }

    /**
     * Short pound list for 31 stone: "0.0" to "6.9" and then only "7.0", giving 71 entries.
     */
    public List<String> getBString2() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i <= 7; i++) {
            if (i < 7) {
                for (int j = 0; j <= 9; j++) {
                    data.add(i + "." + j);
                }
            } else {
                data.add(i + "." + 0);
            }
        }
        return data;
    }

    private void onStlbValueChanged(String value) {
        mViewHolder.goalValue.setText(value + "");
        updateSetState();
    }

    private void updateSetState() {
        // Fixed text color applied after each value change, whichever input is in use.
        mViewHolder.goalValue.setTextColor(0xD81D1D1F);
    }

    /**
     * Expects the "stone:pound" form built from ysValue and bValue.
     */
    private float getWeightInKgFromSTlb(String stlb) {
        return WeightUnitUtil.ST2KG(stlb);
    }
}
