/*
 * Shows a tip whose text contains the calorie target in a highlight colour, together with a close
 * icon and an OK button. The sheet can be closed by back or by an outside tap. Only the OK button
 * calls Callback.onOk, and it does so after the sheet is dismissed.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.NutriTargetTipsDialogBinding;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

public class NutrTargetTipsDialog extends BottomDialog {

    private Callback mCallback;
    private NutriTargetTipsDialogBinding mBinding;
    private float mCalories;

    public interface Callback {
        void onOk();
    }

    public NutrTargetTipsDialog(Context ctx, float calories, Callback callback) {
        super(ctx);
        mCallback = callback;
        mCalories = calories;
        mBinding = NutriTargetTipsDialogBinding.inflate(LayoutInflater.from(ctx), null, false);
        setupView();
        addView4(mBinding.getRoot(), 32, ViewUtil.dip2px(ctx, 34));
    }

    private void setupView() {
        // These let the user close the sheet without onOk being called.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mBinding.closeIcon.setOnClickListener(view -> dismiss());
        mBinding.okBt.setOnClickListener(view -> {
            // Dismisses first, so onOk runs after the sheet is already closing.
            dismiss();
            if (mCallback != null) {
                mCallback.onOk();
            }
        });
        // The same string is inserted into the resource text and then searched for, so the
        // highlight lands exactly on the calorie value.
        String caloryStr = DecimalFormatUtils.formatAutoOneFloatNum(mCalories) + " Cal";
        String tipsFormatStr = context.getString(R.string.baseon_intake_to_calory_and, caloryStr);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(tipsFormatStr);
        // Highlight the calorie value inside the tip text
        int idx = tipsFormatStr.indexOf(caloryStr);
        // A translation that does not contain the value leaves idx at -1, and the text is then
        // shown without a highlight.
        if (idx >= 0) {
            // Inclusive-exclusive colours the characters from idx up to, but not including, idx
            // plus the value's length.
            ssb.setSpan(new ForegroundColorSpan(0xff4ad2aa), idx, idx + caloryStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mBinding.msgTv.setText(ssb);
    }

}
