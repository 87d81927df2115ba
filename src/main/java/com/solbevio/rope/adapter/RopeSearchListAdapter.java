/*
 * Lists devices found by a search, showing each result's device name and MAC address and reporting
 * a tapped row to an OpCallback. setList replaces the whole contents and redraws.
 */
package com.solbevio.rope.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.rope.R;
import com.solbevio.rope.model.RopeSearchResult;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class RopeSearchListAdapter extends RecyclerView.Adapter<RopeSearchResultVH> {
    /**
     * Holds the constructor's list by reference until setList replaces it with a copy; may be
     * null, which getItemCount treats as empty.
     */
    private List<RopeSearchResult> mRopes;
    private OpCallback mCallback;

    /**
     * Copies the given collection into a new list, so later changes to the caller's collection do
     * not change the rows; null yields an empty list rather than null.
     */
    public void setList(Collection<RopeSearchResult> ropes){
        List<RopeSearchResult> results=new LinkedList<>();

        if (ropes!=null)
            results.addAll(ropes);

        mRopes=results;

        notifyDataSetChanged();
    }

    public RopeSearchListAdapter(List<RopeSearchResult> ropes, OpCallback callback) {
        mRopes = ropes;
        mCallback=callback;
    }

    @NonNull
    @Override
    public RopeSearchResultVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context= parent.getContext();
        return new RopeSearchResultVH(LayoutInflater.from(context).inflate(R.layout.rope_search_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RopeSearchResultVH holder, int position) {
        RopeSearchResult result = mRopes.get(position);
        holder.binding.nameTv.setText(result.getDeviceName());
        holder.binding.macTv.setText(result.getMac());
        // The lambda captures this bind's result, so a recycled row reports the device it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            if (mCallback!=null)
                mCallback.onItemClick(result);
        });
    }

    @Override
    public int getItemCount() {
        if (mRopes!=null)
            return mRopes.size();
        return 0;
    }

    public interface OpCallback{
        void onItemClick(RopeSearchResult ropeSearchResult);
    }
}
