/*
 * Shows a bottom sheet with a wheel picker of weight and volume units and reports the picked unit
 * when the sheet closes. The choices are "g", "ml", "oz" and a localized unit string, in that
 * order, with any unit named in the filter array left out. The wheel starts on the caller's
 * current unit, or on the first choice if that unit is not listed. Every dismissal, whether from
 * the close icon or otherwise, calls onConfirm with the last unit the wheel settled on.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.FoodUnitSetDialogBinding;
import com.solbevio.view.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoodUnitSetDialog extends BottomDialog {

    private static final String TAG = "FoodUnitSetDialog";

    private Context context;

    /**
     * Starts as the caller's unit and is overwritten each time the wheel moves, so it is what gets
     * reported on dismiss.
     */
    private String mUnit;

    private int mThemeColor;

    private OpCallback callback;

    private FoodUnitSetDialogBinding mBinding;

    /**
     * May be null, which means no unit is removed.
     */
    private String[] mUnitFilters;

    public interface OpCallback {
        void onConfirm(String unit);
    }

    public FoodUnitSetDialog(Context context, String unit, String[] unitFilters, int themeColor, OpCallback callback) {
        super(context);
        this.context = context;
        this.mUnit = unit;
        this.mThemeColor = themeColor;
        this.callback = callback;
        this.mUnitFilters = unitFilters;
        initViews();
    }

    private void initViews() {
        View v = LayoutInflater.from(context).inflate(R.layout.food_unit_set_dialog, null, false);
        mBinding = FoodUnitSetDialogBinding.bind(v);

        List<String> units = new ArrayList<>();
        // The localized entry is resolved at build time, so the filter must hold the same
        // localized string to remove it.
        String[] defUnits = {"g", "ml", "oz", context.getString(R.string.something_unit)};
        List<String> unitFilterList = null;
        if (mUnitFilters != null) {
            unitFilterList = Arrays.asList(mUnitFilters);
        }
        // Units listed in the filters are left out of the picker
        for (String defUnit : defUnits) {
            if (unitFilterList == null || !unitFilterList.contains(defUnit)) {
                units.add(defUnit);
            }
        }
        // Example: with unit "oz" and filter {"ml"}, the list is [g, oz, localized], so the wheel
        // starts at index 1; an unknown unit starts at 0.
        int deficonIdx = units.indexOf(mUnit);
        if (deficonIdx < 0) {
            deficonIdx = 0;
        }
        mBinding.picker.setDisplayedValues(units.toArray(new String[1]));
        // The wheel range is 0 to size minus 1, so each index maps directly to an entry in units.
        mBinding.picker.setMaxValue(units.size() - 1);
        mBinding.picker.setMinValue(0);
        mBinding.picker.setValue(deficonIdx);
        mBinding.picker.setContentTextTypeface(Typeface.DEFAULT_BOLD);
        mBinding.picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Ignores indices outside the list, leaving the previous unit in place.
            if (newVal >= 0 && newVal < units.size()) {
                mUnit = units.get(newVal);
            }
        });
        // Fires on every kind of dismissal, so closing the sheet always counts as confirming the
        // current choice.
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
