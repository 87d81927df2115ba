/*
 * Drives a four-tab date scale selector bound to an existing layout view. Each tab slot maps to
 * one DateScale from a four-entry config. A click on a slot switches the current scale, redraws
 * the highlight and label of all four tabs, and then notifies the listener. The initial scale is
 * shown during construction without notifying anyone.
 */
package com.solbevio.wearable.view;

import android.content.Context;
import android.view.View;

import com.solbevio.code.view.MTextView;
import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.DateSelectLayoutBinding;

public class AnalysisDateSelectViewManager {
    private View mView;
    private DateScale mDateScale = DateScale.DAY;
    private DateScaleChangeListener mListener;

    /**
     * Slot-to-scale mapping read by the click handlers and by updateViews; indices 0 to 3 are the
     * day, week, month and year tabs in that order, whatever scale each slot holds.
     */
    private DateScale[] mDateScaleConfig = new DateScale[]{
            DateScale.DAY,
            DateScale.WEEK,
            DateScale.MONTH,
            DateScale.YEAR
    };

    private DateSelectLayoutBinding mBinding;

    public AnalysisDateSelectViewManager(View view, DateScale scale, DateScaleChangeListener listener) {
        mView = view;
        mDateScale = scale;
        mListener = listener;
        mBinding = DateSelectLayoutBinding.bind(view);
        setupView();
    }

    public AnalysisDateSelectViewManager(View view, DateScale scale, DateScale[] config, DateScaleChangeListener listener) {
        mView = view;
        mDateScale = scale;
        mListener = listener;
        // A config that is null or not exactly four entries long is ignored and the default
        // mapping stays, because every handler indexes slots 0 to 3.
        if (config != null && config.length == 4) {
            mDateScaleConfig = config;
        }
        mBinding = DateSelectLayoutBinding.bind(view);
        setupView();
    }

    private void setupView() {
        mBinding.dayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDataScale(mDateScaleConfig[0]);
            }
        });
        mBinding.weekTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDataScale(mDateScaleConfig[1]);
            }
        });
        mBinding.monthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDataScale(mDateScaleConfig[2]);
            }
        });
        mBinding.yearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDataScale(mDateScaleConfig[3]);
            }
        });
        updateViews();
    }

    private void changeDataScale(DateScale scale) {
        // A null scale or a click on the already selected scale does nothing, so the listener only
        // hears real changes.
        if (scale != null && scale != mDateScale) {
            mDateScale = scale;
            updateViews();
            if (mListener != null) {
                mListener.onDateScaleChanged(mDateScale);
            }
        }
    }

    private void updateViews() {
        Context context = mView.getContext();
        // A tab is highlighted when its slot's scale equals the current one; if the current scale
        // is in no slot, for example ALL with the default config, no tab is highlighted.
        mBinding.dayTv.setBackground(mDateScale == mDateScaleConfig[0] ? context.getDrawable(R.drawable.date_sel_bk) : null);
        setItemText(mBinding.dayTv, mDateScaleConfig[0]);
        mBinding.weekTv.setBackground(mDateScale == mDateScaleConfig[1] ? context.getDrawable(R.drawable.date_sel_bk) : null);
        setItemText(mBinding.weekTv, mDateScaleConfig[1]);
        mBinding.monthTv.setBackground(mDateScale == mDateScaleConfig[2] ? context.getDrawable(R.drawable.date_sel_bk) : null);
        setItemText(mBinding.monthTv, mDateScaleConfig[2]);
        mBinding.yearTv.setBackground(mDateScale == mDateScaleConfig[3] ? context.getDrawable(R.drawable.date_sel_bk) : null);
        setItemText(mBinding.yearTv, mDateScaleConfig[3]);
    }

    private void setItemText(MTextView dateTv, DateScale scale) {
        if (scale == null || dateTv == null) return;
        // The label follows the slot's scale, not the tab's position: with config {WEEK, MONTH,
        // YEAR, ALL} the four tabs read weeks, months, years and all.
        switch (scale) {
            case DAY: dateTv.setText(R.string.today); break;
            case WEEK: dateTv.setText(R.string.weeks); break;
            case MONTH: dateTv.setText(R.string.months); break;
            case YEAR: dateTv.setText(R.string.years); break;
            case ALL: dateTv.setText(R.string.all); break;
        }
    }

    public enum DateScale {
        DAY, WEEK, MONTH, YEAR, ALL
    }

    public interface DateScaleChangeListener {
        void onDateScaleChanged(DateScale scale);
    }
}
