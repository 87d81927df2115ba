/*
 * Lists jump-rope session records, binding each one through RopeRecordVH and passing every row
 * click to the OpCallback given at construction. Replacing the records redraws the whole list.
 */
package com.solbevio.rope.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.rope.R;

import java.util.List;

public class RopeRecordAdapter extends RecyclerView.Adapter<RopeRecordVH> {
    private List<RopeSkipDataEntity> mRecords;
    /**
     * May be null; RopeRecordVH checks it before forwarding a click.
     */
    private OpCallback mCallback;

    public RopeRecordAdapter(List<RopeSkipDataEntity> records,OpCallback cb) {
        mRecords = records;
        mCallback=cb;
    }

    /**
     * Keeps the caller's list as is, with no copy, and redraws every row; null gives an empty list
     * through getItemCount.
     */
    public void setRecrods(List<RopeSkipDataEntity> records){
        mRecords=records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RopeRecordVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RopeRecordVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.rope_record_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RopeRecordVH holder, int position) {
        holder.bindData(mRecords.get(position),mCallback);
    }

    @Override
    public int getItemCount() {
        if (mRecords!=null)
            return mRecords.size();
        return 0;
    }

    public interface OpCallback{
        void onItemClick(RopeSkipDataEntity entity);
    }
}
