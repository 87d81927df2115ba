/*
 * Binds one app's notification toggle. The row shows the app's icon, name and enabled flag from a
 * WatchNotificationSetStatus. When the user flips the switch, the new flag is written back into
 * that same status object and the object is reported through the adapter's callback.
 */
package com.solbevio.wearable.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.wearable.databinding.MsgNotyItemBinding;
import com.solbevio.wearable.model.WatchNotificationSetStatus;

class AppMsgNotifyVH extends RecyclerView.ViewHolder{
    MsgNotyItemBinding binding;

    public AppMsgNotifyVH(@NonNull View itemView) {
        super(itemView);
        binding = MsgNotyItemBinding.bind(itemView);
    }

    public void bindData(WatchNotificationSetStatus status, WearableAppMsgNotifySetAdapter.OpCallback callback){
        Context context = binding.getRoot().getContext();
        binding.appIcon.setImageResource(status.getType().getIconRes());
        binding.appNameTv.setText(status.getType().getName(context));
        // setChecked runs while the listener from this view's previous bind is still attached, so
        // the isPressed check below keeps that change from touching the old row's status.
        binding.notifySwitch.setChecked(status.getEnable());
        binding.notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change made by touching the switch counts; changes from code, including
                // rebinding a recycled row, neither change status nor fire the callback.
                if (buttonView.isPressed()) {
                    status.setEnable(isChecked);
                    if (callback != null) {
                        callback.onNotifyStatusChanged(status);
                    }
                }
            }
        });
    }
}
