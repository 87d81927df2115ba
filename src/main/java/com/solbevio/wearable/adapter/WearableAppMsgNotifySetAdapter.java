/*
 * Holds the per-app notification settings. Holders change each status in place when the user
 * toggles it, so getList returns the same objects with those toggles applied.
 */
package com.solbevio.wearable.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.R;
import com.solbevio.wearable.model.WatchNotificationSetStatus;

import java.util.List;

public class WearableAppMsgNotifySetAdapter extends RecyclerView.Adapter<AppMsgNotifyVH> {
    private List<WatchNotificationSetStatus> mAppNotifyStatus;
    private OpCallback mCallback;

    public interface OpCallback{
        void onNotifyStatusChanged(WatchNotificationSetStatus status);
    }

    public void update(List<WatchNotificationSetStatus> apps) {
        // The caller's list is stored as-is, and every row is bound again.
        mAppNotifyStatus = apps;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, including the flags changed by toggles, not a copy.
     */
    public List<WatchNotificationSetStatus> getList(){
        return mAppNotifyStatus;
    }

    public WearableAppMsgNotifySetAdapter(List<WatchNotificationSetStatus> apps, OpCallback callback) {
        this.mAppNotifyStatus = apps;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public AppMsgNotifyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppMsgNotifyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_noty_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppMsgNotifyVH holder, int position) {
        holder.bindData(mAppNotifyStatus.get(position), mCallback);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mAppNotifyStatus != null ? mAppNotifyStatus.size() :0;
    }
}
