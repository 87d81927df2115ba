/*
 * Static helpers that build an ObjectAnimator or ValueAnimator on a View and start it at once.
 * Each call makes a new animator that nobody keeps a reference to, so callers cannot cancel or
 * chain it. Most animations run for 500 ms. The arrow animation runs for 2000 ms and repeats with
 * no end. The single-value translation methods always start from 0. The array overloads let the
 * caller choose both the start and the end, for example sliding a view in from offscreen.
 */
package com.solbevio.btcontrol.activity.imagepre;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimUtils {

    /**
     * View 左右移动
     * @param targetView
     * @param moveX
     */
    public static void translationXAnim(View targetView , int moveX) {
        // Starts from 0 rather than the view's current offset, so a view that is already shifted
        // jumps back before it moves.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(targetView ,"translationX",0,moveX);
        translationXAnim.setDuration(500);
        translationXAnim.start();
    }

    /**
     * View 上下移动
     * @param targetView  移动的View
     * @param moveY  移动Y
     */
    public static void translationYAnim(View targetView , int moveY) {
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(targetView , "translationY" ,0 , moveY);
        translationYAnim.setDuration(500);
        translationYAnim.start();
    }

    /**
     * View 上下移动
     * @param targetView
     * @param moveY
     */
    public static void translationYAnim(View targetView , float[] moveY) {
        // The array gives every keyframe, so {-h, 0} slides the view in from h pixels above its
        // resting place.
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(targetView , "translationY" , moveY);
        translationYAnim.setDuration(500);
        translationYAnim.start();
    }
    /**
     * View 动画更改高度
     * @param hanldeLayout
     * @param vlus
     */
    public static void LayoutHeightParamsAnmi(final View hanldeLayout, float[] vlus){
        ValueAnimator va=ValueAnimator.ofFloat(vlus);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The animated float is cut to an int and written into the layout params;
                // requestLayout is needed on each frame, or the new height would not be measured.
                hanldeLayout.getLayoutParams().height= (int) value;
                hanldeLayout.requestLayout();
            }
        });
        va.setDuration(500);
        va.start();
    }


    /**
     * View 旋转动画
     *
     * @param targetView
     * @param values
     */
    public static void rotationAnim(View targetView, float[] values) {
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(targetView, "rotation", values);
        translationAnim.setDuration(500);
        translationAnim.start();
    }

    /**
     * View 循环缩小并上移的动画
     * @param targetView
     */
    public static void arrawUpAnim(View targetView) {
        ObjectAnimator arrawScaleXAnim = ObjectAnimator.ofFloat(targetView , "scaleX" , 1.0f ,0.8f);
        arrawScaleXAnim.setRepeatCount(ObjectAnimator.INFINITE);
        arrawScaleXAnim.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator arrawScaleYAnim = ObjectAnimator.ofFloat(targetView ,"scaleY" ,1.0f , 0.8f);
        arrawScaleYAnim.setRepeatCount(ObjectAnimator.INFINITE);
        arrawScaleYAnim.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(targetView , "translationY" ,0 , -12);
        translationAnim.setRepeatCount(ObjectAnimator.INFINITE);
        translationAnim.setRepeatMode(ObjectAnimator.RESTART);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(arrawScaleXAnim ,arrawScaleYAnim , translationAnim);
        // The set's duration applies to all three children. Each one restarts forever, so the view
        // keeps shrinking to 80% while rising 12 px, then snaps back.
        animatorSet.setDuration(2000);
        animatorSet.start();
    }

    /**
     * 主界面table 缩放动画
     * @param mainTabalImg
     */
    public static void mainTableAnim(View mainTabalImg) {
        // The keyframes overshoot to 130%, dip to 90% and settle at full size, giving a bounce
        // within 500 ms.
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mainTabalImg ,"scaleY" ,1f , 1.3f , 0.9f , 1f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mainTabalImg ,"scaleX" ,1f , 1.3f , 0.9f , 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleYAnim).with(scaleXAnim);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 透明度动画
     * @param targetView
     */
    public static void initAlphaAnim(View targetView) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(targetView ,"alpha" , 0 , 1);
        alphaAnim.setDuration(500);
        alphaAnim.start();
    }

    /**
     * 新用户注册动画
     *
     * @param targetView
     */
    public static void newRegisterAnim(View targetView) {
        // Shakes the view sideways through +80, -50 and +30 px and ends back at 0.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(targetView, "translationX" , 0 , 80, -50 ,30 ,0);
        alphaAnim.setDuration(500);
        alphaAnim.start();
    }
}
