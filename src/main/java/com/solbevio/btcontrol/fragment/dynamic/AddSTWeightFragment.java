/*
 * Lets the user enter a weight on two wheels, one for a whole part from 0 to 31 and one for a
 * remainder from 0.0 to 13.9, and saves it as a weight record for the current role. initValue
 * seeds the text from the role's last weight or a sex-based default. initWheelView then splits the
 * same weight, formatted as "whole:remainder", to select both wheels. Each wheel selection updates
 * ysValue or bValue and rewrites the text as "ys:b". sureClick converts that text with
 * WeightUnitUtil.ST2KG and passes it to DataEngine.onAddWeight with "ys:b" as the scale value.
 */
package com.solbevio.btcontrol.fragment.dynamic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.adapter.WheelViewStringTextAdapter;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AddSTWeightFragment extends Fragment implements TosAdapterView.OnItemSelectedListener{

    private final static String TAG = "AddSTWeightFragment";

    private View mParentView;

    TextView weightValue;

    WheelView ysWheelView;

    WheelView bWheelview;

    CustomTextView heightTextViewFeet;

    CustomTextView heightTextViewInch;

    TextView unitText;

    private String currWeightUnit;

    public float weight;

    public String scaleValue;

    public byte scaleProperty;

    public WeightEntity weightEntity;

    /**
     * Selected whole part; it equals its wheel position because that wheel starts at 0.
     */
    public int ysValue;
    /**
     * Selected remainder; its Float string form, such as "7.3", is what gets looked up in the
     * wheel's list.
     */
    private float bValue;


    private WheelViewAdapter ysAdapter;
    private WheelViewStringTextAdapter bAdapter;

    private int centerColer = 0xff000000;
    private int othersColor = 0x64000000;

    /**
     * Full remainder list, used for every index lookup even while the wheel shows the shorter
     * list; both lists share their first 71 entries, so positions up to "7.0" match.
     */
    private List<String> bData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.st_hand_add_weight,
                container, false);
        initView();
        initValue();
        return mParentView;
    }

    private void initView() {
        weightValue = (TextView) mParentView.findViewById(R.id.weightValue);
        unitText = (TextView) mParentView.findViewById(R.id.unitText);
        ysWheelView = (WheelView) mParentView.findViewById(R.id.ysWheelView);
        heightTextViewFeet = (CustomTextView) mParentView.findViewById(R.id.height_text_view_feet);
        bWheelview = (WheelView) mParentView.findViewById(R.id.bWheelview);
        heightTextViewInch = (CustomTextView) mParentView.findViewById(R.id.height_text_view_inch);
    }


    public WeightEntity sureClick() {
        // Only an all-zero entry is refused; it shows a toast and returns null without saving.
        if (ysValue == 0 && bValue == 0) {
            Toast.makeText(getActivity(), R.string.andkey_reset_target, Toast.LENGTH_SHORT).show();
            return null;
        }


        // Always 25 in this picker; the scale value keeps both wheel readings joined by a colon.
        scaleProperty = 25;
        scaleValue = ysValue + ":" + bValue;

        // Converts the displayed "ys:b" text rather than the fields, so the text must track the
        // wheels, which onItemSelected keeps through refreshGoalText.
        weight = WeightUnitUtil.ST2KG(weightValue.getText().toString());
        weightEntity = DataEngine.getInstance(getActivity()).onAddWeight(weight, scaleValue, scaleProperty, DataEngine.getInstance(getActivity()).getCurRole());
        return weightEntity;
    }

    private void initValue() {
        // weight and weightEntity are locals shadowing the fields, which stay unset until
        // sureClick.
        float weight = 0;
        WeightEntity weightEntity = RoleDataDBUtil.getInstance(getActivity()).findLastRoleDataByRoleId(DataEngine.getInstance(
                getActivity()).getCurRole());
        if (weightEntity != null) {
            weight = weightEntity.getWeight();
        }
        if (weight == 0) {
            String sex = DataEngine.getInstance(getActivity()).getCurRole().getSex();
            if (sex.equals("男")) {
                weight = 60f;
            } else {
                weight = 50f;
            }
        }
        currWeightUnit = getString(StandardUtil.getInstance(getActivity()).getWeightExchangeUnit());
        unitText.setText(currWeightUnit);

        refreshGoalText(StandardUtil.getWeightExchangeValue(getActivity(), weight, "", (byte) 1));

        initWheelView(weight);
    }

    public void refreshGoalText(String txtWeight) {
        weightValue.setText(txtWeight);
    }

    private void initWheelView(float sWeight) {
        StandardUtil standardUtil = StandardUtil.getInstance(getActivity());
        // The result is expected as "whole:remainder"; any other shape leaves ysValue and bValue
        // as they were, 0 on first creation.
        String s = standardUtil.onWeight(getActivity(), sWeight, "", (byte) 1);

        String[] arg = s.split(":");
        if (arg.length == 2) {
            ysValue = Integer.parseInt(arg[0]);
            bValue = Float.parseFloat(arg[1]);
        }


        // 32 positions, 0 to 31, so setSelection(ysValue) lands on the matching value.
        ysAdapter = new WheelViewAdapter(getActivity(), 0, 31);
        ysAdapter.setGravity(Gravity.CENTER);
        ysWheelView.setAdapter(ysAdapter);
        ysWheelView.setSelection(ysValue);
        ysAdapter.setTextColor(ysValue, centerColer, othersColor);

        ysWheelView.setBackgroundColor(Color.TRANSPARENT);
        ysWheelView.setOnItemSelectedListener(this);

        bData = getBString();

        bAdapter = new WheelViewStringTextAdapter(getActivity(), bData);
        bWheelview.setBackgroundColor(Color.TRANSPARENT);
        bWheelview.setAdapter(bAdapter);
        // Position is whole × 10 + tenth, e.g. "7.3" is index 73.
        bWheelview.setSelection(bData.indexOf("" + bValue));
        bAdapter.setTextColor(bData.indexOf("" + bValue), centerColer, othersColor);
        bWheelview.setOnItemSelectedListener(this);
    }

    public List<String> getBString() {
        List<String> bStrs = new ArrayList<>();
        // 14 × 10 = 140 entries, "0.0" through "13.9".
        for (int i = 0; i <= 13; i++) {
            for (int j = 0; j <= 9; j++) {
                bStrs.add(i + "." + j);
            }
        }
        return bStrs;
    }

    public List<String> getBString2() {
        List<String> bStrs = new ArrayList<>();
        // 7 × 10 entries plus "7.0", 71 in all, identical to the first 71 of getBString.
        for (int i = 0; i <= 7; i++) {
            if (i < 7) {
                for (int j = 0; j <= 9; j++) {
                    bStrs.add(i + "." + j);
                }
            } else {
                bStrs.add(i + "." + 0);
            }
        }
        return bStrs;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {

        if (parent == ysWheelView) {
            ysAdapter.setTextColor(position, centerColer, othersColor);
            ysAdapter.setGravity(Gravity.CENTER);
            int old = ysValue;
            // The adapter item at the position is the number itself, cast to int.
            ysValue = (int) ysAdapter.getItem(position);
            if (ysValue == 31) {// at 31 the second wheel only goes up to 7.0
                // Clamps before reselecting so the lookup falls inside the shorter list: 9.4
                // becomes 7.0, index 70.
                if (bValue > 7) bValue = 7;
                bAdapter.setTextData(getBString2());
                bWheelview.setSelection(bData.indexOf("" + bValue));
                bAdapter.setTextColor(bData.indexOf("" + bValue), centerColer, othersColor);
            } else if (old == 31) {
                bAdapter.setTextData(getBString());
                bWheelview.setSelection(bData.indexOf("" + bValue));
                bAdapter.setTextColor(bData.indexOf("" + bValue), centerColer, othersColor);
            }


        } else {
            bAdapter.setTextColor(position, centerColer, othersColor);
            bAdapter.setGravity(Gravity.CENTER);
            // Parsed from the list string, so "12.5" gives 12.5f.
            bValue = Float.parseFloat(bAdapter.getItem(position).toString());

        }

        // Rebuilt after every change, e.g. "10:3.5"; this is the text sureClick converts.
        refreshGoalText(ysValue + ":" + bValue);
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }
}
