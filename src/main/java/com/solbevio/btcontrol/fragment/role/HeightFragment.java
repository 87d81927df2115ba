/*
 * Lets the user pick a role's height either in centimetres on one wheel or in feet and inches on
 * two, chosen by the stored length-unit preference when the view is created. The picks live in
 * static fields: value holds centimetres, starting at 170, while feet and inch hold the imperial
 * pick. The imperial wheels are seeded by converting value, and getModeInch converts the imperial
 * pick back to centimetres. getModeMitr returns value, which only the centimetre wheel changes.
 */
package com.solbevio.btcontrol.fragment.role;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.family.RoleAddActivity;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class HeightFragment extends Fragment implements TosAdapterView.OnItemSelectedListener {
    private RoleAddActivity instance;
    private ViewHolder mHolder;
    private WheelViewAdapter heightAdapter;
    private WheelViewAdapter feetAdapter;
    private WheelViewAdapter inchAdapter;
    /**
     * Shared centimetre height, kept across instances.
     */
    private static int value = 170;

    /**
     * feet may carry a fraction after initInchView; inch starts as that fraction times 12 and
     * becomes whole once the inch wheel is used.
     */
    private static float feet, inch;
    private View mParentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        instance = (RoleAddActivity) getActivity();
        PrefsUtil prefsUtil = PrefsUtil.getInstance(instance);

        // 1401: length unit is inch
        if (prefsUtil.getIntLengthUnit() == PrefsUtil.INCH) {
            mParentView = inflater.inflate(R.layout.item_role_inch_select_view, container, false);
            initInchView();
        } else {
            mParentView = inflater.inflate(R.layout.item_role_height_select_view, container, false);
            initCmView();
        }
        return mParentView;
    }

    private void initInchView() {
        mHolder = new ViewHolder();
        mHolder.feetView = (WheelView) mParentView.findViewById(R.id.height_select_wheel_view_feet);
        feetAdapter = new WheelViewAdapter(instance, 0, 10);
        feetAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // E.g. 170 cm gives about 5.577 feet; the wheel selects 5, since its positions equal
        // values from 0.
        feet = StandardUtil.getInstance(instance).getExchangeLength(value, "cm", "feet");
        initWheelView(mHolder.feetView, feetAdapter, (int) feet);
        mHolder.feetView.setOnItemSelectedListener(this);

        // The fraction 0.577 × 12 ≈ 6.93 inches is rounded to wheel index 7 below, while inch
        // itself keeps 6.93.
        inch = feet - (int) feet;
        inch = inch * 12f;

        mHolder.inchView = (WheelView) mParentView.findViewById(R.id.height_select_wheel_view_inch);
        inchAdapter = new WheelViewAdapter(instance, 0, 11);
        inchAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        int inchIndex = Math.round(inch);
        // A value near a whole foot rounds to 12, which the 0–11 wheel lacks, so it carries over:
        // 5.97 feet gives 11.64, rounds to 12 and becomes 6 ft 0 in, reselecting the feet wheel.
        if (inchIndex == 12) {
            feet = (int) feet + 1;
            inch = 0;
            inchIndex = 0;
            initWheelView(mHolder.feetView, feetAdapter, (int) feet);
        }
        initWheelView(mHolder.inchView, inchAdapter, inchIndex);
        mHolder.inchView.setOnItemSelectedListener(this);
    }

    private void initCmView() {
        mHolder = new ViewHolder();
        mHolder.heightView = (WheelView) mParentView.findViewById(R.id.height_select_wheel_view_height);
        heightAdapter = new WheelViewAdapter(instance, 50, 300);
        heightAdapter.setGravity(Gravity.CENTER);
        // Positions start at 50, so 170 cm is index 120.
        int index = value - 50;
        initWheelView(mHolder.heightView, heightAdapter, index);
        mHolder.heightView.setOnItemSelectedListener(this);
    }


    private void initWheelView(WheelView wheelView,
                               WheelViewAdapter adapter, int i) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(i);
        adapter.setTextColor(i, Color.WHITE, Color.parseColor("#A0ffffff"));
    }

    public static int getModeMitr() {
        return value;
    }

    public static int getModeInch(Context context) {
        // Whole feet and inches are converted separately, summed and truncated: 5 ft 7 in is about
        // 152.4 + 17.78 = 170.18, giving 170.
        int ft = (int) feet;
        StandardUtil standardUtil = StandardUtil.getInstance(context);
        float ft_ = standardUtil.getExchangeLength(ft, "feet", "cm");
        float ic_ = standardUtil.getExchangeLength(inch, "inch", "cm");
        int i = (int) (ft_ + ic_);
        // With value 170, a pick of 6 ft 0 in gives 182, which is 12 away, so 182 is returned.
        int bi = i - value;
        LogUtil.e("getModeInch", bi + "");
        // keep the stored cm value when the conversion differs only by rounding
        return bi == 0 || bi == 1 || bi == -1 ? value : i;
    }

    class ViewHolder {
        WheelView heightView;
        WheelView feetView;
        WheelView inchView;
    }

    /**
     * The branch is chosen by rereading the unit preference, so it must still match the one used
     * in onCreateView; only that layout's adapters exist.
     */
    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {

        // 1400: length unit is cm
        if (PrefsUtil.getInstance(instance).getIntLengthUnit() == PrefsUtil.METRIC) {
            heightAdapter.setTextColor(position, Color.WHITE, Color.parseColor("#A0ffffff"));
            heightAdapter.setGravity(Gravity.CENTER);
            // Parsed from the row text, e.g. "175".
            value = Integer.parseInt(((TextView) view).getText().toString());
        } else {
            if (parent == mHolder.feetView) {
                feetAdapter.setTextColor(position, Color.WHITE, Color.parseColor("#A0ffffff"));
                feetAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                // A whole number replaces any fraction left by initInchView.
                feet = Integer.parseInt(((TextView) view).getText().toString());
            } else if (parent == mHolder.inchView) {
                inchAdapter.setTextColor(position, Color.WHITE, Color.parseColor("#A0ffffff"));
                inchAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                // From here on inch is a whole number of inches.
                inch = Integer.parseInt(((TextView) view).getText().toString());
            }
        }

    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

}
