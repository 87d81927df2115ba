/*
 * Lays out adapter rows along one axis around a fractional scroll position, mScrollPos, and moves
 * that position through dragging, flinging, tapping and setSelection. Every change to the position
 * goes through layoutRows, which rebinds only the rows near the middle, reusing views from
 * mActiveViews and mRecycler. Flings and snaps run on a Scroller that counts pixels on its Y
 * coordinate for either axis; mScrollStep advances it each animation frame and commitSelection
 * rounds to a whole row at the end. mSelectedPosition follows the nearest row throughout, but the
 * listener hears of it only through checkSelectionChanged, called on commit, on setSelection and
 * when a data change moves the selection.
 */
package com.solbevio.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

/**
 * A strip of adapter rows that scrolls along one axis (horizontal here, vertical in
 * {@link WheelView}). The row in the middle of the strip is the selection; after a drag or a
 * fling the strip settles on a whole row and the new selection is reported. A tap on a row
 * scrolls it to the middle.
 */
public class TosGallery extends TosAdapterView<SpinnerAdapter> {

    /**
     * Layout params for the rows. The size along the scrolling axis is the row size; when it is
     * not a fixed size, the row's measured size is used.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Duration in milliseconds of the scroll for a snap, a tap or an animated setSelection.
     */
    private static final int SNAP_DURATION = 250;
    /**
     * Caps how many detached row views are kept for reuse; further ones are dropped.
     */
    private static final int MAX_RECYCLED = 16;

    private SpinnerAdapter mAdapter;
    /**
     * A change and an invalidation of the data are handled the same way.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            handleDataChanged();
        }

        @Override
        public void onInvalidated() {
            handleDataChanged();
        }
    };

    /**
     * Used as a one-dimensional pixel counter on its Y coordinate, also when the rows run
     * horizontally.
     */
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    /** Scroll position in rows: the (fractional) row index that sits in the middle. */
    private float mScrollPos;
    /** Row size in pixels along the scrolling axis; 0 until it is known. */
    private int mItemSize;
    private boolean mDragging;
    /** True while the scroller runs a fling or a snap that must end with a committed row. */
    private boolean mSettling;
    private float mDownMotion;
    private float mLastMotion;

    /**
     * mRecycler holds detached views offered to the adapter as convert views; mActiveViews maps
     * each laid-out position to the view showing it.
     */
    private final ArrayList<View> mRecycler = new ArrayList<>();
    private final SparseArray<View> mActiveViews = new SparseArray<>();

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TosGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // ViewGroups skip their own draw pass by default; this turns it on.
        setWillNotDraw(false);
    }

    /**
     * The axis the rows are stacked on. WheelView stacks them vertically.
     */
    protected boolean isVertical() {
        return false;
    }

    @Override
    public SpinnerAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A new adapter starts at its first row. The selection is reported only when it is changed
     * afterwards (setSelection or scrolling).
     */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering first keeps changes in the old adapter from reaching this view.
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mScroller.forceFinished(true);
        mSettling = false;
        // Views built by the old adapter are dropped rather than reused as convert views for the
        // new one.
        mRecycler.clear();
        mActiveViews.clear();
        removeAllViewsInLayout();
        // Forces the row size to be measured again from the new adapter's first row.
        mItemSize = 0;
        mScrollPos = 0;
        mSelectedPosition = getCount() > 0 ? 0 : INVALID_POSITION;
        // With the reported position forgotten, a later setSelection(0) reaches the listener even
        // though row 0 is already selected.
        resetReportedSelection();
        requestLayout();
        invalidate();
    }

    @Override
    public void setSelection(int position) {
        setSelection(position, false);
    }

    /**
     * Selects the row and reports it at once when it differs from the last reported row. With
     * animate the strip then scrolls to the row; without, it jumps there. Positions out of range
     * are clamped to the first or last row.
     */
    public void setSelection(int position, boolean animate) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        position = clampPosition(position);
        mSelectedPosition = position;
        // Animating needs a known row size and a view with a size; otherwise the strip jumps.
        if (animate && mItemSize > 0 && isLaidOutOnce()) {
            smoothScrollToPosition(position);
        } else {
            mScroller.forceFinished(true);
            mSettling = false;
            mScrollPos = position;
            if (isLaidOutOnce()) {
                layoutRows();
            } else {
                requestLayout();
            }
            invalidate();
        }
        // Reported before any animation ends; commitSelection at the end finds the same position
        // and reports nothing further.
        checkSelectionChanged();
    }

    @Override
    public View getSelectedView() {
        if (mAdapter == null || mSelectedPosition < 0 || mSelectedPosition >= mAdapter.getCount()) {
            return null;
        }
        View view = mActiveViews.get(mSelectedPosition);
        if (view == null) {
            // Not laid out yet: the adapter builds the row so the listener still gets its text.
            view = mAdapter.getView(mSelectedPosition, null, this);
        }
        return view;
    }

    private boolean isLaidOutOnce() {
        // Width and height stay 0 until the first layout, so nonzero sizes mean layoutRows has
        // real bounds to work with.
        return getWidth() > 0 && getHeight() > 0;
    }

    private int clampPosition(int position) {
        int count = getCount();
        // With an empty adapter a non-negative position comes back as -1, so callers check the
        // count first.
        if (position < 0) {
            return 0;
        }
        if (position >= count) {
            return count - 1;
        }
        return position;
    }

    private void handleDataChanged() {
        int count = getCount();
        int before = mSelectedPosition;
        if (count == 0) {
            mSelectedPosition = INVALID_POSITION;
            mScrollPos = 0;
            mScroller.forceFinished(true);
            mSettling = false;
        } else {
            // The selection is clamped into the new range, e.g. index 30 with 28 rows becomes 27.
            if (mSelectedPosition < 0) {
                mSelectedPosition = 0;
            } else if (mSelectedPosition >= count) {
                mSelectedPosition = count - 1;
            }
            // A scroll position past the new last row is dropped, any animation stops, and the
            // strip jumps onto the clamped selection.
            if (mScrollPos > count - 1) {
                mScroller.forceFinished(true);
                mSettling = false;
                mScrollPos = mSelectedPosition;
            }
        }
        if (isLaidOutOnce()) {
            // Rows are rebuilt before the report so the view the listener receives shows the new
            // data.
            layoutRows();
        }
        requestLayout();
        invalidate();
        // A shrunken range (e.g. fewer days in the month) moves the selection; report that move.
        if (before != mSelectedPosition) {
            checkSelectionChanged();
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private View obtainView(int position) {
        return obtainView(position, null);
    }

    /** Binds the row at position, into bound (the view that showed it before) when there is one. */
    private View obtainView(int position, View bound) {
        // The view that showed this position before is preferred; otherwise the most recently
        // recycled one is offered.
        View convert = bound != null ? bound : mRecycler.isEmpty() ? null : mRecycler.remove(mRecycler.size() - 1);
        View view = mAdapter.getView(position, convert, this);
        // When the adapter returns a different view, the offered one goes back to the recycler.
        if (convert != null && view != convert && mRecycler.size() < MAX_RECYCLED) {
            mRecycler.add(convert);
        }
        // Rows without params get the defaults, so layoutRows can always read a width and height
        // from them.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(generateDefaultLayoutParams());
        }
        return view;
    }

    private void ensureItemSize() {
        if (mItemSize > 0 || mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        View view = obtainView(0);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed size from the params wins; MATCH_PARENT and WRAP_CONTENT are not positive and
        // lead to a measurement instead.
        int size = isVertical() ? lp.height : lp.width;
        if (size <= 0) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            size = isVertical() ? view.getMeasuredHeight() : view.getMeasuredWidth();
        }
        if (size <= 0) {
            // Falls back to 40 dp when the row measures to nothing along the axis.
            size = (int) dp(40);
        }
        // Kept until setAdapter clears it; data changes do not measure again.
        mItemSize = size;
        if (mRecycler.size() < MAX_RECYCLED) {
            mRecycler.add(view);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Rows fill the cross axis and wrap along the scrolling axis.
        return isVertical()
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureItemSize();
        // The preferred length shows five rows, e.g. 40 px rows give 200 px plus padding; 200 dp
        // is used while the size is unknown.
        int mainDefault = mItemSize > 0 ? mItemSize * 5 : (int) dp(200);
        int crossDefault = 0;
        if (mAdapter != null && mAdapter.getCount() > 0) {
            View probe = obtainView(0);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            probe.measure(unspecified, unspecified);
            // The preferred thickness is the first row's unconstrained size across the axis.
            crossDefault = isVertical() ? probe.getMeasuredWidth() : probe.getMeasuredHeight();
            if (mRecycler.size() < MAX_RECYCLED) {
                mRecycler.add(probe);
            }
        }
        int width;
        int height;
        if (isVertical()) {
            width = crossDefault + getPaddingLeft() + getPaddingRight();
            height = mainDefault + getPaddingTop() + getPaddingBottom();
        } else {
            width = mainDefault + getPaddingLeft() + getPaddingRight();
            height = crossDefault + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placement always comes from the scroll position, whatever bounds the parent passes.
        layoutRows();
    }

    /**
     * Rebinds the rows visible around the scroll position and places them so that the row at
     * mScrollPos is centred. Rows further from the centre are drawn fainter. A row still shown
     * keeps its view, so a view handed to the listener shows its own position after a data change.
     */
    private void layoutRows() {
        // The previous position-to-view map is copied before it is cleared, so rows still in range
        // keep their views.
        SparseArray<View> bound = mActiveViews.clone();
        removeAllViewsInLayout();
        mActiveViews.clear();
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        ensureItemSize();
        boolean vertical = isVertical();
        int paddingStart = vertical ? getPaddingTop() : getPaddingLeft();
        int paddingEnd = vertical ? getPaddingBottom() : getPaddingRight();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSize = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int mainSize = (vertical ? getHeight() : getWidth()) - paddingStart - paddingEnd;
        float center = paddingStart + mainSize / 2f;
        int count = mAdapter.getCount();
        // Rows between the middle and one edge, e.g. 200 px / 2 / 40 = 2.5.
        float half = mainSize / 2f / mItemSize;
        // One extra row on each side covers partly visible rows: position 10.3 with half 2.5 gives
        // rows 6 to 14, limited to the adapter's range.
        int first = Math.max(0, (int) Math.floor(mScrollPos - half) - 1);
        int last = Math.min(count - 1, (int) Math.ceil(mScrollPos + half) + 1);
        for (int i = 0; i < bound.size(); i++) {
            // Views whose positions left the range are offered for reuse.
            if ((bound.keyAt(i) < first || bound.keyAt(i) > last) && mRecycler.size() < MAX_RECYCLED) {
                mRecycler.add(bound.valueAt(i));
            }
        }
        for (int p = first; p <= last; p++) {
            View child = obtainView(p, bound.get(p));
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            addViewInLayout(child, -1, lp, true);
            int crossLp = vertical ? lp.width : lp.height;
            int crossSpec;
            // MATCH_PARENT fills the cross axis, a fixed size is used exactly, and anything else
            // may take up to the available space.
            if (crossLp == ViewGroup.LayoutParams.MATCH_PARENT) {
                crossSpec = MeasureSpec.makeMeasureSpec(Math.max(0, crossSize), MeasureSpec.EXACTLY);
            } else if (crossLp > 0) {
                crossSpec = MeasureSpec.makeMeasureSpec(crossLp, MeasureSpec.EXACTLY);
            } else {
                crossSpec = MeasureSpec.makeMeasureSpec(Math.max(0, crossSize), MeasureSpec.AT_MOST);
            }
            int mainSpec = MeasureSpec.makeMeasureSpec(mItemSize, MeasureSpec.EXACTLY);
            if (vertical) {
                child.measure(crossSpec, mainSpec);
            } else {
                child.measure(mainSpec, crossSpec);
            }
            // Places the row centre relative to the middle, e.g. middle 100, row 10, position 10.3
            // and size 40 give 100 - 12 - 20 = 68, so the row spans 68 to 108.
            int start = Math.round(center + (p - mScrollPos) * mItemSize - mItemSize / 2f);
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            // Rows narrower than the cross axis are centred on it.
            int crossOffset = crossStart + Math.max(0, (crossSize - childCross) / 2);
            if (vertical) {
                child.layout(crossOffset, start, crossOffset + childCross, start + mItemSize);
            } else {
                child.layout(start, crossOffset, start + mItemSize, crossOffset + childCross);
            }
            float distance = Math.abs(p - mScrollPos);
            // Each row away from the middle loses a quarter of its opacity, floored at 0.35:
            // distance 2 gives 0.5, distance 3 gives 0.35.
            child.setAlpha(Math.max(0.35f, 1f - distance * 0.25f));
            mActiveViews.put(p, child);
        }
    }

    private void scrollByPixels(float pixels) {
        if (mItemSize <= 0) {
            return;
        }
        int count = getCount();
        // Pixels become rows, e.g. 20 px with 40 px rows moves half a row.
        float pos = mScrollPos + pixels / mItemSize;
        mScrollPos = Math.max(0, Math.min(count - 1, pos));
        // The selection follows the nearest row during a drag but is reported only on commit.
        mSelectedPosition = clampPosition(Math.round(mScrollPos));
        layoutRows();
        invalidate();
    }

    private void smoothScrollToPosition(int position) {
        // Starts from the current fractional position so the animation carries on from where the
        // strip is.
        int start = Math.round(mScrollPos * mItemSize);
        int end = position * mItemSize;
        mScroller.forceFinished(true);
        mScroller.startScroll(0, start, 0, end - start, SNAP_DURATION);
        startScrollSteps();
    }

    private void snapToNearest() {
        if (getCount() == 0 || mItemSize <= 0) {
            return;
        }
        smoothScrollToPosition(clampPosition(Math.round(mScrollPos)));
    }

    private void fling(float velocity) {
        int count = getCount();
        int start = Math.round(mScrollPos * mItemSize);
        mScroller.forceFinished(true);
        // The fling is limited to the pixels of row 0 through the last row.
        mScroller.fling(0, start, 0, (int) velocity, 0, 0, 0, (count - 1) * mItemSize);
        // The fling's end is moved onto a whole row, e.g. final y 437 with 40 px rows gives
        // 10.925, row 11 at 440 px.
        int target = Math.round(mScroller.getFinalY() / (float) mItemSize);
        target = clampPosition(target);
        mScroller.setFinalY(target * mItemSize);
        startScrollSteps();
    }

    private void commitSelection() {
        mSettling = false;
        if (getCount() == 0) {
            return;
        }
        int position = clampPosition(Math.round(mScrollPos));
        // The position is set to an exact integer so the strip rests on the row it reports.
        mScrollPos = position;
        mSelectedPosition = position;
        layoutRows();
        invalidate();
        checkSelectionChanged();
    }

    /**
     * Steps a running fling or snap once per animation frame; the rows are moved outside of the
     * draw pass, and the row reached at the end is committed and reported.
     */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            // A cleared mSettling stops a step already queued, e.g. after a touch caught the
            // scroller.
            if (mItemSize <= 0 || !mSettling) {
                return;
            }
            if (mScroller.computeScrollOffset()) {
                // The pixel offset is turned back into rows and kept within 0 and the last row.
                mScrollPos = Math.max(0, Math.min(getCount() - 1, mScroller.getCurrY() / (float) mItemSize));
                mSelectedPosition = clampPosition(Math.round(mScrollPos));
                layoutRows();
                invalidate();
            }
            if (mScroller.isFinished()) {
                commitSelection();
            } else {
                postOnAnimation(this);
            }
        }
    };

    private void startScrollSteps() {
        mSettling = true;
        // Only one chain of steps runs; any queued step is dropped before posting anew.
        removeCallbacks(mScrollStep);
        postOnAnimation(mScrollStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A queued step would never run after detaching, so a running scroll is stopped and its
        // row committed and reported now.
        removeCallbacks(mScrollStep);
        if (mSettling) {
            mScroller.forceFinished(true);
            commitSelection();
        }
        super.onDetachedFromWindow();
    }

    private float axisCoordinate(MotionEvent ev) {
        return isVertical() ? ev.getY() : ev.getX();
    }

    private void startDragging() {
        mDragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotion = mLastMotion = axisCoordinate(ev);
                // A touch that lands while the scroller runs catches the strip and takes the
                // gesture at once.
                mDragging = !mScroller.isFinished();
                if (mDragging) {
                    mScroller.forceFinished(true);
                    mSettling = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Past the touch slop the drag is taken from the child rows; until then they still
                // receive the touch.
                if (!mDragging && Math.abs(axisCoordinate(ev) - mDownMotion) > mTouchSlop) {
                    startDragging();
                    mLastMotion = axisCoordinate(ev);
                }
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the rows.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without rows or a row size there is nothing to scroll.
        if (!isEnabled() || getCount() == 0 || mItemSize <= 0) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        float coordinate = axisCoordinate(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                    mSettling = false;
                    startDragging();
                }
                mDownMotion = mLastMotion = coordinate;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(coordinate - mDownMotion) > mTouchSlop) {
                    startDragging();
                }
                if (mDragging) {
                    // A finger moving up or left by one row size advances the strip by one row.
                    scrollByPixels(mLastMotion - coordinate);
                }
                mLastMotion = coordinate;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = isVertical() ? mVelocityTracker.getYVelocity() : mVelocityTracker.getXVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // Negated so that a finger moving towards lower coordinates flings towards
                        // higher rows.
                        fling(-velocity);
                    } else {
                        snapToNearest();
                    }
                } else {
                    // A tap brings the tapped row to the middle.
                    float center = isVertical()
                            ? getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                            : getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
                    // The tap's offset from the middle counts in rows, e.g. middle 100, tap at
                    // 150, 40 px rows and position 10 give 11.25, row 11.
                    int tapped = clampPosition(Math.round(mScrollPos + (coordinate - center) / mItemSize));
                    smoothScrollToPosition(tapped);
                    performClick();
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never flings; it only snaps to the nearest row.
                snapToNearest();
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            // The tracker is recycled after each gesture and obtained again on the next event.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
