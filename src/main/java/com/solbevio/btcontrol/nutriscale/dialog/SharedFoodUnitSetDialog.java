/*
 * Shows a wheel picker built from a caller-supplied list of shared food units and reports the
 * chosen SharedFoodUnit when the sheet closes. Labels come from each unit's name, and the wheel
 * starts on the entry whose name matches the caller's current unit. Any dismissal calls onConfirm
 * with the selected unit, which is still the caller's original object, possibly null, if the wheel
 * never moved.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.FoodUnitSetDialogBinding;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.view.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class SharedFoodUnitSetDialog extends BottomDialog {

    private static final String TAG = "SharedFoodUnitSetDialog";

    private Context context;

    /**
     * Replaced by the list element the wheel points at, so the reported unit is always an object
     * from mUnits or the original argument.
     */
    private SharedFoodUnit mUnit;

    private List<SharedFoodUnit> mUnits;

    private int mThemeColor;

    private OpCallback callback;

    private FoodUnitSetDialogBinding mBinding;

    public interface OpCallback {
        void onConfirm(SharedFoodUnit unit);
    }

    public SharedFoodUnitSetDialog(Context context, SharedFoodUnit unit, List<SharedFoodUnit> units, int themeColor, OpCallback callback) {
        super(context);
        this.context = context;
        this.mUnit = unit;
        this.mUnits = units;
        this.mThemeColor = themeColor;
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        View v = LayoutInflater.from(context).inflate(R.layout.shared_food_unit_set_dialog, null, false);
        mBinding = FoodUnitSetDialogBinding.bind(v);

        List<String> unitName = new ArrayList<>();
        // Stays 0 when there is no match; with duplicate names the last matching index wins
        // because the loop does not stop early.
        int deficonIdx = 0;
        if (mUnits != null) {
            for (int i = 0; i < mUnits.size(); ++i) {
                SharedFoodUnit temp = mUnits.get(i);
                unitName.add(temp.getUnit());
                // TextUtils.equals treats two null names as equal and a null against a non-null
                // name as different.
                if (mUnit != null && TextUtils.equals(mUnit.getUnit(), temp.getUnit())) {
                    deficonIdx = i;
                }
            }
        }

        // The picker needs at least one displayed value
        if (unitName.isEmpty()) {
            unitName.add("");
        }

        mBinding.picker.setDisplayedValues(unitName.toArray(new String[1]));
        // With the placeholder, the range is 0..0, so the wheel still has a valid single slot.
        mBinding.picker.setMaxValue(unitName.size() - 1);
        mBinding.picker.setMinValue(0);
        mBinding.picker.setValue(deficonIdx);
        mBinding.picker.setContentTextTypeface(Typeface.DEFAULT_BOLD);
        mBinding.picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The bounds check covers the placeholder case, where index 0 has no matching unit and
            // mUnit stays unchanged.
            if (mUnits != null) {
                if (newVal >= 0 && newVal < mUnits.size()) {
                    mUnit = mUnits.get(newVal);
                }
            }
        });
        // Fires on every dismissal, so closing the sheet confirms whatever unit is held at that
        // moment.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onConfirm(mUnit);
                }
            }
        });
        mBinding.closeIcon.setOnClickListener(view -> {
            dismiss();
        });
        addView(v, 0, 0);
    }

}
