/*
 * Shows a list of dislike reasons as tappable rows and reports which ones the user picked.
 * Selection lives in a position-keyed SparseArray. The view holder DislikeReasonVH reads that map
 * when it binds a row and flips it when the row is clicked. getSelectedReasons turns the selected
 * positions into fixed reason keys and always leaves out the last row, which counts as "other".
 * isOtherSelected reports that last row on its own, so callers read the two separately.
 */
package com.solbevio.btcontrol.solution.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.BitmapUtils;
import com.example.lib_skin.SkinManager;

import java.util.LinkedList;
import java.util.List;

public class AiCustomPlanFeedbackDislikeReasonListAdapter extends RecyclerView.Adapter<DislikeReasonVH> {

    private List<String> reasons;

    /**
     * Maps a row position to its checked state. A missing entry is read as unselected, so an
     * untouched row counts as off.
     */
    SparseArray<Boolean> mSelectedStateMap = new SparseArray<>();

    /**
     * Decoded and tinted with the skin's main colour once in the constructor, then shared by every
     * selected row.
     */
    Bitmap mSelTag;

    Callback mCallback;

    public AiCustomPlanFeedbackDislikeReasonListAdapter(Context context, List<String> reasons, Callback callback) {
        this.reasons = reasons;
        mCallback = callback;

        int skinMainColor = SkinManager.getInstance().getColor("main_color_blue");
        Bitmap tag = BitmapFactory.decodeResource(context.getResources(), R.mipmap.item_select_icon2);
        mSelTag = BitmapUtils.replaceBitmapColor(tag, skinMainColor);
    }

    @NonNull
    @Override
    public DislikeReasonVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ai_custom_plan_feedback_dislike_reason_item_layout, viewGroup, false);
        return new DislikeReasonVH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DislikeReasonVH dislikeReasonVH, int i) {
        dislikeReasonVH.bind(reasons.get(i), i, this);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which matches the null guards in the query methods below.
        return reasons != null ? reasons.size() : 0;
    }

    /**
     * Walks the list by position and maps each selected index to a key. With 5 reasons, indexes
     * 0–3 can become keys and index 4 ("other") is always skipped.
     */
    public List<String> getSelectedReasons() {
        List<String> selectedReasons = new LinkedList<>();

        if (reasons != null) {
            for (int i = 0; i < reasons.size(); i++) {
                // 最后一项是其他，不计入
                if (i == reasons.size() - 1) {
                    continue;
                }

                Boolean selected = mSelectedStateMap.get(i);
                if (selected != null && selected) {
                    // 转为对应的 key
                    String dislikeReasonKey = getDislikeReasonKey(i);
                    selectedReasons.add(dislikeReasonKey);
                }

            }
        }

        return selectedReasons;
    }

    /**
     * Only positions 0–3 have keys. Any other index returns the initial value of key unchanged.
     */
    private String getDislikeReasonKey(int index) {
        String key = "";
        switch (index) {
            case 0:
                key = "diet_not_suitable";
                break;
            case 1:
                key = "exercise_hard_to_do";
                break;
            case 2:
                key = "goals_too_difficult";
                break;
            case 3:
                key = "advice_not_specific";
                break;
        }
        return key;
    }

    public boolean isOtherSelected() {
        boolean otherSel = false;

        if (reasons != null && !reasons.isEmpty()) {
            // The "other" row is always the last position, so this checks index size−1. An empty
            // or null list reports false.
            Boolean otherSelState = mSelectedStateMap.get(reasons.size() - 1);
            otherSel = otherSelState != null && otherSelState;
        }

        return otherSel;
    }

    public interface Callback {
        void onOtherClick(boolean checked);

        void onReasonSelectChanged();
    }
}
