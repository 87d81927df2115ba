package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Goal-weight band: one coloured segment per colour, all of equal width, with round ends and a
 * short white gap at each joint. Each segment may carry a title above it (setContent), and each
 * joint a label below it (setBottomMiddleStr), e.g. the weight at the boundary between two
 * states.
 */
public class CustomReportViewForGoalWegiht extends View {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineWidth;
    private final float mGap;
    private final float mTextSpace;

    /** Each entry is a colour resource id or, when negative, an ARGB colour used as is. */
    private List<Integer> mColors;
    private String[] mBottomMiddleStr;
    private String[] mTopStr;

    public CustomReportViewForGoalWegiht(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLineWidth = 6 * density;
        mGap = 2 * density;
        mTextSpace = 10 * density;
        mBarPaint.setStrokeWidth(mLineWidth);
        mBarPaint.setStrokeCap(Paint.Cap.BUTT);
        mGapPaint.setColor(Color.WHITE);
        mGapPaint.setStrokeWidth(mLineWidth + 2);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
        invalidate();
    }

    /**
     * Labels of the joints between segments, left to right (one fewer than the colours).
     */
    public void setBottomMiddleStr(String[] bottomMiddleStr) {
        mBottomMiddleStr = bottomMiddleStr;
        invalidate();
    }

    /**
     * topStr holds one title per segment. indexName, beginningEnd, face and tips are accepted
     * for the report-view call shape; this band draws no end values and no marker.
     */
    public void setContent(String indexName, String[] topStr, String[] beginningEnd, int face, int tips) {
        mTopStr = topStr;
        invalidate();
    }

    private int resolveColor(int color) {
        if (color < 0) {
            return color;
        }
        return getResources().getColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int height = (int) (2 * (fm.descent - fm.ascent + mTextSpace) + mLineWidth)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mColors == null || mColors.isEmpty()) {
            return;
        }
        int n = mColors.size();
        float radius = mLineWidth / 2f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        if (right <= left) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float segment = (right - left) / n;
        for (int i = 0; i < n; i++) {
            mBarPaint.setColor(resolveColor(mColors.get(i)));
            float x0 = left + i * segment;
            canvas.drawLine(x0, cy, x0 + segment, cy, mBarPaint);
        }
        mBarPaint.setColor(resolveColor(mColors.get(0)));
        canvas.drawCircle(left, cy, radius, mBarPaint);
        mBarPaint.setColor(resolveColor(mColors.get(n - 1)));
        canvas.drawCircle(right, cy, radius, mBarPaint);
        for (int i = 1; i < n; i++) {
            float x = left + i * segment;
            canvas.drawLine(x - mGap / 2f, cy, x + mGap / 2f, cy, mGapPaint);
        }

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        if (mTopStr != null) {
            float y = cy - radius - mTextSpace - fm.descent;
            for (int i = 0; i < mTopStr.length && i < n; i++) {
                if (mTopStr[i] != null && mTopStr[i].length() > 0) {
                    canvas.drawText(mTopStr[i], left + i * segment + segment / 2f, y, mTextPaint);
                }
            }
        }
        if (mBottomMiddleStr != null) {
            float y = cy + radius + mTextSpace - fm.ascent;
            for (int i = 0; i < mBottomMiddleStr.length && i < n - 1; i++) {
                if (mBottomMiddleStr[i] != null) {
                    canvas.drawText(mBottomMiddleStr[i], left + (i + 1) * segment, y, mTextPaint);
                }
            }
        }
    }
}
