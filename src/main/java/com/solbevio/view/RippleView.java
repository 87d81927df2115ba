/*
 * Animates expanding concentric circles from the view's centre. startRipple schedules a TimerTask
 * on the shared Timer. Every mWaveGenerationInterval ms, that task posts to the UI thread to add a
 * Circle and start a ValueAnimator that grows it from 0 to 1 over mWaveDuration, optionally fading
 * it. When the animator ends or is cancelled, the circle is removed from mRipples. onDraw draws
 * every listed circle, so about duration / interval circles show at once (3000 / 500 = 6 by
 * default). stopRipple cancels the generator and empties the list, and detaching calls it.
 */
package com.solbevio.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能:水波动画view
 */
public class RippleView extends View {
    private static final String TAG = "RippleView";

    /**
     * Circles currently on screen; touched only on the UI thread, from posted runnables, animator
     * callbacks and onDraw, so no locking is used.
     */
    private List<Circle> mRipples;
    private int mColor;
    private int mSpeed;
    private int mDensity;
    private Paint mPaint;
    /**
     * Measured size set in onMeasure; circles are centred at half of each dimension, but their
     * size comes from mWidth alone.
     */
    private float mWidth;
    private float mHeight;
    private boolean mIsFill;
    private boolean mIsAlpha;
    private Context mContext;
    private long mWaveDuration = 3000;
    /**
     * One Timer per view, created in init, released on detach and created again by startRipple;
     * each startRipple schedules a fresh task on it.
     */
    private Timer mTimer;
    private TimerTask mRippleTask;
    private long mWaveGenerationInterval = 500;
    private int sqrtNumber;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.mRippleView);
        // cColor defaults to blue, cIsFill chooses fill or stroke in init, and cIsAlpha turns on
        // the fade.
        mColor = ta.getColor(R.styleable.mRippleView_cColor, Color.BLUE);
        mSpeed = ta.getInt(R.styleable.mRippleView_cSpeed, 1);
        mDensity = ta.getInt(R.styleable.mRippleView_cDensity, 10);
        mIsFill = ta.getBoolean(R.styleable.mRippleView_cIsFill, false);
        mIsAlpha = ta.getBoolean(R.styleable.mRippleView_cIsAlpha, false);
        ta.recycle();
        init();
    }

    public void setColor(int color) {
        mColor = color;
        // Replacing the colour also resets the paint's alpha, but drawInCircle sets each circle's
        // alpha before drawing anyway.
        mPaint.setColor(mColor);
        invalidate();
    }

    private void init() {
        mContext = getContext();
        //设置水波画笔
        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(ViewUtil.dip2px(mContext, 1));
        if (mIsFill) {
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
        }
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        mRipples = new ArrayList<>();
        //将dp转换为px
        mDensity = ViewUtil.dip2px(mContext, mDensity);
        setBackgroundColor(Color.TRANSPARENT);

        mTimer = new Timer();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画扩散的圆圈
        drawInCircle(canvas);
    }


    private void drawInCircle(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < mRipples.size(); i++) {
            Circle circle = mRipples.get(i);
            // Alpha belongs to each circle, so the shared paint is set again before every circle
            // is drawn.
            mPaint.setAlpha(circle.alpha);
            // The radius is the circle's 0 to 1 progress times half the width, minus the stroke
            // width; for a 300 px view at progress 0.5 with a 3 px stroke that is 150 * 0.5 - 3 =
            // 72 px.
            canvas.drawCircle(mWidth / 2, mHeight / 2, circle.width * mWidth / 2 - mPaint.getStrokeWidth(), mPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than EXACTLY, including AT_MOST, falls back to 120 dp regardless of the
        // size offered.
        if (mWidthMode == MeasureSpec.EXACTLY) {
            mWidth = mWidthSize;
        } else {
            mWidth = ViewUtil.dip2px(mContext, 120);
        }
        if (mHeightMode == MeasureSpec.EXACTLY) {
            mHeight = mHeightSize;
        } else {
            mHeight = ViewUtil.dip2px(mContext, 120);
        }

        setMeasuredDimension((int) mWidth, (int) mHeight);
    }

    /**
     * Takes effect only for the next startRipple and for animators created after the call; a
     * running task keeps its old interval.
     */
    public void setWaveSpeed(long duration, long interval) {
        mWaveDuration = duration;
        mWaveGenerationInterval = interval;
    }

    public void startRipple() {
        // A cancelled TimerTask cannot be scheduled again, so a new task is built each time, and
        // the old one is cancelled first so only one generator runs.
        if (mRippleTask != null) {
            mRippleTask.cancel();
        }
        mRippleTask = new TimerTask() {
            @Override
            public void run() {
                //use handler ,run on ui.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRipples != null) {
                            // Every ripple starts with zero progress and full opacity.
                            final Circle circle = new Circle(0, 255);
                            mRipples.add(circle);

                            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                            animator.setDuration(mWaveDuration);
                            animator.setRepeatCount(0);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float value = (float) animation.getAnimatedValue();
                                    circle.width = value;
                                    if (mIsAlpha) {
                                        // With fading on, opacity falls linearly: at progress 0.25
                                        // the alpha is 191.
                                        circle.alpha = (int) ((1 - value) * 255);
                                    }
                                    invalidate();
                                }
                            });
                            animator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    removeCircle(circle);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    // Cancellation is handled too, so a circle never stays in the
                                    // list after its animator stops early.
                                    removeCircle(circle);
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            animator.start();
                        }

                    }
                });
            }
        };
        // A delay of 0 makes the first ripple appear immediately; a non-positive interval makes
        // Timer throw IllegalArgumentException.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.scheduleAtFixedRate(mRippleTask, 0, mWaveGenerationInterval);
        LogUtil.i(TAG, "startRipple");
    }

    private void removeCircle(Circle circle) {
        if (circle == null || mRipples == null) {
            return;
        }

        for (int i = 0; i < mRipples.size(); ++i) {
            // Matches by identity and removes only this circle; if stopRipple already cleared the
            // list, nothing is found and the view only redraws.
            if (mRipples.get(i) == circle) {
                mRipples.remove(i);
                break;
            }
        }
        invalidate();
    }

    public void stopRipple() {
        if (mRippleTask != null) {
            mRippleTask.cancel();
            mRippleTask = null;
        }

        if (mRipples != null) {
            // Running animators are not cancelled here; they keep updating their detached circles
            // and later call removeCircle, which finds nothing.
            mRipples.clear();
        }
        invalidate();
        LogUtil.i(TAG, "stopRipple");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRipple();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        LogUtil.i(TAG, "onDetachedFromWindow Ripples : " + mRipples.size());
    }

    class Circle {
        /**
         * Progress of the ripple from 0 to 1, used as a fraction of half the view width.
         */
        private float width;
        private int alpha;

        Circle(int width, int alpha) {
            this.width = width;
            this.alpha = alpha;
        }
    }
}
