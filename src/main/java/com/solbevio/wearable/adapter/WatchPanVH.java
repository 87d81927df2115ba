/*
 * Binds one watch-face cell: it loads the preview image from its URL with the device icon as
 * placeholder and reports a tap through the adapter's callback.
 */
package com.solbevio.wearable.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.util.ImageLoad;
import com.solbevio.wearable.R;
import com.solbevio.wearable.databinding.WatchPanItemViewBinding;
import com.solbevio.wearable.model.WatchPanData;

class WatchPanVH extends RecyclerView.ViewHolder {
    WatchPanItemViewBinding binding;

    public WatchPanVH(@NonNull View itemView) {
        super(itemView);
        binding = WatchPanItemViewBinding.bind(itemView);
    }

    public void bindData(WatchPanData watchPan, WatchPanListAdapter adapter) {
        ImageLoad.setQnImg(binding.getRoot().getContext(), binding.watchPanPreviewImg, watchPan.getPreviewUrl(), R.mipmap.wearable_device_icon, null);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read when the cell is tapped; if it is null, the tap does
                // nothing.
                if (adapter.mCallback != null) {
                    adapter.mCallback.onWatchPanClicked(watchPan);
                }
            }
        });
    }
}
