/*
 * Supplies a ViewPager with one page per plan type and recycles page views through a stack:
 * destroyItem detaches a page and pushes it, and instantiateItem pops one before it falls back to
 * inflating. updateItems replaces the plan list and notifies the pager. Until then getCount is 0,
 * so the pager asks for no pages while the list is still null. bindData fills a page. A non-custom
 * plan gets a five-icon rating row and an "eat + fasting" title, and the custom plan gets a single
 * heart icon. getItemByPos and getItemPos map between positions and plans.
 */
package com.solbevio.btcontrol.intermittentfasting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.IntermittentFastingPlanPagerItemBinding;
import com.solbevio.code.intermittentfasting.IntermittentFastingPlanType;
import com.solbevio.code.util.ViewUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class IntermittentFastingPlanPagerAdapter extends PagerAdapter {
    /**
     * Stays null until the first updateItems call, and every method reading it checks for null
     * except instantiateItem and bindData.
     */
    private List<IntermittentFastingPlanType> mPlans;
    /**
     * Detached page views waiting to be reused. They are not cleared on data changes, so a reused
     * view may still hold another plan's content until bindData overwrites it.
     */
    private Stack<View> mViews = new Stack<>();

    public IntermittentFastingPlanPagerAdapter(Context context) {
    }


    @Override
    public int getCount() {
        // Returns 0 before updateItems has ever run.
        return mPlans != null ? mPlans.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is the View itself, because instantiateItem returns the view.
        return view == o;
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IntermittentFastingPlanType itemType = mPlans.get(position);
        View view;
        if (mViews.empty()) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.intermittent_fasting_plan_pager_item,
                    container, false);
        } else {
            // A reused view keeps its old star row, so bindData must reset every field, including
            // the number of star children.
            view = mViews.pop();
        }
        bindData(container.getContext(), view, itemType, position);
        // The tag lets callers get the plan back from a page view.
        view.setTag(itemType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            // The removed page is kept for the next instantiateItem call instead of being
            // discarded.
            mViews.push(view);
        }
    }

    /**
     * Copies the given elements into the adapter's own list. A null argument leaves the pager
     * empty.
     */
    public void updateItems(List<IntermittentFastingPlanType> plans) {
        if (mPlans == null) {
            mPlans = new LinkedList<>();
        }
        mPlans.clear();
        if (plans != null) {
            mPlans.addAll(plans);
        }
        notifyDataSetChanged();
    }


    public void bindData(Context context, View view, IntermittentFastingPlanType planType, int position) {
        IntermittentFastingPlanPagerItemBinding binding = IntermittentFastingPlanPagerItemBinding.bind(view);
        if (planType != IntermittentFastingPlanType.TYPE_CUSTOM) {
            updateStars(planType.getHardScore(), context, binding.stars);
            int eat = planType.getTime();
            // For example, getTime() of 16 gives fasting 8, so the title reads "16 + 8".
            int fasting = 24 - eat;
            binding.name.setText(String.valueOf(eat) + " " + "+" + " " + String.valueOf(fasting));
            binding.descTv.setText(context.getString(R.string.intermittent_fasting_plan_desc_and, String.valueOf(eat),
                    String.valueOf(fasting)));
        } else {
            binding.name.setText(R.string.intermittent_fasting_plan_custom);
            binding.descTv.setText(R.string.intermittent_fasting_plan_custom_desc);
            setCustomStars(context, binding.stars);
        }
        binding.img.setImageResource(planType.getIconResId());
        // Pages always get a white background here, whereas the list holder uses the plan's own
        // color.
        ViewUtil.setBkDBColor(binding.getRoot(), Color.WHITE);
    }


    /**
     * Leaves exactly one child showing the heart image. It creates the child if the row is empty,
     * then removes every child after index 0. For example, a reused page with five stars loses
     * four of them.
     */
    private void setCustomStars(Context context, LinearLayout stars) {
        if (stars.getChildCount() <= 0) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(ViewUtil.dip2px(context, 4));
            imageView.setLayoutParams(params);
            stars.addView(imageView);
        }
        View childAt = stars.getChildAt(0);
        if (childAt instanceof ImageView) {
            ((ImageView) childAt).setImageResource(R.mipmap.three_heart_tag);
        }

        int childCount = stars.getChildCount();
        if (childCount > 1) {
            stars.removeViews(1, childCount - 1);
        }
    }


    /**
     * Tops the row up to five icons. For example, a row left with one heart from the custom plan
     * gets four more. A row with five or more children gets none. The first `level` children then
     * show the selected star and the rest the normal one. For example, level 3 gives indices 0–2
     * selected and 3–4 normal. Any level of 0 or below selects none.
     */
    private void updateStars(int level, Context context, LinearLayout stars) {
        int childCount = stars.getChildCount();

        for (int i = 0; i < 5 - childCount; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(ViewUtil.dip2px(context, 4));
            imageView.setLayoutParams(params);
            stars.addView(imageView);
        }

        for (int j = 0; j < stars.getChildCount(); j++) {
            View childAt = stars.getChildAt(j);
            if (childAt instanceof ImageView) {
                ((ImageView) childAt).setImageResource(j < level ? R.mipmap.star_sel_tag : R.mipmap.star_nor_tag);
            }
        }
    }

    /**
     * Returns null when the list is null or empty, or when the position is out of range.
     */
    public IntermittentFastingPlanType getItemByPos(int currentPosition) {
        if (mPlans != null && !mPlans.isEmpty()) {
            if (currentPosition >= 0 && currentPosition < mPlans.size()) {
                return mPlans.get(currentPosition);
            }
        }
        return null;
    }

    /**
     * Returns -1 when the list is empty or the type is null. Otherwise it relies on indexOf, which
     * also gives -1 when the type is absent.
     */
    public int getItemPos(IntermittentFastingPlanType currentType) {
        if (mPlans != null && !mPlans.isEmpty() && currentType != null) {
            return mPlans.indexOf(currentType);
        }
        return -1;
    }
}
