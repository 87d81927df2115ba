/*
 * Shows a bottom dialog for choosing either an initial or a target weight. The chosen weight is
 * returned in kilograms through TargetSelectResult. The constructor works out two threshold
 * weights from the role's height, with 175 when there is no role, before building the view,
 * because initRuler and the status badge use them. A tenths-based ruler is used for most units,
 * while the st unit swaps in a stone wheel and a pound wheel whose values live in ysValue and
 * bValue. Every ruler or wheel change updates the value text and recolours the status badge
 * through updateRulerValueView, which always works in kilograms. OK converts the visible control's
 * value to kilograms, reports it and dismisses.
 */
package com.solbevio.btcontrol.activity.target.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.CustomReportViewForGoalWegiht;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.adapter.WheelViewStringTextAdapter;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class WeightTargetSetDialog extends BottomDialog implements RulerWheel1.OnWheelScrollListener {

    private static String TAG = WeightTargetSetDialog.class.getSimpleName();
    // 目标设置
    public static final int TYPE_INIT_WEIGHT = 0;
    /**
     * Only TYPE_INIT_WEIGHT is tested, and any other type value gets the target-weight title and
     * the report bar.
     */
    public static final int TYPE_TARGET_WEIGHT = 1;
    private int mType = 0;
    /**
     * This starting weight is handled as kilograms: initRuler converts it to the display unit for
     * the ruler and passes it unchanged where kilograms are expected.
     */
    private float mWeight = 0f;
    private TargetSelectResult mTargetSelectResult;
    private RoleInfo mRoleInfo;
    private StandardUtil mStandardUtil;
    private String currWeightUnit;
    private float leve1;  //判定偏瘦到正常的临界值
    /**
     * This is the second value from getWeightStandard. With leve1 it bounds the ranges passed to
     * getHealthStatus, and both are shown as range labels.
     */
    private float leve2;
    private ArrayList<Integer> colors;
    /**
     * This holds the full pound list from getBString, and bData.indexOf(bValue + "") maps the
     * current pound value to a wheel position.
     */
    List<String> bData;
    /**
     * ysValue is the whole stones in st mode, and bValue is the pounds with one decimal place.
     * Both start at 0 and stay 0 if the initial conversion cannot be split.
     */
    int ysValue = 0;
    float bValue = 0;

    private ViewHolder mViewHolder = new ViewHolder();

    public WeightTargetSetDialog(Activity context, int type, float weight, RoleInfo roleInfo, final TargetSelectResult callback) {
        super(context);
        this.mType = type;
        this.mWeight = weight;
        this.mTargetSelectResult = callback;
        this.mRoleInfo = roleInfo;
        mStandardUtil = StandardUtil.getInstance(context);
        currWeightUnit = context.getString(StandardUtil.getWeightExchangeUnit(context));
        float height = 175;
        if (mRoleInfo != null) {
            height = mRoleInfo.getHeight();
        }
        // levels[0] and levels[1] become the two thresholds, and any later index is ignored.
        float[] levels = StandardUtil.getInstance(context).getWeightStandard(height);
        leve1 = levels[0];
        leve2 = levels[1];
        // This must run after the thresholds are set, because initRuler builds its labels and its
        // first status from them.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.weight_target_set_dialog, null);
        setupView(view);
        addView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setupView(View view) {
        View closeIcon = view.findViewById(R.id.close_icon);
        View okBt = view.findViewById(R.id.ok_bt);
        okBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mViewHolder.reportView = (CustomReportViewForGoalWegiht) view.findViewById(R.id.reportView);
        mViewHolder.goalValue = (TextView) view.findViewById(R.id.goal_weight_ruler_value);
        mViewHolder.goalUnit = (TextView) view.findViewById(R.id.goal_weight_ruler_unit);
        mViewHolder.rulerWheel = (RulerWheel1) view.findViewById(R.id.goal_weight_ruler);
        mViewHolder.weightSate = (TextView) view.findViewById(R.id.weight_state);
        mViewHolder.weightSateLl = (LinearLayout) view.findViewById(R.id.weight_state_ll);
        mViewHolder.goalTitleTv = (TextView) view.findViewById(R.id.goal_set_title_tv);
        mViewHolder.descTv = (TextView) view.findViewById(R.id.goal_set_desc_tv);
        mViewHolder.rulerView = view.findViewById(R.id.ruler_view);
        mViewHolder.weelView = view.findViewById(R.id.weel_view);
        mViewHolder.ysWheelView = (WheelView) view.findViewById(R.id.ysWheelView);
        mViewHolder.heightTextViewFeet = (CustomTextView) view.findViewById(R.id.height_text_view_feet);
        mViewHolder.bWheelview = (WheelView) view.findViewById(R.id.bWheelview);
        mViewHolder.heightTextViewInch = (CustomTextView) view.findViewById(R.id.height_text_view_inch);

        // Only the unit preference decides which control is visible, and onOk later reads that
        // visibility to choose the conversion.
        mViewHolder.rulerWheel.setScrollingListener(this);
        // 1403 单位使用 st:lb 滚轮，其余单位使用尺子
        if (PrefsUtil.getInstance(context).getIntWeightUnit() == PrefsUtil.ST) {
            mViewHolder.rulerView.setVisibility(View.GONE);
            mViewHolder.weelView.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.rulerView.setVisibility(View.VISIBLE);
            mViewHolder.weelView.setVisibility(View.GONE);
        }
        if (mType == TYPE_INIT_WEIGHT) {
            mViewHolder.goalTitleTv.setText(R.string.initweight2);
            mViewHolder.descTv.setText(R.string.set_init_weight_tip1);
            mViewHolder.reportView.setVisibility(View.GONE);
        } else {
            mViewHolder.goalTitleTv.setText(R.string.goal_weight);
            mViewHolder.descTv.setText(R.string.goal_tip);
            mViewHolder.reportView.setVisibility(View.VISIBLE);
        }
        // The ruler and wheels are initialised before updateSetState so that the value text exists
        // when its colour is set.
        initRuler();
        updateSetState();
    }

    private void onOk() {
        // The ruler holds integer tenths of the display unit. For example, 655 becomes 65.5, which
        // is then converted to kilograms.
        float weight = mViewHolder.rulerWheel.getValue() / 10.0f;
        float kg;
        if (mViewHolder.rulerView.getVisibility() == View.VISIBLE) {
            kg = StandardUtil.getWeightInKg(context, weight);
        } else {
            // In st mode the wheels are encoded as "stones:pounds" text, for example ysValue 10
            // and bValue 4.5 give "10:4.5", which ST2KG converts.
            kg = getWeightInKgFromSTlb(ysValue + ":" + bValue);
        }
        if (mTargetSelectResult != null) {
            mTargetSelectResult.onWeight(kg);
        }
        dismiss();
    }

    /**
     * 初始化尺子
     */
    private void initRuler() {
        // The two threshold weights are shown in the display unit with the unit appended, as
        // labels under the report bar.
        String item0 = StandardUtil.getWeightExchangeValue(context, leve1, "", (byte) 1) + currWeightUnit;
        String item1 = StandardUtil.getWeightExchangeValue(context, leve2, "", (byte) 1) + currWeightUnit;
        String[] rangeText = {item0, item1};
        // The ruler's upper bound is 200 kg converted to the display unit and truncated to an int.
        float maxWeight = StandardUtil.getWeightExchangeValue(context, 200);
        int maxWeightInt = (int) maxWeight;
        float defaultWeight = mWeight;
        float startWeight = 0;
        colors = new ArrayList<>();
        int[] stateColors = StandardUtil.StandardSet.WEIGHT.getColor();
        colors.add(stateColors[0]);
        colors.add(stateColors[1]);
        colors.add(stateColors[2]);
        String[] stateStrs = new String[]{"", "", ""};
        mViewHolder.reportView.setColors(colors);
        mViewHolder.reportView.setBottomMiddleStr(rangeText);
        mViewHolder.reportView.setContent(null, stateStrs, null, 0, -1);
        // The starting value is the initial weight in the display unit, floored at 0.
        startWeight = Math.max(startWeight, StandardUtil.getWeightExchangeValue(context, defaultWeight));
        mViewHolder.goalUnit.setText(currWeightUnit);
        mViewHolder.rulerWheel.setValue(startWeight, maxWeightInt);
        StandardUtil.getInstance(context);
        // The initial weight is formatted as "stones:pounds". Only a result that splits into
        // exactly two parts on ":" sets the wheels, for example "10:4.5" gives 10 and 4.5.
        String weight = StandardUtil.onWeight(context, mWeight, "", (byte) 1);
        String[] split = weight.split(":");
        if (split.length == 2) {
            ysValue = Integer.parseInt(split[0]);
            bValue = Float.parseFloat(split[1]);
        }
        bData = getBString();
        // The stone adapter is built with the bounds 0 and 31, and 31 is the case that limits the
        // pound wheel below.
        final WheelViewAdapter ysAdapter = new WheelViewAdapter(context, 0, 31);
        final WheelViewStringTextAdapter bAdapter = new WheelViewStringTextAdapter(context, bData);
        ysAdapter.setGravity(Gravity.CENTER);
        mViewHolder.ysWheelView.setAdapter(ysAdapter);
        mViewHolder.ysWheelView.setSelection((ysValue));
        ysAdapter.setTextColor(ysValue, 0xFF000000, 0x64000000);
        mViewHolder.ysWheelView.setBackgroundColor(Color.TRANSPARENT);
        mViewHolder.ysWheelView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                ysAdapter.setTextColor(position, 0xFF000000, 0x64000000);
                ysAdapter.setGravity(Gravity.CENTER);
                int xValue = ysValue;
                ysValue = (int) ysAdapter.getItem(position);
                // At 31 stones the pound list switches to getBString2, which ends at 7.0, and
                // bValue is clamped, so 31 st 9.5 lb becomes 31 st 7.0 lb. Leaving 31 restores the
                // full 0.0 to 13.9 list.
                if (ysValue == 31) {
                    if (bValue > 7) {
                        bValue = 7;
                    }
                    bAdapter.setTextData(getBString2());
                    // The float's string form matches the list items, because 7f + "" is "7.0" and
                    // 4.5f + "" is "4.5", both written as i + "." + j.
                    mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
                    bAdapter.setTextColor(bData.indexOf(bValue + ""), 0xFF000000, 0x64000000);
                } else if (xValue == 31) {
                    bAdapter.setTextData(getBString());
                    mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
                    bAdapter.setTextColor(bData.indexOf(bValue + ""), 0xFF000000, 0x64000000);
                }
                // Every stone selection recomputes the shown value and the status, even when the
                // pound list did not change.
                onStlbValueChanged(ysValue + ":" + bValue);

            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        mViewHolder.bWheelview.setBackgroundColor(Color.TRANSPARENT);
        mViewHolder.bWheelview.setAdapter(bAdapter);
        mViewHolder.bWheelview.setSelection(bData.indexOf(bValue + ""));
        bAdapter.setTextColor(bData.indexOf(bValue + ""), 0xFF000000, 0x64000000);
        mViewHolder.bWheelview.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                bAdapter.setTextColor(position, 0xFF000000, 0x64000000);
                bAdapter.setGravity(Gravity.CENTER);
                // The item text is parsed back to a float so that bValue keeps the same form used
                // for indexOf lookups.
                bValue = Float.parseFloat(bAdapter.getItem(position).toString());
                onStlbValueChanged(ysValue + ":" + bValue);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });
        // In ruler mode the floored start value is shown with one decimal. In wheel mode the
        // initial weight is converted directly.
        mViewHolder.goalValue.setText(mViewHolder.rulerView.getVisibility() == View.VISIBLE ? DecimalFormatUtils.getOne(startWeight) : StandardUtil.getWeightExchangeValue(context, defaultWeight, "", (byte) 1));
        // The first status badge is computed from the initial weight in kilograms.
        updateRulerValueView(defaultWeight, colors);
    }

    @Override
    public void onScrollingStarted(RulerWheel1 wheel) {

    }

    @Override
    public void onScrollingFinished(RulerWheel1 wheel) {
    }

    @Override
    public void onChanged(RulerWheel1 wheel, int oldValue, int newValue) {
        // newValue is in tenths, so 655 displays as 65.5 and is converted to kilograms for the
        // status check.
        float weight = newValue / 10.0f;
        mViewHolder.goalValue.setText(String.valueOf(weight));
        updateRulerValueView(StandardUtil.getWeightInKg(context, weight), colors);
        updateSetState();
    }

    /**
     * This produces 140 strings from "0.0" to "13.9" in steps of 0.1.
     */
    public List<String> getBString() {
        List<String> sList = new ArrayList<>();
        for (int i = 0; i <= 13; i++) {
            for (int j = 0; j <= 9; j++) {
                sList.add(i + "." + j);
            }
        }
        return sList;
    }

    /**
     * This produces 71 strings, "0.0" to "6.9" followed by "7.0", for use at 31 stones.
     */
    public List<String> getBString2() {
        List<String> sList = new ArrayList<>();
        for (int i = 0; i <= 7; i++) {
            if (i < 7) {
                for (int j = 0; j <= 9; j++) {
                    sList.add(i + "." + j);
                }
            } else {
                sList.add(i + ".0");
            }
        }
        return sList;
    }

    /**
     * The "stones:pounds" text is shown as it is, and ST2KG gives the kilograms for the status.
     */
    private void onStlbValueChanged(String weight) {
        mViewHolder.goalValue.setText(weight);
        updateRulerValueView(WeightUnitUtil.ST2KG(weight), colors);
        updateSetState();
    }

    /**
     * 更新体重标准状态
     *
     * @param weight
     */
    private void updateRulerValueView(float weight, ArrayList<Integer> colors) {
        // Index 0 of the result is used as a text resource id and index 1 as a colour resource id.
        List<Integer> weightStandardState = mStandardUtil.getHealthStatus(leve1, leve2, weight, colors);
        Drawable background = mViewHolder.weightSateLl.getBackground();
        // The badge colour changes only when the background is a GradientDrawable; any other
        // background is left as it is.
        if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setColor(context.getResources().getColor(weightStandardState.get(1)));
        }
        mViewHolder.weightSate.setText(weightStandardState.get(0));
    }

    private void updateSetState() {
        // Every call sets the same fixed colour, whatever the value is.
        mViewHolder.goalValue.setTextColor(0xD81D1D1F);
    }

    private float getWeightInKgFromSTlb(String weightStr) {
        return WeightUnitUtil.ST2KG(weightStr);
    }

    /**
     * 体重目标设置结果监听
     */
    public interface TargetSelectResult {
        /**
         * This receives the chosen weight in kilograms, whichever unit control was used.
         */
        void onWeight(float weight);
    }

    /**
     * This caches the dialog's view references once in setupView so that the listeners and update
     * methods can reach them later.
     */
    private class ViewHolder {
        TextView goalTitleTv;
        TextView descTv;
        TextView goalUnit;
        RulerWheel1 rulerWheel;
        TextView goalValue;
        TextView weightSate;
        LinearLayout weightSateLl;
        CustomReportViewForGoalWegiht reportView;
        View rulerView;
        View weelView;
        WheelView ysWheelView;
        CustomTextView heightTextViewFeet;
        WheelView bWheelview;
        CustomTextView heightTextViewInch;
    }
}
