/*
 * Supplies the rope settings screen with a fixed list of options, music and speed, each shown
 * through a holder that reads and writes the current role's settings. The view type of a row is
 * the ordinal of its option type; onCreateViewHolder maps that back to a type and builds a
 * RopeSettingItemType1 holder for every type, which switches on the option when bound.
 */
package com.solbevio.rope.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.rope.R;
import com.solbevio.rope.databinding.RopeSetItemType1Binding;
import com.solbevio.rope.model.RopeSettingOption;

import java.util.Arrays;
import java.util.List;

public class RopeSettingAdapter extends RecyclerView.Adapter<RopeSettingItemVH> {
    private List<RopeSettingOption> mSettingOptions;

    public RopeSettingAdapter(Context context) {
        // Arrays.asList gives a fixed-size list, so options cannot be added or removed later.
        mSettingOptions = Arrays.asList(
                new RopeSettingOption(context.getString(R.string.rope_music),
                        R.mipmap.music_set_icon, RopeSettingOption.Type.MusicSetting),
                new RopeSettingOption(context.getString(R.string.rope_speed_set),
                        R.mipmap.speed_set_icon, RopeSettingOption.Type.SpeedSetting)

        );
    }

    @Override
    public int getItemViewType(int position) {
        return mSettingOptions.get(position).getType().ordinal();
    }

    @NonNull
    @Override
    public RopeSettingItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types outside the enum's range fall back to VoiceSetting.
        RopeSettingOption.Type type = RopeSettingOption.Type.VoiceSetting;
        RopeSettingOption.Type[] types = RopeSettingOption.Type.values();
        if (types != null && viewType >= 0 && viewType < types.length) {
            type = types[viewType];
        }
        switch (type) {

        }
        return new RopeSettingItemType1(RopeSetItemType1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RopeSettingItemVH holder, int position) {
        // Passes this adapter so the holder's handlers can call notifyItemChanged for the row
        // after a setting changes.
        holder.bindData(mSettingOptions.get(position), position, this);
    }

    @Override
    public int getItemCount() {
        if (mSettingOptions!=null)
            return mSettingOptions.size();
        return 0;
    }
}
