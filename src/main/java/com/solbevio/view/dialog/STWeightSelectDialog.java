/*
 * Lets the user pick a weight as stones and pounds on two wheels inside a popup, and shows a
 * standard weight range for the role's height. The constructor takes an "st:lb" string, or derives
 * one from the stored weight when the string is empty, and parses it into stValue and lbValue. The
 * views are then built, the wheels are seeded from those two fields, and onItemSelected keeps the
 * fields current as the user scrolls. Callers read the result through getStValue and getLbValue
 * after the ok click is forwarded. Mode 1 uses another layout and skips the standard range.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class STWeightSelectDialog extends BasePopudialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {
    private Context mContext;
    private ViewHolder mHolder;

    /**
     * These constants are compared against mShowMode; only the value 1 changes behaviour in this
     * class.
     */
    public static int MODE_EDIT_TARGET_WEIGHT = 0;
    public static int MODE_DYNAMIC_ADD_WEIGHT = 1;
    private WheelViewAdapter stAdapter;
    private WheelViewAdapter lbAdapter;
    private int mShowMode;
    private int stValue;
    private int lbValue;
    private RoleInfo mCurInfo;

    public int getStValue() {
        return stValue;
    }

    public int getLbValue() {
        return lbValue;
    }

    /**
     * This constructor builds no views and leaves both values at zero.
     */
    public STWeightSelectDialog(Context context) {
        super(context);
    }

    public STWeightSelectDialog(Context context, String _value, int showMode, RoleInfo curinfo) {
        super(context);
        mContext = context;
        mShowMode = showMode;
        mCurInfo = curinfo;
        if (_value.length() == 0)
            _value = initValue();

        // Example: "10:7.5" yields stValue 10 and lbValue 7, because the pound part is parsed as a
        // float and truncated. If the string does not split into exactly two parts, no views are
        // built and both values stay 0.
        String[] values = _value.split(":");
        if (values.length == 2) {
            stValue = Integer.parseInt(values[0]);
            lbValue = (int) Float.parseFloat(values[1]);
            initRootView(context);
        }
    }

    private String initValue() {
        float cur_weight;
        // The stored weight is truncated to whole kilograms, and zero is treated as having no
        // weight data.
        if ((int) DataEngine.getInstance(mContext).getRoleData().getWeight() == 0) {
            // 没有体重数据时按性别取默认值
            if (DataEngine.getInstance(mContext).getCurRole().getSex().equals("男")) {
                cur_weight = 60.0F;
            } else {
                cur_weight = 50.0F;
            }
        } else {
            // For example, 72.8 kg becomes 72.0, and any weight of 200 or more is held at 199
            // before conversion.
            cur_weight = (int) DataEngine.getInstance(mContext).getRoleData().getWeight();
            if (cur_weight >= 200.0F) {
                cur_weight = 199.0F;
            }
        }

        // The constructor splits this result on ":" and needs exactly two parts.
        return WeightUnitUtil.KG2ST(cur_weight);
    }

    private void initRootView(Context context) {
        View rootview;
        // In mode 1 the inch layout is inflated, and the wiring below looks up the same ids in
        // either layout.
        if (mShowMode == 1)
            rootview = LayoutInflater.from(context).inflate(R.layout.item_inch_select_view, null);
        else
            rootview = LayoutInflater.from(context).inflate(R.layout.item_stweight_select_view, null);
        this.setContentView(rootview);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.popwindow_anim_style);

        mHolder = new ViewHolder();
        mHolder.no = rootview.findViewById(R.id.height_select_button_no);
        mHolder.ok = rootview.findViewById(R.id.height_select_button_ok);
        mHolder.cancle = rootview.findViewById(R.id.height_cancleView);

        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);

        TextView st = (TextView) rootview.findViewById(R.id.height_text_view_feet);
        // The wheel labels are set to the stone and pound strings whatever text the layout itself
        // holds.
        st.setText(mContext.getString(R.string.andkey_stalias));
        TextView lb = (TextView) rootview.findViewById(R.id.height_text_view_inch);
        lb.setText(mContext.getString(R.string.lb));
        mHolder.stView = (WheelView) rootview.findViewById(R.id.height_select_wheel_view_feet);
        stAdapter = new WheelViewAdapter(mContext, 0, 31);
        stAdapter.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        initWheelView(mHolder.stView, stAdapter, stValue);
        mHolder.stView.setOnItemSelectedListener(this);

        mHolder.lbView = (WheelView) rootview.findViewById(R.id.height_select_wheel_view_inch);

        // 31 st 时磅数最多到 6
        if (stValue == 31) {
            // The starting pound range follows the parsed stValue, so a preset of 31 st opens with
            // the short range; onItemSelected changes the range later through setDateRanger.
            lbAdapter = new WheelViewAdapter(mContext, 0, 6);
        } else {
            lbAdapter = new WheelViewAdapter(mContext, 0, 13);
        }
        lbAdapter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        initWheelView(mHolder.lbView, lbAdapter, lbValue);
        mHolder.lbView.setOnItemSelectedListener(this);

        // In mode 1 the standard-weight views are never looked up, so initStandardValue must not
        // run there.
        if (mShowMode == 1)
            return;

        mHolder.standarWeighttValue = (CustomTextView) rootview.findViewById(R.id.st_stander_weight_value);
        mHolder.standarUnit = (CustomTextView) rootview.findViewById(R.id.st_stander_weight_unit);

        initStandardValue();
    }

    private void initStandardValue() {
        if (mCurInfo == null)
            mCurInfo = DataEngine.getInstance(mContext).getCurRole();
        // weights[0] and weights[1] become the start and end of the range, shown as "start-end"
        // next to the unit string that StandardUtil supplies.
        float[] weights = StandardUtil.getInstance(mContext).getWeightStandard(mCurInfo.getHeight());
        String startWeight = StandardUtil.getInstance(mContext).getWeightExchangeValue(weights[0], "", (byte) 0x01);
        String endWeight = StandardUtil.getInstance(mContext).getWeightExchangeValue(weights[1], "", (byte) 0x01);
        String showWeight = startWeight + "-" + endWeight;
        mHolder.standarWeighttValue.setText(showWeight);
        mHolder.standarUnit.setText(mContext.getString(StandardUtil.getInstance(mContext).getWeightExchangeUnit()));
    }

    /**
     * The value is used directly as the wheel position and as the highlighted row, so a row's
     * index must equal the number it shows.
     */
    private void initWheelView(final WheelView wheelView, final WheelViewAdapter adapter, int value) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(value);
        adapter.setTextColor(value, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
    }

    class ViewHolder {
        ImageView no, ok;
        View cancle;
        WheelView lbView, stView;
        CustomTextView standarUnit, standarWeighttValue;
    }

    /**
     * Only the ok image is forwarded, and only when l is set; no, cancel and ok all dismiss the
     * popup.
     */
    @Override
    public void onClick(View v) {
        if (mHolder.ok == v) {
            if (l != null)
                l.onClick(mHolder.ok);
        }
        this.dismiss();
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        if (parent == mHolder.stView) {
            stAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            stAdapter.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // stValue comes from the selected row's text, not from its position.
            stValue = Integer.parseInt(((TextView) view).getText().toString());

            // Changing stones keeps lbValue, capped at 6 at 31 st.
            if (stValue == 31) {
                lbAdapter.setDateRanger(6);
                // Example: moving from 30 st 10 lb to 31 st sets lbValue to 6 and moves the pound
                // wheel there. Going back to 30 restores the range of 13 but leaves lbValue at 6.
                if (lbValue > 6) {
                    lbValue = 6;
                    mHolder.lbView.setSelection(lbValue);
                }
            } else {
                lbAdapter.setDateRanger(13);
            }
        } else if (parent == mHolder.lbView) {
            lbAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            lbAdapter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            int value = Integer.parseInt(((TextView) view).getText().toString());
            // At 31 st a pound row above 6, such as 9, is stored as 6, while the wheel stays on
            // the row that was selected.
            if (stValue == 31) {
                if (value > 6) {
                    lbValue = 6;
                } else {
                    lbValue = value;
                }
            } else {
                lbValue = value;
            }
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> arg0) {
    }
}
