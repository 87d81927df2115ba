/*
 * Detects when a RecyclerView has been scrolled down to its last item and reports it to a
 * ScrollToEndListener. onScrolled records whether the latest movement was downward and reports
 * each downward step. onScrollStateChanged then checks, once scrolling stops, whether the last
 * item is visible. The two callbacks share the isSlidingToLast flag, so the end event depends on
 * the direction of the most recent scroll delta.
 */
package com.solbevio.code.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solbevio.code.util.LogUtil;

public class RecyclerViewScrollToBottomListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "RecyclerViewScrollToBottomListener";
    private ScrollToEndListener mScrollToEndListener;
    /**
     * Written by onScrolled and read by onScrollStateChanged; true only while the latest dy was
     * positive.
     */
    boolean isSlidingToLast = false;

    public RecyclerViewScrollToBottomListener(ScrollToEndListener listener) {
        mScrollToEndListener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // 判断是否滚动到底部，并且是向下滚动
        int lastVisibleItem = 0;
        if (manager instanceof StaggeredGridLayoutManager) {
            //通过LayoutManager找到当前显示的最后的item的position
            //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
            //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
            int[] lastPositions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // A staggered grid gives one last position per span; the largest one is the last
            // visible item. For example, spans reporting {10, 12} give 12.
            lastVisibleItem = lastPositions[0];
            for (int position : lastPositions) {
                lastVisibleItem = Math.max(lastVisibleItem, position);
            }
        } else if (manager instanceof GridLayoutManager) {
            //通过LayoutManager找到当前显示的最后的item的position
            lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();

        } else {
            // Any other layout manager is ignored, and no event is ever sent for it.
            return;
        }

        //时判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
        //如果相等则说明已经滑动到最后了
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == manager.getItemCount() - 1) {
            // Reaching the end by scrolling upward, or by a layout change with no scroll, does not
            // fire onScrollToEnd.
            if (isSlidingToLast) {
                LogUtil.i(TAG, "scroll to end!");
                if (mScrollToEndListener != null)
                    mScrollToEndListener.onScrollToEnd();
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 大于0表示正在向下滚动
        if (dy > 0) {
            // onScrollingToEnd fires on every downward scroll step, wherever the list is, not just
            // near the end.
            isSlidingToLast = true;
            if (mScrollToEndListener != null)
                mScrollToEndListener.onScrollingToEnd();
        } else {
            isSlidingToLast = false;
        }
    }

    /**
     * Callbacks may be skipped: the listener passed to the constructor can be null, and each call
     * checks for that first.
     */
    public interface ScrollToEndListener{
        void onScrollingToEnd();

        void onScrollToEnd();
    }
}
