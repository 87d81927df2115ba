/*
 * Shows wearable search results in a RecyclerView, one row per result inflated from a single
 * layout with its device name and MAC. A tap on a row hands that row's result to the OpCallback
 * given at construction. setList replaces the backing list with a fresh copy and redraws every
 * row, while getItemCount treats a null list as empty.
 */
package com.solbevio.wearable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.R;
import com.solbevio.wearable.model.WearableSearchResult;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class WearableSearchListAdapter extends RecyclerView.Adapter<WearableSearchResultVH> {

    private OpCallback mCallback;
    private List<WearableSearchResult> mWearables;

    /**
     * Copies the collection into a new LinkedList, so later changes to the caller's collection
     * don't reach the adapter; a null argument gives an empty list rather than null.
     */
    public void setList(Collection<WearableSearchResult> list) {
        LinkedList<WearableSearchResult> wearables = new LinkedList<>();
        if (list != null) {
            wearables.addAll(list);
        }
        mWearables = wearables;
        // Every row is redrawn, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    public interface OpCallback {
        void onItemClick(WearableSearchResult result);
    }

    /**
     * Keeps the list reference as given, unlike setList; a null list shows zero rows.
     */
    public WearableSearchListAdapter(List<WearableSearchResult> wearables, OpCallback callback) {
        mWearables = wearables;
        mCallback = callback;
    }

    @NonNull
    @Override
    public WearableSearchResultVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View v = LayoutInflater.from(ctx).inflate(R.layout.wearable_search_item, parent, false);
        return new WearableSearchResultVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WearableSearchResultVH holder, int position) {
        WearableSearchResult result = mWearables.get(position);
        holder.binding.nameTv.setText(result.getDeviceName());
        holder.binding.macTv.setText(result.getMac());
        // The listener captures this row's result, so a tap reports the item bound here; the null
        // check lets the adapter run without a callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onItemClick(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mWearables != null) {
            return mWearables.size();
        }
        return 0;
    }
}
