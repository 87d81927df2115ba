/*
 * Binds one watch-face category: it sets the title and fills a three-column grid with a new
 * WatchPanListAdapter built from the category's faces and the outer adapter's callback.
 */
package com.solbevio.wearable.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.databinding.WatchPanTypeItemViewBinding;
import com.solbevio.wearable.model.WatchPanTypeData;

class WatchPanTypeVH extends RecyclerView.ViewHolder {
    WatchPanTypeItemViewBinding binding;

    public WatchPanTypeVH(@NonNull View itemView) {
        super(itemView);
        binding = WatchPanTypeItemViewBinding.bind(itemView);
    }

    public void bindData(WatchPanTypeData watchPan, WatchPanTypeAdapter adapter) {
        Context context = binding.getRoot().getContext();
        binding.titleTv.setText(watchPan.getTypeName());
        // A new layout manager and adapter are made on every bind, so a recycled row never shows
        // the previous category's faces.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        binding.watchPansList.setLayoutManager(gridLayoutManager);
        binding.watchPansList.setAdapter(new WatchPanListAdapter(watchPan.getPanList(), adapter.mCallback));
    }
}
