/*
 * Binds one food-type chip in a FoodTypeAdapter list and handles selecting it. The chip reads and
 * writes the adapter's fields directly: foodType and mSelectPostion hold the current choice,
 * themeColor styles it, and callback hears about changes.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.databinding.AdapterFoodTypeBinding;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.code.util.ViewUtil;

import java.util.Objects;

class TypeItemVH extends RecyclerView.ViewHolder {

    private AdapterFoodTypeBinding binding;

    public TypeItemVH(@NonNull View itemView) {
        super(itemView);
        binding = AdapterFoodTypeBinding.bind(itemView);
    }

    public void bindData(FoodType foodType, FoodTypeAdapter adapter,int position){
        Context context = itemView.getContext();
        binding.nameTv.setText(FoodType.getValueName(context,adapter.foodTypes.get(position)));
        // Selection is decided at bind time by equality with adapter.foodType, not by position.
        boolean selected = Objects.equals(foodType, adapter.foodType);
        // Unselected chips get a fixed neutral 1dp border and text color; the selected chip uses
        // themeColor for both.
        if (!selected){
            ViewUtil.setBkDBorder(binding.nameTv, 0xffe8e8ec, ViewUtil.dip2px(context,1));
            binding.nameTv.setTextColor(0xa61d1d1f);
        }else {
            ViewUtil.setBkDBorder(binding.nameTv, adapter.themeColor, ViewUtil.dip2px(context,1));
            binding.nameTv.setTextColor(adapter.themeColor);
        }

        // Tapping the chip that was selected when it was bound does nothing. Otherwise the
        // adapter's selection is updated first, then the old and new positions are refreshed so
        // each rebinds with its new style, and only then is the callback told; a negative old
        // position, meaning no earlier choice, skips that refresh.
        binding.nameTv.setOnClickListener(v -> {
            if (!selected){
                int lastSelectPosition = adapter.mSelectPostion;
                adapter.mSelectPostion = position;
                adapter.foodType = foodType;
                if (lastSelectPosition>=0){
                    adapter.notifyItemChanged(lastSelectPosition);
                }
                adapter.notifyItemChanged(position);
                if (adapter.callback!=null){
                    adapter.callback.onTypeSel(adapter.foodType);
                }
            }
        });
    }
}
