/*
 * A bottom popup for entering a food quantity in one of two modes: a digit keypad that builds a
 * decimal text, or two pickers that pair a whole number (0 to 200) with an entry from the
 * percentage list. Shared state (keypad text, whole number, selected percentage) is seeded by show
 * and converted from one mode to the other when the tab changes. Every edit reports a live value
 * through onQuantityPreview. Any dismissal, including the sure key, reports the final value
 * through onQuantitySet and then calls onDismiss.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.FoodQuantitySetLayoutBinding;
import com.solbevio.btcontrol.nutriscale.utils.FoodPercentageQuantityUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FoodQuantitySetPopupKeyboard {
    private static final String TAG = "FoodQuantitySetPopupKeyboard";
    private Context mCtx;
    private Callback mCallback;
    private int mThemeColor = 0xFF4AD2AA;
    /**
     * Whole-number part used in percentage mode; it is also the decimal picker's value, since
     * picker index i shows the number i.
     */
    private int mDecimal;
    /**
     * Text of the selected entry from the percentage list; in show, an empty value opens the
     * decimal tab.
     */
    private String mPercentage;
    private InputType mInputType = InputType.Decimal;
    private PopupWindow mPopupWindow;
    /**
     * Set only when the whole-number picker moves; moving only the percentage picker leaves it
     * false. When it is false, returning to the decimal tab keeps the keypad text as typed.
     */
    private boolean mIntEditChanged = false;
    private FoodQuantitySetLayoutBinding mBinding;
    /**
     * Keypad text, which checkQuantityInputValid keeps to at most 4 integer digits and 3 fraction
     * digits.
     */
    private StringBuilder mQuantityEditor = new StringBuilder();

    public FoodQuantitySetPopupKeyboard(Context context ,int color,Callback callback) {
        mCtx = context;
        mThemeColor = color;
        mCallback = callback;
        initView();
    }

    private void initView() {
        mBinding = FoodQuantitySetLayoutBinding.inflate(LayoutInflater.from(mCtx),null,false);
        mPopupWindow = new PopupWindow(mBinding.getRoot(), ScreenUtils.getScreenWidth(mCtx), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchModal(true);
        // Commits the final value before onDismiss, whatever closed the window; with no callback
        // nothing is committed.
        mPopupWindow.setOnDismissListener(() -> {
            if (mCallback != null) {
                onQuantitySet();
                mCallback.onDismiss();
            }
        });

        // At construction mDecimal is 0 and mPercentage is null, so both pickers start at index 0;
        // show realigns them later through updatePercentagePicker.
        setupVirtualNumKeyboard();

        setupPercentageNumKeyboard();

        mBinding.floatNumTab.setOnClickListener(view -> setTab(InputType.Decimal));
        mBinding.percentageNumTab.setOnClickListener(view -> setTab(InputType.Percentage));

        // mInputType starts as Decimal, so the keypad is visible first.
        updateTabState();
        updateInputPanTypeView();
    }

    private void setupPercentageNumKeyboard() {
        String[] array = FoodPercentageQuantityUtils.getPercentageList();
        int selectedIndex = 0;
        if (array != null) {
            for (int k = 0; k < array.length; k++) {
                // Preselects the entry whose text equals mPercentage; with no match the index
                // stays 0.
                if (TextUtils.equals(mPercentage,array[k])) {
                    selectedIndex = k;
                    break;
                }
            }
        }
        mBinding.percentageNumInputPan.percentageNumPicker.setDisplayedValues(array);
        mBinding.percentageNumInputPan.percentageNumPicker.setMaxValue(array.length - 1);
        mBinding.percentageNumInputPan.percentageNumPicker.setMinValue(0);
        mBinding.percentageNumInputPan.percentageNumPicker.setValue(selectedIndex);
        mBinding.percentageNumInputPan.percentageNumPicker.setContentTextTypeface(Typeface.DEFAULT_BOLD);
        mBinding.percentageNumInputPan.percentageNumPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (array != null && newVal >= 0 && newVal < array.length) {
                // The picker index maps straight to the array entry whose text is kept as the
                // selection.
                mPercentage = array[newVal];
                notifyPreviewQuantity();
            }
        });

        List<String> decimalList = new ArrayList<>();
        int initDecimal = 0;
        // Builds 201 labels where index 0 shows "-" and every other index shows its own number, so
        // the picker value equals the whole number. initDecimal stays 0 when mDecimal is outside
        // 0..200.
        for (int i = 0; i <= 200; i++) {
            decimalList.add(i == 0 ? "-" : String.valueOf(i));
            if (i == mDecimal) {
                initDecimal = i;
            }
        }
        mBinding.percentageNumInputPan.decimalNumPicker.setDisplayedValues(decimalList.toArray(new String[1]));
        mBinding.percentageNumInputPan.decimalNumPicker.setMaxValue(decimalList.size() - 1);
        mBinding.percentageNumInputPan.decimalNumPicker.setMinValue(0);
        mBinding.percentageNumInputPan.decimalNumPicker.setValue(initDecimal);
        mBinding.percentageNumInputPan.decimalNumPicker.setContentTextTypeface(Typeface.DEFAULT_BOLD);
        mBinding.percentageNumInputPan.decimalNumPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal >= 0) {
                mDecimal = newVal;
                notifyPreviewQuantity();
                // Recorded after the preview so that a later switch to the decimal tab rebuilds
                // the keypad text from the picker values.
                mIntEditChanged = true;
            }
        });
    }

    private void setTab(InputType type) {
        // Choosing the tab that is already active does nothing, not even a preview.
        if (type != mInputType) {
            mInputType = type;

            updateTabState();

            updateInputPanTypeView();

            if (mInputType == InputType.Percentage) {
                // Clears the flag so that returning to decimal without touching the whole-number
                // picker leaves the typed text alone.
                mIntEditChanged = false;
                //转换为百分比
                float inputQuantity = 0f;
                try {
                    // Empty or unparsable text such as "." leaves the quantity at 0.
                    inputQuantity = Float.parseFloat(mQuantityEditor.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Truncates the value: for "12.75" mDecimal becomes 12, while the full float goes
                // to the percentage converter.
                mDecimal = (int) inputQuantity;
                mPercentage = FoodPercentageQuantityUtils.converDecimalToPercentage(inputQuantity);
                updatePercentagePicker();
            } else if (mInputType == InputType.Decimal) {
                //转换为小数
                if (mIntEditChanged) {
                    // Rebuilds the keypad text from the picker pair, for example whole number 3
                    // plus the value of the selected percentage.
                    float value = mDecimal + FoodPercentageQuantityUtils.getPercentageValue(mPercentage);
                    mQuantityEditor = new StringBuilder();
                    mQuantityEditor.append(DecimalFormatUtils.formatAutoThreeFloatNum(value));
                }
            }

            notifyPreviewQuantity();
        }

    }

    private void updatePercentagePicker() {
        // Values outside the picker range fall back to its minimum; for example, a typed "5000"
        // truncates to 5000, which is above 200, so the picker shows index 0.
        if (mDecimal < mBinding.percentageNumInputPan.decimalNumPicker.getMinValue() || mDecimal > mBinding.percentageNumInputPan.decimalNumPicker.getMaxValue()) {
            mDecimal = mBinding.percentageNumInputPan.decimalNumPicker.getMinValue();
        }
        mBinding.percentageNumInputPan.decimalNumPicker.setValue(mDecimal);
        int selectedIndex = 0;
        String[] array = mBinding.percentageNumInputPan.percentageNumPicker.getDisplayedValues();
        if (array != null && array.length > 0) {
            // With no break the last matching entry wins, and with no match index 0 is selected.
            for (int j = 0; j < array.length; j++) {
                if (TextUtils.equals(mPercentage, array[j])) {
                    selectedIndex = j;
                }
            }
            mBinding.percentageNumInputPan.percentageNumPicker.setValue(selectedIndex);
        }
    }

    private void updateInputPanTypeView() {
        if (mInputType == InputType.Decimal) {
            mBinding.virtualNumKeyboard.getRoot().setVisibility(View.VISIBLE);
            mBinding.percentageNumInputPan.getRoot().setVisibility(View.GONE);
        } else {
            mBinding.virtualNumKeyboard.getRoot().setVisibility(View.GONE);
            mBinding.percentageNumInputPan.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void updateTabState() {
        Context context = mCtx.getApplicationContext();
        boolean floatSel = mInputType == InputType.Decimal;
        // The selected tab gets the highlight drawable and a null background clears the other one.
        mBinding.floatNumTab.setBackground(floatSel ? context.getDrawable(R.drawable.common_date_sel_bk) : null);

        boolean percentSel = mInputType == InputType.Percentage;
        mBinding.percentageNumTab.setBackground(percentSel ? context.getDrawable(R.drawable.common_date_sel_bk) : null);
    }

    private void setupVirtualNumKeyboard() {
        // virtual num keyboard
        ViewUtil.setBkDBColor(mBinding.virtualNumKeyboard.sureTv, mThemeColor);

        // Hiding triggers the dismiss listener, which commits the value.
        mBinding.virtualNumKeyboard.sureTv.setOnClickListener(v -> hide());

        mBinding.virtualNumKeyboard.oneTv.setOnClickListener(view -> onQuantityEditAppend("1"));

        mBinding.virtualNumKeyboard.twoTv.setOnClickListener(view -> onQuantityEditAppend("2"));

        mBinding.virtualNumKeyboard.threeTv.setOnClickListener(view -> onQuantityEditAppend("3"));

        mBinding.virtualNumKeyboard.fourTv.setOnClickListener(view -> onQuantityEditAppend("4"));

        mBinding.virtualNumKeyboard.fiveTv.setOnClickListener(view -> onQuantityEditAppend("5"));

        mBinding.virtualNumKeyboard.sixTv.setOnClickListener(view -> onQuantityEditAppend("6"));

        mBinding.virtualNumKeyboard.sevenTv.setOnClickListener(view -> onQuantityEditAppend("7"));

        mBinding.virtualNumKeyboard.eightTv.setOnClickListener(view -> onQuantityEditAppend("8"));

        mBinding.virtualNumKeyboard.nineTv.setOnClickListener(view -> onQuantityEditAppend("9"));

        // The dot goes through the same validation, so a second dot, or a dot after three fraction
        // digits, is rejected.
        mBinding.virtualNumKeyboard.zeoroTv.setOnClickListener(view -> onQuantityEditAppend("0"));

        mBinding.virtualNumKeyboard.dot.setOnClickListener(view -> onQuantityEditAppend("."));

        mBinding.virtualNumKeyboard.deleteLl.setOnClickListener(view -> onQuantitEditDel());
    }

    /**
     * 应用选择结果
     */
    private void onQuantitySet() {
        float value;
        String selPercentage;
        // In decimal mode only the keypad text counts; "12." gives 12.0 and empty text gives 0,
        // with the percentage reported as null.
        if (mInputType == InputType.Decimal) {
            try {
                value = Float.parseFloat(mQuantityEditor.toString());
            } catch (Exception e) {
                e.printStackTrace();
                value = 0f;
            }
            selPercentage = null;
        } else {
            // In percentage mode the value is the whole number plus the numeric value of the
            // selected entry, and the entry text is reported as well.
            value = mDecimal + FoodPercentageQuantityUtils.getPercentageValue(mPercentage);
            selPercentage = mPercentage;
        }
        if (mCallback != null) {
            mCallback.onQuantitySet(value, selPercentage);
        }
    }

    public void show(View parent, float weight,String percentage) {
        // Seeds both forms from one weight: the truncated whole number and the formatted keypad
        // text.
        mDecimal = (int)weight;
        mPercentage = percentage;
        mQuantityEditor = new StringBuilder();
        mQuantityEditor.append(DecimalFormatUtils.formatAutoThreeFloatNum(weight));
        // Aligns the pickers before showing, clamping mDecimal into the picker range.
        updatePercentagePicker();
        mIntEditChanged = false;
        if (parent != null && mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent.getRootView(), Gravity.BOTTOM, 0, 0);
            // mInputType persists between shows. When the requested tab is already active, setTab
            // returns early, so no conversion or preview happens. Opening the percentage tab from
            // decimal recomputes mDecimal and mPercentage from the keypad text, which replaces the
            // percentage that was passed in.
            setTab(TextUtils.isEmpty(mPercentage) ? InputType.Decimal : InputType.Percentage);
        }
    }

    public void hide() {
        // Calling hide while the window is closed does nothing, so no second commit fires.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void onQuantityEditAppend(String input) {
        if (!TextUtils.isEmpty(input)) {
            String res = mQuantityEditor.toString() + input;
            // Validates the candidate text before changing the buffer, so a rejected key leaves it
            // as it was and sends no preview.
            if (checkQuantityInputValid(res)) {
                mQuantityEditor.append(input);
                notifyPreviewQuantity();
            }
        }
    }

    private void notifyPreviewQuantity() {
        String value;
        float quantity;
        String selPercentage;
        if (mInputType == InputType.Decimal) {
            // The raw text goes to the preview so a partial entry such as "12." shows as typed
            // while its quantity parses to 12.0.
            value = mQuantityEditor.toString();
            try {
                quantity = Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
                quantity = 0f;
            }
            selPercentage = null;
        } else {
            value = FoodPercentageQuantityUtils.getQuantityShowStr(mDecimal,mPercentage);
            quantity = mDecimal + FoodPercentageQuantityUtils.getPercentageValue(mPercentage);
            selPercentage = mPercentage;
        }
        if (mCallback != null) {
            mCallback.onQuantityPreview(value,quantity,selPercentage);
        }
    }

    private boolean checkQuantityInputValid(String input) {
        if (TextUtils.isEmpty(input)) {
            return true;
        }
        // Accepts up to 4 integer digits and an optional dot with up to 3 fraction digits:
        // "1234.567" passes, "12345" and "1.2345" fail, and "." alone passes.
        Pattern pattern = Pattern.compile("^(\\d{0,4}(\\.\\d{0,3})?)$");
        return pattern.matcher(input).matches();
    }

    private void onQuantitEditDel() {
        // Delete on an empty buffer is a no-op and sends no preview.
        if (mQuantityEditor.length() > 0) {
            mQuantityEditor.deleteCharAt(mQuantityEditor.length() - 1);
            notifyPreviewQuantity();
        }
    }


    /**
     * onQuantityPreview fires on every edit and tab change, onQuantitySet once per dismissal just
     * before onDismiss; the percentage argument is null in decimal mode.
     */
    public interface Callback {

        void onDismiss();

        void onQuantityPreview(String quantityStr, float quantity,String percentage);

        void onQuantitySet(float quantity,String percentage);
    }

    /**
     * Selects both the visible input pane and which state holds the authoritative quantity.
     */
    public enum InputType {
        Decimal,
        Percentage
    }
}
