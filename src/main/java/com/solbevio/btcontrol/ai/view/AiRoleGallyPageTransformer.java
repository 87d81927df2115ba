/*
 * ViewPager transformer that scales only each page's role_icon child by its distance from
 * centerBasePosition, never below min_scale.
 */
package com.solbevio.btcontrol.ai.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;

public class AiRoleGallyPageTransformer implements ViewPager.PageTransformer {

    private static final String TAG = "AiRoleGallyPageTransformer";
    private float min_scale;
    private float centerBasePosition;

    public AiRoleGallyPageTransformer(float min_scale, float centerBasePosition) {
        this.min_scale = min_scale;
        this.centerBasePosition = centerBasePosition;
    }

    @Override
    public void transformPage(View view, float position) {
        float distance = Math.abs(position - centerBasePosition);
        // For example, with min_scale 0.8 and center 0, position 0.3 gives 0.7, raised to 0.8,
        // while position 0.1 gives 0.9.
        float scale = distance > 1.0f ? min_scale : Math.max(1.0f - distance, min_scale);
        scale = Math.min(1.0f, scale);
        View inner = view.findViewById(R.id.role_icon);

        if (inner != null) {
            inner.setScaleX(scale);
            inner.setScaleY(scale);
        }
    }
}
