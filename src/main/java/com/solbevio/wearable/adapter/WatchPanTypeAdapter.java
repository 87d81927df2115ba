/*
 * Shows watch faces grouped by type. Each row is one category containing its own nested grid, and
 * one click callback is passed down to every nested adapter.
 */
package com.solbevio.wearable.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.R;
import com.solbevio.wearable.model.WatchPanTypeData;

import java.util.LinkedList;
import java.util.List;

public class WatchPanTypeAdapter extends RecyclerView.Adapter<WatchPanTypeVH> {
    /**
     * The adapter owns this list; update copies the caller's items into it, so later changes to
     * the caller's list do not affect it.
     */
    private List<WatchPanTypeData> mWatchPans = new LinkedList<>();
    /**
     * Package-private so WatchPanTypeVH can hand it to each nested WatchPanListAdapter.
     */
    WatchPanListAdapter.OpCallback mCallback;

    public WatchPanTypeAdapter(WatchPanListAdapter.OpCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public WatchPanTypeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchPanTypeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.watch_pan_type_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(WatchPanTypeVH holder, int position) {
        holder.bindData(mWatchPans.get(position), this);
    }

    @Override
    public int getItemCount() {
        return mWatchPans != null ? mWatchPans.size() : 0;
    }

    public void update(List<? extends WatchPanTypeData> watchPans) {
        // The list is cleared first, so a null argument leaves the adapter empty.
        mWatchPans.clear();
        if (watchPans != null) {
            mWatchPans.addAll(watchPans);
        }
        notifyDataSetChanged();
    }
}
