/*
 * RecyclerView adapter for the order history list. It keeps its own copy of the orders and hands
 * each bound item, with its position, to VipOrderHistoryRecordVH.
 */
package com.solbevio.btcontrol.vip;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.vip.bean.VipOrderRecordBean;

import java.util.LinkedList;
import java.util.List;

public class VipOrderHistoryAdapter extends RecyclerView.Adapter<VipOrderHistoryRecordVH> {
    private List<VipOrderRecordBean> mOrders;

    /**
     * Copies into a fresh list, so later changes to the caller's list do not reach the adapter. A
     * null argument yields an empty list, and the whole list is redrawn either way.
     */
    public void updateOrders(List<VipOrderRecordBean> beans) {
        mOrders = new LinkedList<>();
        if (beans != null) {
            mOrders.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipOrderHistoryRecordVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipOrderHistoryRecordVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_order_history_record_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipOrderHistoryRecordVH holder, int position) {
        holder.bindData(mOrders.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Zero before the first update, while the list has not been created yet.
        return mOrders != null ? mOrders.size() : 0;
    }
}
