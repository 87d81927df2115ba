/*
 * Lists drink types for selection, tracking one selected index and a VIP flag that DrinkViewHolder
 * reads and writes directly when binding and handling clicks. Selection changes and taps on locked
 * VIP drinks are reported through OpCallback.
 */
package com.solbevio.waterdrink.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.model.DrinkTypeInfo;

import java.util.LinkedList;
import java.util.List;

public class DrinkSelectAdapter extends RecyclerView.Adapter<DrinkViewHolder> {
    private List<DrinkTypeInfo> drinks;
    private List<String> names = new LinkedList<>();
    /**
     * -1 means nothing is selected.
     */
    int mSelectedIndex = -1;
    OpCallback mCallback;
    boolean isVip;

    public DrinkSelectAdapter(List<DrinkTypeInfo> list, boolean isVip, OpCallback back) {
        drinks = list;
        this.isVip = isVip;
        mCallback = back;
    }

    /**
     * Indices at or beyond the item count are ignored: with 5 items, 5 does nothing and 4 selects
     * the last one. Negative values pass through, so -1 clears the selection.
     */
    public void setSelectionIndex(int sele) {
        if (sele < getItemCount()) {
            mSelectedIndex = sele;
            this.notifyDataSetChanged();
        }
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
        this.notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Clears and refills the list given to the constructor, so that list must be non-null and its
     * owner sees the new contents. The selection is reset.
     */
    public void setList(List<DrinkTypeInfo> mTypeInfos) {
        this.drinks.clear();
        this.drinks.addAll(mTypeInfos);
        mSelectedIndex = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DrinkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DrinkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drink_type_select_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrinkViewHolder drinkViewHolder, int i) {
        drinkViewHolder.bindInfo(drinks.get(i), i, this);
    }

    @Override
    public int getItemCount() {
        if (drinks == null) {
            return 0;
        } else {
            return drinks.size();
        }
    }

    public interface OpCallback {
        void onSelectedChanged(DrinkTypeInfo info);
        void onLockedVipDrinkClicked( DrinkTypeInfo info,int index);
    }
}
