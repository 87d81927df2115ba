/*
 * Plays a one-shot burst of 100 colored line segments that fly from the center of the padded area
 * outward along random angles. Each particle runs its own linear animator lasting 500 to 1500 ms
 * and removes itself from the map when that animator ends or is cancelled. startPlay makes the
 * view visible, rebuilds the particles and schedules stopPlay to hide the view after the longest
 * duration. onDraw strokes whatever particles remain, each pointing along its direction.
 */
package com.solbevio.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solbevio.code.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class GoalCompleteParticleEffect extends View {

    private static final String TAG = "GoalCompleteParticleEffect";
    private Paint mPaint;
    /**
     * Keyed by particle id so each animator's end callback removes exactly its own particle.
     */
    private Map<Integer, Particle> mParticles = new HashMap<>();
    private float mMaxParticleSize = 15;
    private float mMinParticleSize = 8;
    private float mParticleWidth = 6;
    private int mParticleId = 0;
    private int mParticleCount = 100;
    private static long EFFECT_ANIM_TIME_MIN = 500;
    private static long EFFECT_ANIM_TIME_MAX = 1500;
    private int[] mColors;

    public GoalCompleteParticleEffect(Context context) {
        super(context);
        init();
    }

    public GoalCompleteParticleEffect(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Segment lengths are drawn uniformly between 15dp and 20dp; the field initializers are
        // always replaced here.
        mMaxParticleSize = ViewUtil.dip2px(getContext(), 20);
        mMinParticleSize = ViewUtil.dip2px(getContext(), 15);
        mParticleWidth = ViewUtil.dip2px(getContext(), 6);
        mColors = new int[]{0xfffeee03, 0xfffc646c, 0xff73cc27, 0xffff4d9b, 0xff4dc3ff};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        if (mParticles == null || mParticles.isEmpty()) {
            return;
        }
        for (Particle par : mParticles.values()) {
            mPaint.setColor(par.color);
            mPaint.setStrokeWidth(par.width);
            float startX = par.location.x;
            float startY = par.location.y;
            // The segment starts at the particle's current position and extends len along its
            // angle, so it points away from the center.
            float endX = (float) (startX + par.len * Math.cos(par.directionAngle));
            float endY = (float) (startY + par.len * Math.sin(par.directionAngle));
            canvas.drawLine(startX, startY, endX, endY, mPaint);
        }
    }

    public void startPlay() {
        // Visibility serves as the playing flag: a visible view ignores the call, so the view must
        // be hidden before play, and stopPlay hides it again.
        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        mParticles.clear();
        mParticleId = 0;
        for (int i = 0; i < mParticleCount; i++) {
            addParticle();
        }
        // Hides the view after 1500 ms, the longest duration any particle can get.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                stopPlay();
            }
        }, EFFECT_ANIM_TIME_MAX);
    }

    private void addParticle() {
        Particle particle = new Particle();
        Random random = new Random();
        float percent = random.nextFloat();
        float maxLen = mMaxParticleSize;
        float minLen = mMinParticleSize;
        particle.directionAngle = random.nextFloat() * 2 * Math.PI;
        // With percent 0.5, 15dp and 20dp give a length of 17.5dp.
        particle.len = percent * (maxLen - minLen) + minLen;
        particle.width = mParticleWidth;
        particle.color = mColors[random.nextInt(mColors.length)];
        particle.location = new PointF(0, 0);
        particle.id = mParticleId;
        mParticleId++;
        // A duration uniform between 500 and 1500 ms; a random value of 0.25 gives 750 ms.
        long animDuration = (long) (EFFECT_ANIM_TIME_MIN + (EFFECT_ANIM_TIME_MAX - EFFECT_ANIM_TIME_MIN) * random.nextFloat());
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(animDuration);
        anim.setRepeatCount(0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float paddingLeft = getPaddingLeft();
                float paddingTop = getPaddingTop();
                float paddingRight = getWidth() - getPaddingRight();
                float paddingBottom = getHeight() - getPaddingBottom();
                // Skips frames until the view has a positive padded size.
                if (paddingBottom <= paddingTop || paddingRight <= paddingLeft) {
                    return;
                }
                //从中心向外的最大偏移值
                float maxLen = Math.min(paddingBottom - paddingTop, paddingRight - paddingLeft) / 2;
                float process = (float) animation.getAnimatedValue();
                particle.location.x = (float) ((paddingLeft + paddingRight) / 2f + Math.cos(particle.directionAngle) * maxLen * process);
                particle.location.y = (float) ((paddingTop + paddingBottom) / 2f + Math.sin(particle.directionAngle) * maxLen * process);
                // postInvalidate is used, so the redraw request also works from off the UI thread.
                postInvalidate();
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mParticles.remove(particle.id);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mParticles.remove(particle.id);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        // Stored under the id that its end and cancel callbacks use to remove it.
        mParticles.put(particle.id, particle);
    }

    public void stopPlay() {
        setVisibility(GONE);
    }

    static class Particle {
        int id; //id
        PointF location; //位置
        double directionAngle; //方向角度
        int color; //颜色
        float len; //长度
        float width; //宽度
    }
}
