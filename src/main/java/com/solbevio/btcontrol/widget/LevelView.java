/*
 * Draws a horizontal bar split into equal segments, one per color, and highlights one segment as a
 * thicker rounded bar that carries its level name. mColors and mLevelNames are parallel arrays
 * indexed by segment, and mLevelIndex picks the highlighted segment. setDatas replaces all three
 * and hideLevel clears the selection, and each then requests a redraw. When a skin is active, skin
 * colors replace the per-segment colors.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.SkinFileUtil;
import com.solbevio.code.util.ViewUtil;
import com.example.lib_skin.SkinManager;

public class LevelView extends View {

    private Paint mPant;
    private Paint mTextPaint;

    /**
     * Index of the highlighted segment. -1 highlights none, and a value at or beyond either
     * array's length makes onDraw draw nothing.
     */
    private int mLevelIndex ;
    private float mTextMargin; //文字上下边距
    private float mDividerWidth; //分割线宽度
    private float mBarWidth; //进度条宽度
    private float mTextSize;
    private int mTextColor;

    /**
     * Segment colors, whose count sets the number of segments. mLevelNames needs at least as many
     * entries, or nothing is drawn.
     */
    private int[] mColors;
    private String[] mLevelNames;

    public LevelView(Context context) {
        super(context);
        init();
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPant = new Paint();
        mPant.setAntiAlias(true);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);

        mBarWidth = ViewUtil.dip2px(getContext(), 6);
        mDividerWidth = ViewUtil.dip2px(getContext(), 2);

        mColors = new int[]{
                Color.parseColor("#6CD2F4"),
                Color.parseColor("#6CD46C"),
                Color.parseColor("#F8C84B"),
                Color.parseColor("#F04A62")};
        mLevelNames = new String[]{
                getContext().getString(R.string.slight_low),
                getContext().getString(R.string.standard),
                getContext().getString(R.string.andkey_reportHigh1),
                getContext().getString(R.string.corpulent)};

        mLevelIndex = 1;

        mTextMargin = ViewUtil.dip2px(getContext(), 6);
        mTextSize = ViewUtil.sp2px(getContext(), 12);
        mTextColor = Color.parseColor("#FFFFFF");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float drawStartX = getPaddingStart();
        float drawEndX = getWidth() - getPaddingEnd();
        float drawEndY = getHeight() - getPaddingBottom();

        // Negative indices pass these checks, which is how hideLevel gets every segment drawn
        // thin.
        if (mColors == null || mColors.length <= 0 || mLevelIndex >= mColors.length) {
            return;
        }

        if (mLevelNames == null || mLevelNames.length <= 0 || mLevelIndex >= mLevelNames.length) {
            return;
        }
        if (mColors.length > mLevelNames.length){
            return;
        }

        // Each segment gets an equal share of the content width left after the dividers between
        // segments. For example, 406 px with no padding, 4 segments and 2 px dividers gives (406 -
        // 3 * 2) / 4 = 100 px each.
        int levelCount = mColors.length;
        //计算每格的宽度
        float average = (drawEndX - drawStartX - (levelCount - 1) * mDividerWidth) / levelCount;

        mPant.setStyle(Paint.Style.STROKE);
        // Round caps extend a line by half the stroke width past its end points, so the
        // coordinates below are inset by that half width to keep each bar inside its segment.
        mPant.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < levelCount; i++) {
            mPant.setColor(mColors[i]);

            if (mLevelIndex != i){
                mPant.setStrokeWidth(mBarWidth);
                // Under a skin, all unselected segments share one background color instead of
                // their own.
                if (SkinFileUtil.checkIsSkin()) {
                    mPant.setColor(SkinManager.getInstance().getColor("main_weight_index_line_bg"));
                }
                // For segment 1 in the example above, with a 6 px stroke, the line runs from 102 +
                // 3 to 102 + 100 - 3.
                float startX = drawStartX + (average  + mDividerWidth) * i + mBarWidth / 2;
                float endX = drawStartX + (average + mDividerWidth) * i + average - mBarWidth / 2;
                float y = drawEndY - mBarWidth / 2;

                canvas.drawLine(startX, y, endX, y, mPant);
            }else {
                if (SkinFileUtil.checkIsSkin()) {
                    mPant.setColor(SkinManager.getInstance().getColor("main_color_blue"));
                }
                float startX = drawStartX + (average + mDividerWidth)  * i;

                mTextPaint.setTextSize(mTextSize);
                mTextPaint.setColor(mTextColor);
                String text = mLevelNames[i];
                // An empty name becomes a single space so text bounds can still be measured.
                text = TextUtils.isEmpty(text)?" ":text;
                Rect rect = new Rect();
                mTextPaint.getTextBounds(text, 0, text.length(), rect);

                // The highlighted bar's thickness is the label height plus mTextMargin above and
                // below, and it sits on the same bottom edge as the thin bars.
                float barWidth = rect.height() + mTextMargin*2;
                mPant.setStrokeWidth(barWidth);
                float y = drawEndY - barWidth / 2;

                float startX2 = startX + barWidth/2;
                float endX2 = drawStartX + (average + mDividerWidth) * i + average - barWidth / 2;
                canvas.drawLine(startX2, y, endX2, y, mPant);

                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                // Half of top plus bottom is the offset from the baseline to the middle of the
                // font box, so subtracting it from y centers the label vertically on the bar.
                // Horizontally, the label is centered on the segment's midpoint.
                float textY = (fontMetrics.top + fontMetrics.bottom) / 2f;

                canvas.drawText(text, startX + average/2 - rect.width() / 2, y-textY, mTextPaint);
            }
        }
    }

    public void hideLevel(){
        mLevelIndex = -1;
        invalidate();
    }

    public void setDatas(int[] colors, String[] levelNames, int levelIndex) {
        mColors = colors;
        mLevelNames = levelNames;
        mLevelIndex = levelIndex;
        invalidate();
    }
}
