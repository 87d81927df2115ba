/*
 * Binds one reason row: sets its text and shows either the tinted tag or the unselected icon,
 * based on the adapter's shared selection map. A click flips that entry, redraws only this row,
 * and notifies the adapter's callback.
 */
package com.solbevio.btcontrol.solution.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiCustomPlanFeedbackDislikeReasonItemLayoutBinding;

class DislikeReasonVH extends RecyclerView.ViewHolder {

    private AiCustomPlanFeedbackDislikeReasonItemLayoutBinding binding;

    public DislikeReasonVH(@NonNull View itemView) {
        super(itemView);

        binding = AiCustomPlanFeedbackDislikeReasonItemLayoutBinding.bind(itemView);
    }

    public void bind(String reason, int index, AiCustomPlanFeedbackDislikeReasonListAdapter adapter) {
        binding.msgTv.setText(reason);

        // An absent entry counts as unselected.
        Boolean selectState = adapter.mSelectedStateMap.get(index);
        boolean selected = selectState != null && selectState;
        if (selected) {
            binding.selectFlagIcon.setImageBitmap(adapter.mSelTag);
        } else {
            binding.selectFlagIcon.setImageResource(R.drawable.item_unselect_icon);
        }

        // The row count is captured at bind time, so the "other" check uses the size as of this
        // bind.
        int totalSize = adapter.getItemCount();
        binding.getRoot().setOnClickListener(v -> {
            // selected is the value from bind time. notifyItemChanged rebinds the row, so the next
            // click sees the new state.
            boolean newS = !selected;
            adapter.mSelectedStateMap.put(index, newS);
            adapter.notifyItemChanged(index);

            // 判断是否为最后一项， 最后一项是其他
            if (index == totalSize - 1) {
                if (adapter.mCallback != null) {
                    adapter.mCallback.onOtherClick(newS);
                }
            }

            if (adapter.mCallback != null) {
                adapter.mCallback.onReasonSelectChanged();
            }


        });
    }
}
