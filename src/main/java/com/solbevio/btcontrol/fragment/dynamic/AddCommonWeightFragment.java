/*
 * Lets the user pick a body weight on a ruler wheel in the app's current weight unit and turns it
 * into a new weight record for the current role. On creation the layout is inflated, the widgets
 * are looked up, and initValue seeds the ruler and the text from the role's last stored weight or
 * a sex-based default. Scrolling the ruler rewrites the text. sureClick later parses that text,
 * converts it to kilograms and passes it to DataEngine.onAddWeight, so the text view is the only
 * state carried from the ruler to the save.
 */
package com.solbevio.btcontrol.fragment.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.ruler.RulerWheel1;

public class AddCommonWeightFragment extends Fragment implements RulerWheel1.OnWheelScrollListener {

    private final static String TAG = "AddCommonWeightFragment";

    private View mParentView;

    RulerWheel1 rulerWheel;

    TextView weightValue;

    TextView unitText;

    /**
     * String resource id of the current weight unit; sureClick compares it with R.string.jin and
     * R.string.lb to pick the conversion.
     */
    private int currWeightUnit;

    public float weight;

    public String scaleValue;

    public byte scaleProperty;

    public WeightEntity weightEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.common_hand_add_weight,
                container, false);
        initView();
        initValue();
        return mParentView;
    }

    private void initView() {
        weightValue = (TextView) mParentView.findViewById(R.id.weightValue);
        unitText = (TextView) mParentView.findViewById(R.id.unitText);
        rulerWheel = (RulerWheel1) mParentView.findViewById(R.id.rulerWheel);
    }

    private void initValue() {
        currWeightUnit = StandardUtil.getInstance(getActivity()).getWeightExchangeUnit();
        // Ruler ceiling: 200 kg converted to the current unit and truncated to an int.
        int max = (int) StandardUtil.getWeightExchangeValue(getActivity(), 200f);
        float weight = 0;
        // weight and weightEntity here are locals that shadow the fields, so the fields stay unset
        // until sureClick runs.
        WeightEntity weightEntity = RoleDataDBUtil.getInstance(getActivity()).findLastRoleDataByRoleId(DataEngine.getInstance(
                getActivity()).getCurRole());
        if (weightEntity != null) {
            weight = weightEntity.getWeight();
        }
        // A missing record and a stored 0 both fall back to 60 or 50, chosen by comparing the
        // role's sex string with the literal below.
        if (weight == 0) {
            String sex = DataEngine.getInstance(getActivity()).getCurRole().getSex();
            if (sex.equals("男")) {
                weight = 60f;
            } else {
                weight = 50f;
            }
        }
        // Passing the int id makes setText load the string resource rather than print a number.
        unitText.setText(currWeightUnit);
        rulerWheel.setValue(StandardUtil.getInstance(getActivity()).getWeightExchangeValue(getActivity(),
                weight), max);
        weightValue.setText(StandardUtil.getWeightExchangeValue(getActivity(), weight, "", (byte) 1));
        rulerWheel.setScrollingListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public WeightEntity sureClick() {
        // The text holds the value in the display unit, e.g. "130.0"; a null text is read as 0.
        weight = Float.valueOf(weightValue.getText() == null ? "0" : weightValue.getText().toString());
        // scaleValue keeps the number as entered, before any conversion, so for 130 in the jin
        // unit it stays "130.0" while weight becomes 65.0.
        scaleValue = weight + "";
        scaleProperty = 1;
        // A zero weight shows a toast and returns null without saving, so callers must handle
        // null.
        if (weight == 0) {
            Toast.makeText(getActivity(), R.string.andkey_reset_target, Toast.LENGTH_SHORT).show();
            return null;
        }
        if (currWeightUnit == R.string.jin) {
            weight = weight / 2f;
            scaleProperty = 9;
        } else if (currWeightUnit == R.string.lb) {
            weight = StandardUtil.getInstance(getActivity()).getExchangeWeight(weight, "LB", "KG");
            scaleProperty = 17;
        }
        weightEntity = DataEngine.getInstance(getActivity()).onAddWeight(weight, scaleValue, scaleProperty, DataEngine.getInstance(getActivity()).getCurRole());
        return weightEntity;
    }

    @Override
    public void onChanged(RulerWheel1 wheel, int oldValue, int newValue) {
        // The ruler reports tenths as an integer, so 653 is shown as "65.3".
        weightValue.setText(String.valueOf(newValue / 10f));
    }

    @Override
    public void onScrollingStarted(RulerWheel1 wheel) {

    }

    @Override
    public void onScrollingFinished(RulerWheel1 wheel) {

    }
}
