/*
 * Fills one record row with count, start clock time, calories, average speed and duration, and
 * sets the row's click handler.
 */
package com.solbevio.rope.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.R;
import com.solbevio.rope.databinding.RopeRecordItemBinding;

class RopeRecordVH extends RecyclerView.ViewHolder {
    public RopeRecordItemBinding binding;

    public RopeRecordVH(@NonNull View itemView) {
        super(itemView);
        binding=RopeRecordItemBinding.bind(itemView);
    }

    public void bindData(RopeSkipDataEntity entity, RopeRecordAdapter.OpCallback callback){
        Context context=binding.getRoot().getContext();
        binding.countTv.setText(String.valueOf(entity.getNum()));
        // Reformats the stored start time from the full date-time pattern to hours and minutes, so
        // a time ending 14:05:30 shows as 14:05.
        binding.timeTv.setText(TimeUtil.dateFormatChange(entity.getStartTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
        // Unit strings are appended directly after the number with no separator.
        binding.caloryTv.setText(String.valueOf(entity.getCalorie())+context.getString(R.string.andkey_sportKilocalorie));
        binding.speedTv.setText(String.valueOf(entity.getAvgSpeed())+context.getString(R.string.rope_speed_unit));
        binding.durationTv.setText(TimeUtil.formatTimeDuration2(context,entity.getDuration()));
        // A new listener is set on each bind so a recycled row reports the entity it now shows,
        // not an earlier one.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null)
                    callback.onItemClick(entity);
            }
        });
    }
}
