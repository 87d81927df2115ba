/*
 * Base holder for settings rows; the adapter calls bindData with the option, its position and
 * itself so subclasses can refresh their own row.
 */
package com.solbevio.rope.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.rope.model.RopeSettingOption;

public abstract class RopeSettingItemVH extends RecyclerView.ViewHolder {
    public RopeSettingItemVH(@NonNull View itemView) {
        super(itemView);
    }
    public abstract void bindData(RopeSettingOption option, int position, RopeSettingAdapter adapter);
}
