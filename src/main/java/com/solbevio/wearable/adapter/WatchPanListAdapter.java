/*
 * Shows a grid of watch faces. The adapter holds the face list and a click callback, and passes
 * itself to each holder so that the holder reads the callback when a cell is tapped.
 */
package com.solbevio.wearable.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.R;
import com.solbevio.wearable.model.WatchPanData;

import java.util.LinkedList;
import java.util.List;

public class WatchPanListAdapter extends RecyclerView.Adapter<WatchPanVH> {
    /**
     * The empty list set here is replaced by the constructor argument, which may be null;
     * getItemCount then returns zero.
     */
    private List<WatchPanData> mWatchPans = new LinkedList<>();
    /**
     * Package-private so that WatchPanVH can read it from the adapter passed to bindData.
     */
    OpCallback mCallback;

    public interface OpCallback {
        void onWatchPanClicked(WatchPanData watchPan);
    }

    public WatchPanListAdapter(List<WatchPanData> mWatchPans, OpCallback callback) {
        this.mWatchPans = mWatchPans;
        this.mCallback = callback;
    }

    @Override
    public WatchPanVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchPanVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.watch_pan_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(WatchPanVH holder, int position) {
        // The adapter itself is passed instead of the callback, so the holder sees the callback
        // only at click time.
        holder.bindData(mWatchPans.get(position), this);
    }

    @Override
    public int getItemCount() {
        return mWatchPans != null ? mWatchPans.size() : 0;
    }
}
