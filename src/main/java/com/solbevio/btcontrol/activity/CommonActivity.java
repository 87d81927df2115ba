package com.solbevio.btcontrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.solbevio.btcontrol.databinding.ActivityCommonBinding;

/**
 * Base for screens with the older title bar on a layout that closes the screen when swiped to the
 * right (activity_common). Subclasses put their layout into the content area with
 * setContentSubView; the back arrow closes the screen and setTitle shows in the title bar.
 */
public abstract class CommonActivity extends SimpleActivity {

    private ActivityCommonBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCommonBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish(v);
            }
        });
        mBinding.commonRightText.setVisibility(View.GONE);
    }

    /**
     * Inflates the layout into the content area and shows the title, if any.
     */
    protected void setContentSubView(int layoutId, String title) {
        View childView = LayoutInflater.from(this).inflate(layoutId, mBinding.contentLinearLayout, false);
        mBinding.contentLinearLayout.addView(childView);
        if (!TextUtils.isEmpty(title)) {
            mBinding.commonMiddleText.setText(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mBinding != null) {
            mBinding.commonMiddleText.setText(title);
        }
    }

    /**
     * The view (usually the list that fills the screen) on which a quick swipe to the right, from
     * anywhere, closes the screen like the swipe from the left edge does. The touches still reach
     * the view.
     */
    protected void setTouchView(View touchView) {
        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                float minDistance = 80 * getResources().getDisplayMetrics().density;
                if (dx > minDistance && Math.abs(dx) > 2 * Math.abs(dy) && velocityX > 0) {
                    onFinish(mBinding.slideLayout);
                    return true;
                }
                return false;
            }
        });
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
    }
}
