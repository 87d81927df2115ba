/*
 * Lists the options of the body-circumference settings screen, currently only the Sort entry, and
 * creates a holder for each option type. getItemViewType returns the option type's ordinal,
 * onCreateViewHolder maps that number back to a Type, and each holder binds its own option.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.bean.BodyCircumferenceSettingOption;

import java.util.Arrays;
import java.util.List;

public class BodyCircumferenceSettingAdapter extends RecyclerView.Adapter<BodyCircumferenceSettingVH> {

    private List<BodyCircumferenceSettingOption> mSettingItems;

    public BodyCircumferenceSettingAdapter(Context context) {
        // Arrays.asList gives a fixed-size list, so options cannot be added to it afterwards.
        mSettingItems = Arrays.asList(
                new BodyCircumferenceSettingOption(context.getString(R.string.bodyround_sort), R.mipmap.sort_icon, BodyCircumferenceSettingOption.Type.Sort)
        );
    }

    @Override
    public BodyCircumferenceSettingVH onCreateViewHolder(ViewGroup parent, int viewType) {
        BodyCircumferenceSettingOption.Type type = BodyCircumferenceSettingOption.Type.Sort;
        BodyCircumferenceSettingOption.Type[] types = BodyCircumferenceSettingOption.Type.values();
        // A view type outside Type.values() falls back to Sort; every type currently gets the
        // type1 layout and BodyCircumferenceSettingVHType1.
        if (types != null && viewType >= 0 && viewType < types.length) {
            type = types[viewType];
        }
        BodyCircumferenceSettingVH vh = null;
        switch (type) {
            case Sort:
            default:
                vh = new BodyCircumferenceSettingVHType1(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.body_circumference_set_item_type1, parent, false)
                );
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return mSettingItems.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(BodyCircumferenceSettingVH holder, int position) {
        // The holder receives the item view's own context, which the Sort click later casts to
        // Activity.
        holder.bindData(mSettingItems.get(position), holder.itemView.getContext());
    }

    @Override
    public int getItemCount() {
        return mSettingItems != null ? mSettingItems.size() : 0;
    }
}
