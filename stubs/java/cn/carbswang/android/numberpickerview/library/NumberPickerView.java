/*
 * Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library), which no registry
 * serves: only the members this app calls, plus what the picker needs to work.
 */
package cn.carbswang.android.numberpickerview.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

/**
 * A vertical wheel of values min..max: the chosen value sits in the middle between two divider
 * lines, with its neighbours above and below. Each value shows its entry of the displayed values
 * (value - min), or the number itself when there is none. Dragging or flinging up or down moves
 * the value one step per row, telling the listener at each step; a tap above or below the middle
 * steps once. setValue changes the value without telling the listener.
 */
public class NumberPickerView extends View {
    /**
     * The number of shown rows is fixed at three in this stub, whereas the real widget lets a
     * layout attribute set it.
     */
    private static final int SHOWN_ROWS = 3;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFFAAAAAA;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    /** Hears the value change when the user moves the picker. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private int minValue;
    private int maxValue;
    private int value;
    private String[] displayedValues;
    private OnValueChangeListener onValueChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float selectedTextSize;
    private final float normalTextSize;
    private final int touchSlop;
    private final int minFlingVelocity;

    /** How far the wheel is moved from rest, in pixels; positive is downwards. */
    private float scrollOffset;
    private float lastY;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator scrollAnimator;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs argument only reaches View here, whereas the real widget reads its own layout
     * attributes from it, such as the number of shown rows, the text colours and the text sizes.
     */
    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValue(value);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    /** Sets the value, kept within min..max, without telling the listener. */
    public void setValue(int value) {
        stopScroll();
        this.value = Math.max(minValue, Math.min(maxValue, value));
        scrollOffset = 0;
        invalidate();
    }

    /** The texts shown for the values: entry i is shown for value min + i. */
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        requestLayout();
        invalidate();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setContentTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    private String textOf(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length && displayedValues[index] != null) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    private float rowHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height > 0) {
            return height / (float) SHOWN_ROWS;
        }
        return selectedTextSize * 2.5f;
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(selectedTextSize);
        float widest = 0;
        for (int v = minValue; v <= maxValue && v - minValue < 1000; v++) {
            widest = Math.max(widest, textPaint.measureText(textOf(v)));
        }
        int width = (int) Math.ceil(widest + selectedTextSize * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(selectedTextSize * 2.5f * SHOWN_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        canvas.drawLine(getPaddingLeft(), centerY - row / 2f, getWidth() - getPaddingRight(), centerY - row / 2f, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + row / 2f, getWidth() - getPaddingRight(), centerY + row / 2f, dividerPaint);

        int reach = SHOWN_ROWS / 2 + 1;
        for (int k = -reach; k <= reach; k++) {
            int v = value + k;
            if (v < minValue || v > maxValue) {
                continue;
            }
            float y = centerY + k * row + scrollOffset;
            // 0 in the middle, 1 a full row or more away: size and colour blend between the two.
            float away = Math.min(1f, Math.abs(y - centerY) / row);
            textPaint.setTextSize(selectedTextSize + (normalTextSize - selectedTextSize) * away);
            textPaint.setColor(blend(SELECTED_COLOR, NORMAL_COLOR, away));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(textOf(v), centerX, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    private static int blend(int from, int to, float t) {
        int a = Math.round(((from >>> 24) & 0xFF) + ((((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * t));
        int r = Math.round(((from >> 16) & 0xFF) + ((((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t));
        int g = Math.round(((from >> 8) & 0xFF) + ((((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t));
        int b = Math.round((from & 0xFF) + (((to & 0xFF) - (from & 0xFF)) * t));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    // ---- moving ----

    /**
     * Moves the wheel by dy pixels (positive is downwards, towards smaller values), stepping the
     * value each time a neighbour passes the middle; it stops at min and max.
     */
    private void scrollBy(float dy) {
        float row = rowHeight();
        scrollOffset += dy;
        while (scrollOffset > row / 2f && value > minValue) {
            scrollOffset -= row;
            changeValue(value - 1);
        }
        while (scrollOffset < -row / 2f && value < maxValue) {
            scrollOffset += row;
            changeValue(value + 1);
        }
        if (value == minValue && scrollOffset > 0) {
            scrollOffset = 0;
        }
        if (value == maxValue && scrollOffset < 0) {
            scrollOffset = 0;
        }
        invalidate();
    }

    private void changeValue(int newValue) {
        int oldValue = value;
        value = newValue;
        if (onValueChangeListener != null && oldValue != newValue) {
            onValueChangeListener.onValueChange(this, oldValue, newValue);
        }
    }

    private void stopScroll() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    /** Scrolls by distance pixels over duration ms, slowing down, then comes to rest on a row. */
    private void animateScroll(final float distance, long duration, final boolean thenSettle) {
        stopScroll();
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, distance);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        final float[] done = {0f};
        animator.addUpdateListener(a -> {
            float now = (Float) a.getAnimatedValue();
            scrollBy(now - done[0]);
            done[0] = now;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (scrollAnimator == animator) {
                    scrollAnimator = null;
                }
                if (!cancelled && thenSettle && scrollOffset != 0) {
                    animateScroll(-scrollOffset, 150, false);
                }
            }
        });
        scrollAnimator = animator;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || maxValue <= minValue) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                downY = event.getY();
                lastY = downY;
                dragging = false;
                velocityTracker.clear();
                velocityTracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    scrollBy(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        animateScroll(velocity * 0.25f, 400, true);
                    } else {
                        animateScroll(-scrollOffset, 150, false);
                    }
                } else {
                    // A tap above the middle row steps down one value, below it up one.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    float row = rowHeight();
                    if (event.getY() < centerY - row / 2f && value > minValue) {
                        animateScroll(row, 150, true);
                    } else if (event.getY() > centerY + row / 2f && value < maxValue) {
                        animateScroll(-row, 150, true);
                    }
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                animateScroll(-scrollOffset, 150, false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        scrollOffset = 0;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }
}
