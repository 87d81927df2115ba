/*
 * Binds one FuncEntry to a row by mapping the enum value to a string and an icon resource. The
 * click is wrapped in ClickTimeUtil.getPerfectClickListener before the adapter's callback is
 * called. Both mappings fall back to the food bank label and icon for a null entry and for any
 * enum value without a case, so a valid resource id is always returned.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.FoodMainEntryItemLayoutBinding;
import com.solbevio.btcontrol.nutriscale.dialog.FoodMainFuncEntryDialog;
import com.solbevio.code.util.ClickTimeUtil;

class FoodMainFuncEntryVH extends RecyclerView.ViewHolder {

    private FoodMainEntryItemLayoutBinding mBinding;

    public FoodMainFuncEntryVH(@NonNull View itemView) {
        super(itemView);
        mBinding = FoodMainEntryItemLayoutBinding.bind(itemView);
    }

    /**
     * Only funcEntry decides what the row shows, and the callback is captured by the click handler
     * set here.
     */
    public void bindItemView(FoodMainFuncEntryDialog.FuncEntry funcEntry, int position, FoodMainFuncEntryAdapter.Callback callback) {
        mBinding.icon.setImageResource(getIcon(funcEntry));
        mBinding.nameTv.setText(getName(funcEntry));
        // The lambda is wrapped by ClickTimeUtil.getPerfectClickListener; a null callback makes
        // the click do nothing.
        mBinding.getRoot().setOnClickListener(ClickTimeUtil.getPerfectClickListener(v -> {
            if (callback != null) {
                callback.onItemClicked(funcEntry);
            }
        }));
    }

    private int getName(FoodMainFuncEntryDialog.FuncEntry funcEntry) {
        // Default returned for a null entry and for enum values not listed in the switch.
        int name = R.string.food_bank;
        if (funcEntry == null) {
            return name;
        }
        switch (funcEntry) {
            case FOOD_BANK:
                name = R.string.food_bank;
                break;
            case NUTRI_SCALE:
                name = R.string.nutrient_scale;
                break;
            case SPORT:
                name = R.string.sport;
                break;
            case AI_RECORD:
                name = R.string.ai_quick_record;
                break;
            case TAKE_PHOTO_RECORD:
                name = R.string.take_photo_record;
                break;
        }
        return name;
    }

    private int getIcon(FoodMainFuncEntryDialog.FuncEntry funcEntry) {
        // Same fallback rule as getName: the food bank icon is used for a null or unlisted entry.
        int icon = R.mipmap.entry_icon_food_bank;
        if (funcEntry == null) {
            return icon;
        }
        switch (funcEntry) {
            case FOOD_BANK:
                icon = R.mipmap.entry_icon_food_bank;
                break;
            case NUTRI_SCALE:
                icon = R.mipmap.entry_icon_nutri_scale;
                break;
            case SPORT:
                icon = R.mipmap.entry_icon_sport;
                break;
            case AI_RECORD:
                icon = R.mipmap.entry_icon_food_ai_record;
                break;
            case TAKE_PHOTO_RECORD:
                icon = R.mipmap.entry_icon_take_photo_record_food;
                break;
        }
        return icon;

    }
}
