/*
 * Arranges children in wrapping rows: onMeasure walks the visible children to total the row
 * heights and find the widest row, and onLayout repeats the same wrap test on the measured sizes
 * to split the children into rows before placing them. The two row lists are filled only by
 * onLayout, which clears them first, so they always describe the last layout pass. Both passes
 * read MarginLayoutParams from every non-GONE child, and onLayout relies on the measured sizes
 * that onMeasure produced.
 */
package com.solbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays children left to right and wraps when the next child, margins included, would pass the
 * width inside the padding. Children added without layout params get MarginLayoutParams, which the
 * casts below need.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Rows of children from the last layout pass; the row at index i here matches the height at
     * index i in mLineHeight.
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    private List<Integer> mLineHeight = new ArrayList<>(); // 每一行最高的高度

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width size feeds the wrap test; the height size is used only when the height
        // mode is EXACTLY.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);

        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);


        int realWidth = 0, realHeight = 0; // 当前行的宽, 高
        // 最终要用的:  最终自己的宽, 高
        int finalWidth = 0, finalHeight = 0;

        int childCnt = getChildCount();
        for (int i = 0; i < childCnt; i++) {
            View child = getChildAt(i);
            // A GONE child takes no room, but when it is the last child the open row must still be
            // added to the totals here, because the end-of-loop check below is never reached for
            // it.
            if (child.getVisibility() == View.GONE) {
                if (i == childCnt - 1) {
                    finalWidth = Math.max(finalWidth, realWidth);
                    finalHeight += realHeight;
                }
                continue;
            }
            // 测量第i个孩子
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            // 该View占的宽, 包含了左右margin
            int childWidth = child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int childHeight = child.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;

            // Wrap test against the width inside the padding. Example: 300 available and children
            // of 120, 150 and 100 wide (margins included) with heights 40, 50 and 30: 120 and 270
            // fit, 370 does not, so row one closes at 270 wide and 50 tall and the third child
            // opens row two; the last-child step then gives 270 by 80 before padding. A first
            // child wider than the space also takes this branch and adds a zero-height row.
            if (realWidth + childWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                // 1. 自己视图的宽高
                finalWidth = Math.max(finalWidth, realWidth);
                finalHeight += realHeight;
                // 2. 没换行之前的, 就存起来; 比这行多的孩子, 给新的一行做准备
                realWidth = childWidth;
                realHeight = childHeight;
            } else {
                // 不需要换行
                realWidth += childWidth;
                // A row is as tall as its tallest child, margins included.
                realHeight = Math.max(realHeight, childHeight);
            }

            // 如果是最后一个, 要注意收尾
            if (i == childCnt - 1) {
                // With no children, or only GONE ones, the totals stay 0, so in non-EXACTLY modes
                // the view measures to its padding alone.
                finalWidth = Math.max(finalWidth, realWidth);
                finalHeight += realHeight;
            }
        }
        // 最终的宽高
        setMeasuredDimension(selfWidthMode != MeasureSpec.EXACTLY ? finalWidth + getPaddingLeft() + getPaddingRight() : selfWidth,
                selfHeightMode != MeasureSpec.EXACTLY ? finalHeight + getPaddingTop() + getPaddingBottom() : selfHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 因为重新布局了, 所以要清空
        mAllViews.clear();
        mLineHeight.clear();

        // Uses the laid-out width rather than the measure spec, so these rows follow the width the
        // parent actually assigned, using the same arithmetic as onMeasure.
        int selfWidth = getWidth();

        List<View> lineViews = new ArrayList<>();

        int realWidth = 0, realHeight = 0; // 当前行的宽, 高
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) continue;
            MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // Same wrap test as onMeasure. When the first visible child is already too wide, an
            // empty row of height 0 is stored ahead of it, which adds nothing to the vertical
            // offset below.
            if ((childWidth + realWidth + mlp.leftMargin + mlp.rightMargin) > selfWidth - getPaddingLeft() - getPaddingRight()) {
                mLineHeight.add(realHeight); // 每一行的最大的高度放进来
                // 够一行了 ---> 把整行的view存起来
                mAllViews.add(lineViews);

                lineViews = new ArrayList<>();
                realWidth = 0;
                // realWidth goes back to 0 and this child's width is added just below, so the
                // wrapping child opens the new row.
                realHeight = (mlp.topMargin + childHeight + mlp.bottomMargin);
            }
            realWidth += (childWidth + mlp.leftMargin + mlp.rightMargin);
            // 一行的高度，应该是这行最高的child view, 35, 45, 55 ---> 55

            realHeight = Math.max(realHeight, (childHeight + mlp.topMargin + mlp.bottomMargin));
            lineViews.add(childView);
        }
        // The open row is always stored, even when empty, so both lists hold at least one entry
        // and stay the same length for the placement loop.
        mLineHeight.add(realHeight); // 最后一行的高度
        // 处理剩余的View
        mAllViews.add(lineViews);

        // ------------------------------ 布局子View 开始 ----------------------
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        // Each row starts at the left padding and sits below the rows before it; children are
        // placed at the row's top plus their own top margin, so shorter children align to the top
        // of the row, not its center.
        for (int i = 0; i < mAllViews.size(); i++) {
            List<View> views = mAllViews.get(i);
            int lineHeight = mLineHeight.get(i);
            for (int j = 0; j < views.size(); j++) {
                View childView = views.get(j);
                // GONE children are skipped when placing. They were also left out of the wrap
                // decisions above.
                if (childView.getVisibility() == View.GONE) continue;
                MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
                // 为什么可以用 getXXX() 方法, 因为调用了measure之后就可以拿到值了
                int cleft = currentLeft + mlp.leftMargin;
                int cTop = currentTop + mlp.topMargin;
                childView.layout(cleft, cTop, cleft + childView.getMeasuredWidth(), cTop + childView.getMeasuredHeight());
                // 重新赋值
                currentLeft += (childView.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin);
            }
            currentLeft = getPaddingLeft();
            currentTop += lineHeight;
        }

    }

    /**
     * 子View使用MarginLayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams read from their attributes, so their
        // layout_margin values take part in the arithmetic above.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added in code without params get wrap_content in both directions and zero
        // margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
