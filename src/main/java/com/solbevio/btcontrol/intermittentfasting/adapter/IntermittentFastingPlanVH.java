/*
 * RecyclerView holder for one plan row of IntermittentFastingPlanListAdapter. It renders the same
 * rating stars, title and description as the pager pages, but it colors the background with the
 * plan's own color. It shows the selected tag when the adapter's mCurrentType is this plan. Clicks
 * are routed to the adapter's mCallback, and both adapter fields are read directly rather than
 * copied into the holder.
 */
package com.solbevio.btcontrol.intermittentfasting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.IntermittentFastingPlanItemBinding;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.util.ViewUtil;

class IntermittentFastingPlanVH extends RecyclerView.ViewHolder {
    private IntermittentFastingPlanItemBinding mBinding;

    public IntermittentFastingPlanVH(View itemView) {
        super(itemView);
        // The binding is created once per holder and reused across every rebind.
        mBinding = IntermittentFastingPlanItemBinding.bind(itemView);
    }


    /**
     * Every bind resets the title, description, stars, icon, click listener, background and
     * selection tag. This is needed because a recycled holder carries the previous row's state.
     */
    public void bindData(IntermittentFastingPlanType itemType, int pos, IntermittentFastingPlanListAdapter adapter) {
        Context context = itemView.getContext();
        if (itemType != IntermittentFastingPlanType.TYPE_CUSTOM) {
            updateStars(itemType.getHardScore());
            int eat = itemType.getTime();
            int fasting = 24 - eat;
            mBinding.name.setText(String.valueOf(eat) + " " + "+" + " " + String.valueOf(fasting));
            mBinding.descTv.setText(context.getString(R.string.intermittent_fasting_plan_desc_and, String.valueOf(eat),
                    String.valueOf(fasting)));
        } else {
            mBinding.name.setText(R.string.intermittent_fasting_plan_custom);
            mBinding.descTv.setText(R.string.intermittent_fasting_plan_custom_desc);
            setCustomStars();
        }

        mBinding.img.setImageResource(itemType.getIconResId());
        // The listener is replaced on each bind and captures this row's plan. The callback is
        // looked up at click time, so one set after binding is still reached.
        mBinding.getRoot().setOnClickListener(v -> {
            if (adapter.mCallback != null) {
                adapter.mCallback.onSelected(itemType);
            }
        });

        ViewUtil.setBkDBColor(mBinding.getRoot(), itemType.getColor());
        // Compares by reference. A selection change appears only after the adapter rebinds this
        // row.
        mBinding.selectedTag.setVisibility(adapter.mCurrentType == itemType ? View.VISIBLE : View.GONE);

    }

    /**
     * Reduces the row to a single heart image. It creates the image if the row is empty and
     * removes any star children left from a previous binding.
     */
    private void setCustomStars() {
        Context context = mBinding.stars.getContext();
        if (mBinding.stars.getChildCount() <= 0) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(ViewUtil.dip2px(context, 4));
            imageView.setLayoutParams(params);
            mBinding.stars.addView(imageView);
        }
        View childAt = mBinding.stars.getChildAt(0);
        if (childAt instanceof ImageView) {
            ((ImageView) childAt).setImageResource(R.mipmap.three_heart_tag);
        }

        int childCount = mBinding.stars.getChildCount();
        if (childCount > 1) {
            mBinding.stars.removeViews(1, childCount - 1);
        }
    }


    /**
     * Grows the row to five icons when it has fewer, for example after a custom row held one
     * heart. It then marks the first `level` icons as selected. For example, a level of 2 selects
     * indices 0 and 1.
     */
    private void updateStars(int level) {
        Context context = mBinding.stars.getContext();
        int childCount = mBinding.stars.getChildCount();

        for (int i = 0; i < 5 - childCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(ViewUtil.dip2px(context, 4));
            imageView.setLayoutParams(params);
            mBinding.stars.addView(imageView);
        }

        for (int j = 0; j < mBinding.stars.getChildCount(); j++) {
            View childAt = mBinding.stars.getChildAt(j);
            if (childAt instanceof ImageView) {
                ((ImageView) childAt).setImageResource(j < level ? R.mipmap.star_sel_tag : R.mipmap.star_nor_tag);
            }
        }
    }
}
