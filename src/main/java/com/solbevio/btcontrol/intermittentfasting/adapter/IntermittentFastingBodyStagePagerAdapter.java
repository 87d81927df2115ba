/*
 * ViewPager adapter that shows every IntermittentFastingBodyStage and marks the current stage with
 * a border in the highlight color. Removed pages are pushed onto a stack, and instantiateItem
 * reuses them before inflating any new view. setCurStage triggers notifyDataSetChanged.
 * getItemPosition then checks each page's border color against whether its tagged stage is now
 * current, so only pages with an out-of-date highlight are rebuilt. getItemByPos and getItemPos
 * convert between pager positions and stages.
 */
package com.solbevio.btcontrol.intermittentfasting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.ImtermittentFastingBodyStagePagerItemBinding;
import com.solbevio.code.intermittentfasting.IntermittentFastingBodyStage;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.view.CircleImageView;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

public class IntermittentFastingBodyStagePagerAdapter extends PagerAdapter {
    private static final String TAG = "IntermittentFastingBodyStagePagerAdapter";
    private List<IntermittentFastingBodyStage> mStages;
    /**
     * Pool of detached page views. destroyItem fills it and instantiateItem drains it.
     */
    private Stack<View> mViews;
    private int mHighlightColor;
    private IntermittentFastingBodyStage mCurStage;
    private Bitmap mThemedArrowIcon;
    public IntermittentFastingBodyStagePagerAdapter(Context context,
                                                    int highlightColor,
                                                    IntermittentFastingBodyStage curStage) {
        mViews = new Stack<>();
        mHighlightColor = highlightColor;
        mCurStage = curStage;
        mStages = Arrays.asList(IntermittentFastingBodyStage.values());
        // The arrow is tinted once here, and the same bitmap is set on every page.
        Bitmap arrowBitmap =
                BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.right_arrow_4), mHighlightColor);
        mThemedArrowIcon = arrowBitmap;
    }

    @Override
    public int getCount() {
        return mStages != null ? mStages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setCurStage(IntermittentFastingBodyStage curStage) {
        mCurStage = curStage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        View view = (View)object;
        Object item = view.getTag();
        CircleImageView stageIcon = view.findViewById(R.id.stage_icon);
        // POSITION_NONE makes the pager destroy and recreate the page. For example, after
        // setCurStage(B), the page for the former stage A still has the highlight border but is no
        // longer current. The two tests then differ, so that page is rebuilt. A page whose border
        // already matches its status stays as it is. A page without stage_icon is always rebuilt.
        boolean dataSetChanged = true;
        if (stageIcon != null) {
            dataSetChanged = (stageIcon.getBorderColor() == mHighlightColor) != (item == mCurStage);
        }
        return dataSetChanged? POSITION_NONE : POSITION_UNCHANGED;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IntermittentFastingBodyStage stage = mStages.get(position);
        View view = null;
        if (mViews.empty()) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.imtermittent_fasting_body_stage_pager_item, container, false);
        } else {
            view = mViews.pop();
        }
        bindData(container.getContext(), view, stage, position);
        // The stage is kept in the tag so getItemPosition can later tell which stage the page
        // shows.
        view.setTag(stage);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            View view = (View)object;
            container.removeView(view);
            mViews.push(view);
        }
    }

    /**
     * Fully rebinds a possibly recycled view, setting the icon, arrow visibility, arrow image and
     * border each time. This way nothing from the view's previous stage carries over. The arrow is
     * hidden only on the last stage.
     */
    public void bindData(Context context, View view, IntermittentFastingBodyStage item, int position) {
        ImtermittentFastingBodyStagePagerItemBinding binding = ImtermittentFastingBodyStagePagerItemBinding.bind(view);
        binding.stageIcon.setImageResource(item.getCheckedIconResId());
        if (position >= getCount() - 1) {
            binding.arrowIcon.setVisibility(View.GONE);
        } else {
            binding.arrowIcon.setVisibility(View.VISIBLE);
        }
        binding.arrowIcon.setImageBitmap(mThemedArrowIcon);
        if (mCurStage == item) {
            binding.stageIcon.setBorderColor(mHighlightColor);
        } else {
            binding.stageIcon.setBorderColor(Color.WHITE);
        }
    }

    /**
     * Returns null for an empty list or an out-of-range position.
     */
    public IntermittentFastingBodyStage getItemByPos(int pos) {
        if (mStages != null && !mStages.isEmpty()) {
            if (pos >= 0 && pos < mStages.size()) {
                return mStages.get(pos);
            }
        }
        return null;
    }

    /**
     * Returns -1 for a null stage, an empty list, or a stage missing from the list, as indexOf
     * does.
     */
    public int getItemPos(IntermittentFastingBodyStage stage) {
        if (mStages != null && !mStages.isEmpty() && stage != null) {
            return mStages.indexOf(stage);
        }
        return -1;
    }
}
