/*
 * Page transformer that shrinks the stage icon inside each ViewPager page according to its
 * distance from centerBasePosition, while the page itself stays at full size.
 */
package com.solbevio.btcontrol.intermittentfasting.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;

public class FastingStageGallyPageTransformer implements ViewPager.PageTransformer {
    private static final String TAG = "FastingStageGallyPageTransformer";
    private float min_scale;
    private int mHighlightColor;
    private Context mContext;
    private float centerBasePosition;

    public FastingStageGallyPageTransformer(float min_scale, float centerBasePosition, int mHighlightColor, Context mContext) {
        this.min_scale = min_scale;
        this.centerBasePosition = centerBasePosition;
        this.mContext = mContext;
        this.mHighlightColor = mHighlightColor;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float absPosition = Math.abs(position - centerBasePosition);
        float scale = 0;
        // Scale falls linearly from 1 at the center and never goes below min_scale. For example,
        // with min_scale 0.6, a distance of 0.25 gives 0.75 and a distance of 0.5 gives 0.6.
        if (absPosition <= 1f) {
            scale = Math.max(1f - absPosition, min_scale);
        } else {
            scale = min_scale;
        }
        // Caps the scale at 1 in case min_scale is set above 1.
        scale = Math.min(1f, scale); // 可缩放倍率
        View stageView = page.findViewById(R.id.stage_icon_container);
        // Pages without a stage_icon_container are left untouched.
        if (stageView != null) {
            stageView.setScaleX(scale);
            stageView.setScaleY(scale);
        }
    }
}
