/*
 * Page transformer for the plan pager. It scales each whole page by its distance from
 * centerBasePosition and puts a highlight foreground on the pages nearest that point. The
 * highlight drawable is built on first use, and that same instance is then set on any page within
 * the threshold.
 */
package com.solbevio.btcontrol.intermittentfasting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.ViewUtil;

public class GallyPageTransformer implements ViewPager.PageTransformer {
    private static final String TAG = "GallyPageTransformer";
    private float min_scale;
    private float centerBasePosition;
    private Drawable mHighLightFg;
    private int mHighlightColor;
    private Context mContext;

    public GallyPageTransformer(float min_scale, float centerBasePosition,
                                int mHighlightColor,
                                Context mContext) {
        this.min_scale = min_scale;
        this.centerBasePosition = centerBasePosition;
        this.mHighlightColor = mHighlightColor;
        this.mContext = mContext;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        final Context context = page.getContext();
        float absPosition = Math.abs(position - centerBasePosition);
        float scale = 0;
        // Same curve as the stage transformer: 1 at the center, falling linearly to min_scale
        // within a distance of 1, min_scale beyond that, and capped at 1.
        if (absPosition <= 1f) {
            scale = Math.max(1f - absPosition, min_scale);
        } else {
            scale = min_scale;
        }
        scale = Math.min(1f, scale); // 可缩放倍率
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Only pages closer than 0.4 to the center are highlighted. For example, an offset of 0.3
        // gets the foreground and an offset of 0.5 has it cleared.
        float threshold = 0.4f;
        if (absPosition < threshold) {
            if (mHighLightFg == null) {
                mHighLightFg = context.getDrawable(R.drawable.intermittent_fasting_plan_item_highlight);
                // The 3 dp stroke in the highlight color is applied only when the resource is a
                // GradientDrawable; any other drawable is used as loaded.
                if (mHighLightFg instanceof GradientDrawable ) {
                    GradientDrawable gd = (GradientDrawable)mHighLightFg;
                    gd.setStroke(ViewUtil.dip2px(mContext,3), mHighlightColor);
                }
            }
            // These null checks avoid setting the foreground again on every scroll frame.
            if (page.getForeground() == null) {
                page.setForeground(mHighLightFg);
            }
        } else {
            if (page.getForeground() != null) {
                page.setForeground(null);
            }
        }
    }
}
