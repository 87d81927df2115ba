/*
 * RecyclerView adapter that shows one icon per IntermittentFastingBodyStage value, in enum
 * declaration order, with the current stage drawn as checked.
 */
package com.solbevio.btcontrol.intermittentfasting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.intermittentfasting.IntermittentFastingBodyStage;

public class ImtermittentFastingBodyStageIconAdapter extends RecyclerView.Adapter<ImtermittentFastingStageIconVH> {
    private IntermittentFastingBodyStage[] mStages;
    /**
     * Read by the view holder to choose the checked icon. It is null until setCurrentState is
     * called, so no icon is checked before then.
     */
    IntermittentFastingBodyStage mCurrentState;
    int mThemeColor;
    public ImtermittentFastingBodyStageIconAdapter(Context context, int hightlightColor) {
        // The stage list is fixed at construction; only the current stage changes afterwards.
        mStages = IntermittentFastingBodyStage.values();
        mThemeColor = hightlightColor;
    }

    @NonNull
    @Override
    public ImtermittentFastingStageIconVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImtermittentFastingStageIconVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.imtermittent_fasting_body_stage_icon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImtermittentFastingStageIconVH holder, int position) {
        holder.bindState(mStages[position], position, this);
    }

    @Override
    public int getItemCount() {
        return mStages != null ? mStages.length : 0;
    }

    /**
     * Rebinds every item, because both the old and the new current stage need a different icon.
     */
    public void setCurrentState(IntermittentFastingBodyStage curStage) {
        this.mCurrentState = curStage;
        this.notifyDataSetChanged();
    }

}
