/*
 * View holder that binds one stage icon and the arrow after it, reading the current stage from its
 * adapter.
 */
package com.solbevio.btcontrol.intermittentfasting.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.databinding.ImtermittentFastingBodyStageIconItemBinding;
import com.solbevio.code.intermittentfasting.IntermittentFastingBodyStage;

class ImtermittentFastingStageIconVH extends RecyclerView.ViewHolder {
    private ImtermittentFastingBodyStageIconItemBinding binding;
    public ImtermittentFastingStageIconVH(@NonNull View itemView) {
        super(itemView);
        binding = ImtermittentFastingBodyStageIconItemBinding.bind(itemView);
    }

    public void bindState(IntermittentFastingBodyStage state, int position, ImtermittentFastingBodyStageIconAdapter adapter) {
        // Identity comparison is enough because stages are enum constants.
        boolean isCurrentStage = adapter.mCurrentState == state;
        binding.stageIcon.setImageResource(isCurrentStage ? state.getCheckedIconResId() : state.getUncheckedIconResId());
        // The arrow is hidden on the last item only. For example, with 5 stages, position 4 hides
        // it and positions 0 to 3 show it.
        if (position >= adapter.getItemCount() - 1) {
            binding.arrowIcon.setVisibility(View.GONE);
        } else {
            binding.arrowIcon.setVisibility(View.VISIBLE);
        }
    }
}
