/*
 * Holds one search row's view and its view binding, built once per holder so the adapter sets the
 * name and MAC text without view lookups.
 */
package com.solbevio.wearable.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.databinding.WearableSearchItemBinding;

class WearableSearchResultVH extends RecyclerView.ViewHolder {

    public WearableSearchItemBinding binding;

    public WearableSearchResultVH(View v) {
        super(v);
        binding = WearableSearchItemBinding.bind(v);
    }
}
