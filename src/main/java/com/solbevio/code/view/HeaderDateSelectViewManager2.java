/*
 * Drives a four-button header with day, week, month and custom buttons that picks a date scale.
 * Button i stands for mDateScaleConfig[i], and a click makes that scale current. updateViews then
 * restyles and relabels all four buttons, and the listener is told of the change. The constructors
 * bind the layout, may take a custom config, and call setupView, which wires the clicks and paints
 * the initial state without a callback.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.view.View;

import com.solbevio.code.R;
import com.solbevio.code.databinding.HeaderTopDateTimeTab2Binding;

public class HeaderDateSelectViewManager2 {

    private View mView;
    private DateScale mDateScale = DateScale.DAY;
    private HeaderTopDateTimeTab2Binding mBinding;
    /**
     * The default ends with YEAR, not CUSTOM, so unless a 4-entry config containing CUSTOM is
     * passed, the custom button carries the years label and selects YEAR; arrays of any other
     * length are ignored.
     */
    private DateScale[] mDateScaleConfig = new DateScale[]{
            DateScale.DAY, DateScale.WEEK, DateScale.MONTH, DateScale.YEAR};
    private DateScaleChangeListener mListener;

    public HeaderDateSelectViewManager2(View view, DateScale scale, DateScaleChangeListener listener) {
        mView = view;
        mDateScale = scale;
        mListener = listener;
        mBinding = HeaderTopDateTimeTab2Binding.bind(mView);
        setupView();
    }

    /**
     * The initial scale may be any enum value, including one absent from the config, in which case
     * no button starts highlighted.
     */
    public HeaderDateSelectViewManager2(View view, DateScale scale, DateScale[] scales, DateScaleChangeListener listener) {
        mView = view;
        mDateScale = scale;
        mListener = listener;
        if (scales != null && scales.length == 4) {
            mDateScaleConfig = scales;
        }
        mBinding = HeaderTopDateTimeTab2Binding.bind(mView);
        setupView();
    }

    private void setupView() {
        mBinding.dayBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[0]);
            }
        });
        mBinding.weekBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[1]);
            }
        });
        mBinding.monthBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[2]);
            }
        });
        mBinding.customBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[3]);
            }
        });
        updateViews();
    }

    private void changeDataScale(DateScale scale) {
        // Skips null and repeated selections so the listener sees only changes; the views are
        // updated first, so the new highlight is in place when the callback runs.
        if ((scale != null) && (scale != mDateScale)) {
            mDateScale = scale;
            updateViews();
            if (mListener != null) {
                mListener.onDateScaleChanged(mDateScale);
            }
        }
    }

    private void updateViews() {
        Context ctx = mView.getContext();
        mBinding.dayBt.setBackground(mDateScale == mDateScaleConfig[0] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.dayBt, mDateScaleConfig[0]);
        mBinding.weekBt.setBackground(mDateScale == mDateScaleConfig[1] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.weekBt, mDateScaleConfig[1]);
        mBinding.monthBt.setBackground(mDateScale == mDateScaleConfig[2] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.monthBt, mDateScaleConfig[2]);
        // The highlight is an identity match per button; a current scale missing from the config
        // leaves every button plain.
        mBinding.customBt.setBackground(mDateScale == mDateScaleConfig[3] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.customBt, mDateScaleConfig[3]);
    }

    /**
     * Text comes from the scale, not the button position; a null scale leaves the existing text
     * untouched.
     */
    private void setItemText(MTextView view, DateScale scale) {
        if (scale == null || view == null) {
            return;
        }
        switch (scale) {
            case DAY:
                view.setText(R.string.today);
                break;
            case WEEK:
                view.setText(R.string.weeks);
                break;
            case MONTH:
                view.setText(R.string.months);
                break;
            case YEAR:
                view.setText(R.string.years);
                break;
            case CUSTOM:
                view.setText(R.string.custom);
                break;
        }
    }


    public enum DateScale {
        DAY, WEEK, MONTH, YEAR, CUSTOM
    }

    public interface DateScaleChangeListener {
        void onDateScaleChanged(DateScale scale);
    }
}
