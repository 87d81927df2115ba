/*
 * Drives a four-tab header that picks a part of the day. Tab i stands for mDateScaleConfig[i], and
 * a click makes that scale current. updateViews then restyles and relabels the tabs, and the
 * listener's onTimeScaleChanged reports the change. One constructor binds a given view and may
 * take a custom config; the other reuses an existing binding with the default config. Two static
 * helpers convert between a scale and its position in the default order, independent of any
 * instance's config.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.view.View;

import com.solbevio.code.R;
import com.solbevio.code.databinding.CommonTimeScaleSelectHeaderLayoutBinding;

public class HeaderTimeScaleSelectViewManager {

    private static final String TAG = "HeaderTimeScaleSelectViewManager";

    private View mView;
    private DateScale mDateScale = DateScale.ALL_DAY;
    private CommonTimeScaleSelectHeaderLayoutBinding mBinding;
    /**
     * This order matches the static index helpers; a custom array is accepted only by the first
     * constructor and only with exactly 4 entries.
     */
    private DateScale[] mDateScaleConfig = new DateScale[]{
            DateScale.ALL_DAY, DateScale.MORNING, DateScale.AFTERNOON, DateScale.NIGHT};
    private DateScaleChangeListener mListener;

    /**
     * Any scale other than the first three, including NIGHT and null, gives 3.
     */
    public static int getDateScaleIndex(DateScale scale) {
        if (scale == DateScale.ALL_DAY) {
            return 0;
        } else if (scale == DateScale.MORNING) {
            return 1;
        } else if (scale == DateScale.AFTERNOON) {
            return 2;
        }
        return 3;
    }

    /**
     * Inverse of getDateScaleIndex for 0 to 2; every other index, such as -1 or 7, gives NIGHT, so
     * out-of-range input never fails.
     */
    public static DateScale getDateScale(int index) {
        if (index == 0) {
            return DateScale.ALL_DAY;
        } else if (index == 1) {
            return DateScale.MORNING;
        } else if (index == 2) {
            return DateScale.AFTERNOON;
        }
        return DateScale.NIGHT;
    }

    public HeaderTimeScaleSelectViewManager(View view, DateScale scale, DateScale[] scales, DateScaleChangeListener listener) {
        mView = view;
        mDateScale = scale;
        mListener = listener;
        if (scales != null && scales.length == 4) {
            mDateScaleConfig = scales;
        }
        mBinding = CommonTimeScaleSelectHeaderLayoutBinding.bind(mView);
        setupView();
    }

    /**
     * Uses the binding's root view as the Context source for updateViews and always keeps the
     * default config.
     */
    public HeaderTimeScaleSelectViewManager(CommonTimeScaleSelectHeaderLayoutBinding binding, DateScale scale, DateScaleChangeListener listener) {
        mView = binding.getRoot();
        mDateScale = scale;
        mListener = listener;
        mBinding = binding;
        setupView();
    }

    private void setupView() {
        mBinding.allDayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[0]);
            }
        });
        mBinding.morningTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[1]);
            }
        });
        mBinding.afternoonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[2]);
            }
        });
        mBinding.nightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeDataScale(mDateScaleConfig[3]);
            }
        });
        updateViews();
    }

    private void changeDataScale(DateScale scale) {
        // Null and repeated selections are ignored, so the callback fires only on a change, after
        // the tabs have been repainted.
        if ((scale != null) && (scale != mDateScale)) {
            mDateScale = scale;
            updateViews();
            if (mListener != null) {
                mListener.onTimeScaleChanged(mDateScale);
            }
        }
    }

    private void updateViews() {
        Context ctx = mView.getContext();
        // The highlight is an identity match per tab; a current scale absent from the config
        // leaves all tabs plain.
        mBinding.allDayTv.setBackground(mDateScale == mDateScaleConfig[0] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.allDayTv, mDateScaleConfig[0]);
        mBinding.morningTv.setBackground(mDateScale == mDateScaleConfig[1] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.morningTv, mDateScaleConfig[1]);
        mBinding.afternoonTv.setBackground(mDateScale == mDateScaleConfig[2] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.afternoonTv, mDateScaleConfig[2]);
        mBinding.nightTv.setBackground(mDateScale == mDateScaleConfig[3] ? ctx.getDrawable(R.drawable.common_date_sel_bk) : null);
        setItemText(mBinding.nightTv, mDateScaleConfig[3]);
    }

    /**
     * The label depends on the scale, not the tab, and ALL_DAY uses the all string; a null scale
     * leaves the text unchanged.
     */
    private void setItemText(MTextView view, DateScale scale) {
        if (scale == null || view == null) {
            return;
        }
        switch (scale) {
            case ALL_DAY:
                view.setText(R.string.all);
                break;
            case MORNING:
                view.setText(R.string.morning);
                break;
            case AFTERNOON:
                view.setText(R.string.afternoon);
                break;
            case NIGHT:
                view.setText(R.string.night);
                break;
        }
    }


    public enum DateScale {
        ALL_DAY, MORNING, AFTERNOON, NIGHT
    }

    public interface DateScaleChangeListener {
        void onTimeScaleChanged(DateScale scale);
    }
}
