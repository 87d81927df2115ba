/*
 * Stand-in for BGASwipeItemLayout (cn.bingoogolapple.swipeitemlayout), which no registry serves: only
 * the members this app calls, plus what the layout needs to work.
 */
package cn.bingoogolapple.swipeitemlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that slides open sideways. It holds exactly two children: the FIRST is the menu (for
 * example a delete button), kept at the right edge underneath; the SECOND is the top view (the row's
 * content), which covers the menu and slides left by the menu's width to reveal it. The top view
 * should have an opaque background.
 *
 * A horizontal drag moves the top view; on release it settles open or closed. A tap on the open row
 * closes it; a tap on the closed row is a click on this layout. The delegate hears when a drag starts
 * to open a closed row (at once) and when the row has become open or closed (after the current
 * event, so that a caller may change its own list of open rows while it closes them).
 */
public class BGASwipeItemLayout extends ViewGroup {
    private static final int SETTLE_DURATION_MS = 200;

    /** Hears about this row opening and closing. */
    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int minFlingVelocity;
    private BGASwipeItemLayoutDelegate delegate;

    private View menuView;
    private View topView;
    /** How far the top view is moved, from -range (open) to 0 (closed). */
    private int offset;
    /** Whether the row is open, as last reported. */
    private boolean opened;
    private ValueAnimator settleAnimator;

    private boolean dragging;
    private float downX;
    private float downY;
    private float dragStartX;
    private int dragStartOffset;
    private VelocityTracker velocityTracker;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the row at once. */
    public void open() {
        cancelSettle();
        setOffset(-range());
        setOpened(true);
    }

    /** Closes the row at once. */
    public void close() {
        cancelSettle();
        setOffset(0);
        setOpened(false);
    }

    /** Slides the row closed. */
    public void closeWithAnim() {
        settleTo(false);
    }

    // ---- layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        if (getChildCount() != 2) {
            throw new IllegalStateException("BGASwipeItemLayout needs exactly two children (menu, then top view), has "
                    + getChildCount());
        }
        menuView = getChildAt(0);
        topView = getChildAt(1);
    }

    /** How far the top view slides: the menu's width with its margins. */
    private int range() {
        if (menuView == null || menuView.getVisibility() == GONE) {
            return 0;
        }
        MarginLayoutParams lp = (MarginLayoutParams) menuView.getLayoutParams();
        return menuView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        measureChildWithMargins(topView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams topLp = (MarginLayoutParams) topView.getLayoutParams();
        int width = resolveSize(topView.getMeasuredWidth() + topLp.leftMargin + topLp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(topView.getMeasuredHeight() + topLp.topMargin + topLp.bottomMargin
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);

        // The menu is as tall as the row.
        MarginLayoutParams menuLp = (MarginLayoutParams) menuView.getLayoutParams();
        int menuHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom() - menuLp.topMargin - menuLp.bottomMargin);
        int menuWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + menuLp.leftMargin + menuLp.rightMargin, menuLp.width);
        menuView.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int range = range();
        if (!dragging && (settleAnimator == null || !settleAnimator.isRunning())) {
            offset = opened ? -range : 0;
        }
        offset = Math.max(-range, Math.min(0, offset));

        MarginLayoutParams menuLp = (MarginLayoutParams) menuView.getLayoutParams();
        int menuRight = getWidth() - getPaddingRight() - menuLp.rightMargin;
        int menuTop = getPaddingTop() + menuLp.topMargin;
        menuView.layout(menuRight - menuView.getMeasuredWidth(), menuTop, menuRight,
                menuTop + menuView.getMeasuredHeight());

        MarginLayoutParams topLp = (MarginLayoutParams) topView.getLayoutParams();
        int topLeft = getPaddingLeft() + topLp.leftMargin + offset;
        int topTop = getPaddingTop() + topLp.topMargin;
        topView.layout(topLeft, topTop, topLeft + topView.getMeasuredWidth(), topTop + topView.getMeasuredHeight());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private void setOffset(int newOffset) {
        newOffset = Math.max(-range(), Math.min(0, newOffset));
        if (topView != null && newOffset != offset) {
            topView.offsetLeftAndRight(newOffset - offset);
            invalidate();
        }
        offset = newOffset;
    }

    /** Records the new state and tells the delegate after the current event, on a change only. */
    private void setOpened(boolean open) {
        if (open == opened) {
            return;
        }
        opened = open;
        mainHandler.post(() -> {
            if (delegate == null) {
                return;
            }
            if (open) {
                delegate.onBGASwipeItemLayoutOpened(this);
            } else {
                delegate.onBGASwipeItemLayoutClosed(this);
            }
        });
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void settleTo(final boolean open) {
        cancelSettle();
        int target = open ? -range() : 0;
        if (target == offset) {
            setOpened(open);
            return;
        }
        int range = Math.max(1, range());
        long duration = Math.max(50, SETTLE_DURATION_MS * Math.abs(target - offset) / range);
        final ValueAnimator animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (settleAnimator == animator) {
                    settleAnimator = null;
                }
                if (!cancelled) {
                    setOffset(open ? -range() : 0);
                    setOpened(open);
                }
            }
        });
        settleAnimator = animator;
        animator.start();
    }

    // ---- touch ----

    private void startDrag(float x) {
        dragging = true;
        cancelSettle();
        dragStartX = x;
        dragStartOffset = offset;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (!opened && offset == 0 && delegate != null) {
            delegate.onBGASwipeItemLayoutStartOpen(this);
        }
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return dx > touchSlop && dx > dy;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (range() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // A touch during a slide takes over the row.
                if (settleAnimator != null && settleAnimator.isRunning()) {
                    startDrag(ev.getX());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isHorizontalDrag(ev)) {
                    startDrag(ev.getX());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of reaching the content.
                if (!dragging && offset != 0 && ev.getX() < topView.getRight()) {
                    closeWithAnim();
                    return true;
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (range() == 0) {
            return super.onTouchEvent(ev);
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isHorizontalDrag(ev)) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    setOffset(dragStartOffset + (int) (ev.getX() - dragStartX));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    boolean open;
                    if (vx <= -minFlingVelocity) {
                        open = true;
                    } else if (vx >= minFlingVelocity) {
                        open = false;
                    } else {
                        open = offset < -range() / 2;
                    }
                    dragging = false;
                    settleTo(open);
                } else if (offset != 0) {
                    closeWithAnim();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settleTo(offset < -range() / 2);
                }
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
        // A slide in progress jumps to its end, so the state and the delegate stay in step.
        if (settleAnimator != null) {
            settleAnimator.end();
        }
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }
}
