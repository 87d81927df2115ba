package com.solbevio.waterdrink.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Water filled up to a level, with two moving waves on its surface. The level is a fraction of the
 * view's height (0 empty, 1 full); the back wave uses waveColor2 and the front wave waveColor1.
 * The background is the View's own background.
 */
public class WaveView extends View {
    private static final long WAVE_PERIOD_MS = 2000;

    private Paint mPaint;
    private Path mPath;
    private int mWaveColor1;
    private int mWaveColor2;
    /**
     * The level as set by the caller; may be above 1 when the target is exceeded.
     */
    private float mPrecent;
    /**
     * Horizontal shift of the waves, 0..1 of one wave length.
     */
    private float mPhase;
    private ValueAnimator mWaveAnimator;

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPath = new Path();

        mWaveColor1 = 0xFF57C7E6;
        mWaveColor2 = 0x4C57C7E6;
        mPrecent = 0;
    }

    public void setPrecent(float precent) {
        mPrecent = precent;
        invalidate();
    }

    public float getPrecent() {
        return mPrecent;
    }

    public void setWaveColor1(int waveColor1) {
        mWaveColor1 = waveColor1;
        invalidate();
    }

    public void setWaveColor2(int waveColor2) {
        mWaveColor2 = waveColor2;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    /**
     * The waves move only while the view is attached and shown, so a hidden card costs no frames.
     */
    private void updateAnimation() {
        if (isAttachedToWindow() && isShown()) {
            if (mWaveAnimator == null) {
                mWaveAnimator = ValueAnimator.ofFloat(0f, 1f);
                mWaveAnimator.setDuration(WAVE_PERIOD_MS);
                mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mWaveAnimator.setInterpolator(new LinearInterpolator());
                mWaveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mPhase = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mWaveAnimator.start();
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (mWaveAnimator != null) {
            mWaveAnimator.cancel();
            mWaveAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float width = right - left;
        float height = bottom - top;
        if (width <= 0 || height <= 0) {
            return;
        }

        // Levels outside 0..1 are drawn as empty or full. Nothing is drawn for an empty view.
        float level = Math.max(0f, Math.min(1f, mPrecent));
        if (level <= 0f) {
            return;
        }
        float surfaceY = bottom - height * level;

        // The amplitude shrinks near the top so that a full view is filled to its edge.
        float amplitude = Math.min(height * 0.04f, surfaceY - top);
        amplitude = Math.max(0f, amplitude);

        // Back wave: half a wave length ahead of the front wave and moving the other way.
        drawWave(canvas, left, right, bottom, surfaceY, amplitude, width, 0.5f - mPhase, mWaveColor2);
        drawWave(canvas, left, right, bottom, surfaceY, amplitude, width, mPhase, mWaveColor1);
    }

    /**
     * Fills the area under one sine wave whose length equals the view's width; phase shifts it by
     * that fraction of the width.
     */
    private void drawWave(Canvas canvas, float left, float right, float bottom, float surfaceY,
                          float amplitude, float waveLength, float phase, int color) {
        mPath.reset();
        mPath.moveTo(left, bottom);
        float step = Math.max(1f, waveLength / 60f);
        for (float x = left; x < right; x += step) {
            double angle = 2 * Math.PI * ((x - left) / waveLength + phase);
            mPath.lineTo(x, (float) (surfaceY + amplitude * Math.sin(angle)));
        }
        double endAngle = 2 * Math.PI * ((right - left) / waveLength + phase);
        mPath.lineTo(right, (float) (surfaceY + amplitude * Math.sin(endAngle)));
        mPath.lineTo(right, bottom);
        mPath.close();

        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
