/*
 * RecyclerView adapter for the list of fasting plan types. The caller supplies the list and the
 * current type through updateItems. Each row is bound by IntermittentFastingPlanVH, which receives
 * this adapter.
 */
package com.solbevio.btcontrol.intermittentfasting.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;

import java.util.LinkedList;
import java.util.List;

public class IntermittentFastingPlanListAdapter extends RecyclerView.Adapter<IntermittentFastingPlanVH> {
    private List<IntermittentFastingPlanType> mPlans;
    /**
     * Package-private so the view holder can reach the callback and the current type.
     */
    Callback mCallback;
    IntermittentFastingPlanType mCurrentType;
    public IntermittentFastingPlanListAdapter(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public IntermittentFastingPlanVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntermittentFastingPlanVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.intermittent_fasting_plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntermittentFastingPlanVH holder, int position) {
        // Before the first updateItems call, getItemCount returns 0, so this line is not reached
        // while the list is null.
        holder.bindData(mPlans.get(position), position, this);
    }

    @Override
    public int getItemCount() {
        return mPlans != null ? mPlans.size() : 0;
    }

    /**
     * Copies the given plans into the adapter's own list, so later changes to the caller's list
     * are not seen here. A null list empties the adapter. All rows are rebound because the current
     * type may have changed.
     */
    public void updateItems(List<IntermittentFastingPlanType> planInfos, IntermittentFastingPlanType curType) {
        if (mPlans == null) {
            mPlans = new LinkedList<>();
        }
        mPlans.clear();
        mCurrentType = curType;
        if (planInfos != null) {
            mPlans.addAll(planInfos);
        }
        notifyDataSetChanged();
    }

    public interface Callback {
        void onSelected(IntermittentFastingPlanType type);
    }
}
