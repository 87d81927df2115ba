/*
 * Holds the QR-code entries and passes the callback to each holder, so a tap on a row is reported
 * with its item.
 */
package com.solbevio.wearable.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.R;
import com.solbevio.wearable.model.AppQrcodeItem;

import java.util.List;

public class WearableAppQrcodeAdapter extends RecyclerView.Adapter<AppQrcodeVH> {
    private List<AppQrcodeItem> mApps;
    private OpCallback mCallback;

    public interface OpCallback {
        void onAppClicked(AppQrcodeItem app);
    }

    public void update(List<AppQrcodeItem> apps) {
        // The caller's list is stored as-is, and every row is bound again.
        mApps = apps;
        notifyDataSetChanged();
    }

    public List<AppQrcodeItem> getList() {
        // Returns the held list itself, not a copy.
        return mApps;
    }

    public WearableAppQrcodeAdapter(List<AppQrcodeItem> apps, OpCallback callback) {
        this.mApps = apps;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public AppQrcodeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppQrcodeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_qrcode_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppQrcodeVH holder, int position) {
        holder.bindData(mApps.get(position), mCallback);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mApps != null ? mApps.size() : 0;
    }
}
