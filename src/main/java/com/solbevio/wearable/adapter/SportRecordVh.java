/*
 * Binds one sport record into a row: its icon, type name, time, a summary of calories and
 * duration, and a month header that is shown only on rows marked for it.
 */
package com.solbevio.wearable.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.SportAnalysisRecordItemBinding;
import com.solbevio.wearable.model.SportAnalysisRecordItem;

class SportRecordVh extends RecyclerView.ViewHolder{
    SportAnalysisRecordItemBinding mBinding;
    public SportRecordVh(@NonNull View itemView) {
        super(itemView);
        mBinding = SportAnalysisRecordItemBinding.bind(itemView);
    }

    public void bindView(SportAnalysisRecordItem record) {
        Context context = itemView.getContext();
        // The icon is set only for a positive id; otherwise the image keeps the layout default or
        // whatever a recycled row showed last.
        if (record.getIcon() > 0) {
            mBinding.sportIcon.setImageResource(record.getIcon());
        }
        mBinding.nameTv.setText(record.getType().getName(context));
        mBinding.timeTv.setText(TimeUtil.formatDateTime(record.getTimeStamp(), TimeUtil.TIME_FORMAT_EN_3));
        // The summary is the calories, the unit string, a comma and the formatted duration joined
        // into one line.
        mBinding.summaryTv.setText(String.valueOf(record.getCalories())+ context.getString(R.string.andkey_sportKilocalorie)
                +", "+TimeUtil.formatTimeDuration(context, record.getDuration()));
        mBinding.monthTitleTv.setText(TimeUtil.formatDateTime(record.getTimeStamp(), TimeUtil.TIME_FORMAT_EN_10));
        // The header text is always filled in but shown only when the record is flagged, so the
        // data source decides which rows start a month.
        mBinding.monthTitleTv.setVisibility(record.isWithMonthTitle()? View.VISIBLE : View.GONE);
    }
}
