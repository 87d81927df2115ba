/*
 * Shows a list of sport analysis records. The adapter keeps the list reference passed to
 * updateSportRecords and redraws every row on each update.
 */
package com.solbevio.wearable.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.R;
import com.solbevio.wearable.model.SportAnalysisRecordItem;

import java.util.List;

public class SportAnalysisRecordAdapter extends RecyclerView.Adapter<SportRecordVh>{
    private List<SportAnalysisRecordItem> mRecords;

    @NonNull
    @Override
    public SportRecordVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SportRecordVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.sport_analysis_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SportRecordVh holder, int position) {
        holder.bindView(mRecords.get(position));
    }

    @Override
    public int getItemCount() {
        // No list has been set before the first update, so the count is zero.
        return mRecords == null? 0 : mRecords.size();
    }

    public void updateSportRecords(List<SportAnalysisRecordItem> records) {
        // The caller's list is kept as-is, not copied, so later changes to it show only after
        // another update or notify call.
        mRecords = records;
        notifyDataSetChanged();
    }
}
