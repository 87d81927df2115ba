/*
 * Shows a bottom sheet with a number picker that lists every FoodType by its localized name,
 * preset to the given type. The dialog reports the current type through OpCallback whenever it is
 * dismissed. Picker values are indexes into FoodType.values(), and mType follows the picker as it
 * moves.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.DialogNutriscaleDateSelect2Binding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.view.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ChangeFoodTypeDialog2 extends BottomDialog {

    private static final String TAG = "ChangeFoodTypeDialog2";
    private Context context;
    private OpCallback callback;
    private FoodType mType = FoodType.BREAKFAST;
    private int mThemeColor;
    private DialogNutriscaleDateSelect2Binding mBinding;

    public ChangeFoodTypeDialog2(Context context, FoodType type, int themeColor, OpCallback callback) {
        super(context);
        this.context = context;
        this.mType = type;
        this.mThemeColor = themeColor;
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_date_select_2, null, false);
        mBinding = DialogNutriscaleDateSelect2Binding.bind(rootView);

        //-------------------------------------type---------------------------------------------------------
        List<String> typeList = new ArrayList<>();
        // Stays 0, the first FoodType, when the given type matches none of the values, for example
        // when it is null.
        int mTypeIndex = 0;
        for (int i = 0; i < FoodType.values().length; i++) {
            FoodType type = FoodType.values()[i];
            typeList.add(FoodType.getValueName(context, type));
            if (type == mType) {
                mTypeIndex = i;
            }
        }

        mBinding.picker.setDisplayedValues(typeList.toArray(new String[1]));
        // The range 0 to size-1 matches FoodType.values(), so a picker value is also an enum
        // index; for example, value 2 selects values()[2].
        mBinding.picker.setMaxValue(typeList.size() - 1);
        mBinding.picker.setMinValue(0);
        mBinding.picker.setValue(mTypeIndex);
        mBinding.picker.setContentTextTypeface(Typeface.DEFAULT_BOLD);
        mBinding.picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            FoodType[] types = FoodType.values();
            // Values outside the enum range are ignored and mType keeps its last valid choice.
            if (newVal >= 0 && newVal < types.length) {
                mType = types[newVal];
            }
        });

        // The result is sent on every dismissal, including the close icon, so there is no separate
        // cancel path; the callback always gets whatever type is selected at that moment.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onConfirm(mType);
                }
            }
        });
        mBinding.closeIcon.setOnClickListener(v -> dismiss());
        addView(rootView, 0, 0);
    }

    public interface OpCallback {
        void onConfirm(FoodType type);
    }
}
