/*
 * Drives a four-tab header that picks a date scale. Tab i stands for mDateScaleConfig[i], and a
 * click makes that scale current. updateViews then restyles and relabels every tab, and the
 * listener hears of the change. The constructors bind the layout, may swap in a custom config, and
 * call setupView, which wires the clicks and paints the initial state without notifying anyone.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.view.View;

import com.solbevio.code.R;
import com.solbevio.code.databinding.CommonDateSelectHeaderLayoutBinding;

public class HeaderDateSelectViewManager {

    private View mView;
    private DateScale mDateScale = DateScale.DAY;
    private CommonDateSelectHeaderLayoutBinding mBinding;
    /**
     * Tab-to-scale map by position; a custom array replaces it only when it has exactly 4 entries,
     * and any other length keeps this default.
     */
    private DateScale[] mDateScaleConfig = new DateScale[]{
            DateScale.DAY, DateScale.WEEK, DateScale.MONTH, DateScale.YEAR};
    private DateScaleChangeListener mListener;

    public HeaderDateSelectViewManager(View view, DateScale scale, DateScaleChangeListener listener) {
        mView = view;
        mDateScale = scale;
        mListener = listener;
        mBinding = CommonDateSelectHeaderLayoutBinding.bind(mView);
        setupView();
    }

    public HeaderDateSelectViewManager(View view, DateScale scale, DateScale[] scales, DateScaleChangeListener listener) {
        mView = view;
        mDateScale = scale;
        mListener = listener;
        if (scales != null && scales.length == 4) {
            mDateScaleConfig = scales;
        }
        mBinding = CommonDateSelectHeaderLayoutBinding.bind(mView);
        setupView();
    }

    private void setupView() {
        mBinding.dayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[0]);
            }
        });
        mBinding.weekTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[1]);
            }
        });
        mBinding.monthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[2]);
            }
        });
        mBinding.yearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[3]);
            }
        });
        updateViews();
    }

    private void changeDataScale(DateScale scale) {
        // Null entries and taps on the current scale are ignored, so the listener fires only on a
        // real change; views are refreshed before the callback, so they already show the new
        // scale.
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
        // Selection is an identity match against the config: if the current scale is not in it, as
        // ALL with the default array, no tab is highlighted, and duplicate entries highlight
        // several tabs.
        mBinding.dayTv.setBackground(mDateScale == mDateScaleConfig[0] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.dayTv, mDateScaleConfig[0]);
        mBinding.weekTv.setBackground(mDateScale == mDateScaleConfig[1] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.weekTv, mDateScaleConfig[1]);
        mBinding.monthTv.setBackground(mDateScale == mDateScaleConfig[2] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.monthTv, mDateScaleConfig[2]);
        mBinding.yearTv.setBackground(mDateScale == mDateScaleConfig[3] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.yearTv, mDateScaleConfig[3]);
    }

    /**
     * Labels follow the scale, not the tab, so a config of DAY, WEEK, MONTH, ALL shows the all
     * string on the year tab; a null scale leaves the text as it was.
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
            case ALL:
                view.setText(R.string.all);
                break;
        }
    }


    public enum DateScale {
        DAY, WEEK, MONTH, YEAR, ALL
    }

    public interface DateScaleChangeListener {
        void onDateScaleChanged(DateScale scale);
    }
}
