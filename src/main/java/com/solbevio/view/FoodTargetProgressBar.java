/*
 * Draws a rounded horizontal bar along the bottom of the content area and fills it in proportion
 * to a progress value on a 0 to 100 scale. Above the end of the fill it draws a rounded label with
 * a small arrow, the whole-number percent and a thin line down to the bar. init fixes the sizes
 * and colors once, setData and setColor change state and invalidate, and onDraw rebuilds every
 * path from the current size on each pass. While progress is 0 or less only the background bar is
 * drawn.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

/**
 * 进度条，上方带百分比提示
 */
public class FoodTargetProgressBar extends View {
    /**
     * mPaint is reused for the background, the fill, the label shape and the connecting line, so
     * its style and color are reset before each use; mTextPaint both measures and draws the
     * percent text.
     */
    private Paint mPaint, mTextPaint;
    private float progress = 0;
    /**
     * barWidth is used as the bar's thickness and as the diameter of its rounded ends; all these
     * sizes are converted from dp in init.
     */
    private float barWidth, textSize, textPadding, arrowSize, textMargin, marginLineWidth;
    private int barColor, barBgColor, textColor;

    public FoodTargetProgressBar(Context context) {
        super(context);
        init();
    }

    public FoodTargetProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FoodTargetProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FoodTargetProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mTextPaint = new Paint();
        mPaint.setAntiAlias(true);
        mTextPaint.setAntiAlias(true);

        Context context = getContext();
        barWidth = ViewUtil.dip2px(context, 12);
        // The background uses the same RGB as the bar color at a low alpha.
        barBgColor = 0x1a4ad2aa;
        barColor = 0xff4ad2aa;

        textSize = ViewUtil.dip2px(context, 14);
        textColor = 0xffffffff;
        textPadding = ViewUtil.dip2px(context, 4);

        arrowSize = ViewUtil.dip2px(context, 2);
        textMargin = ViewUtil.dip2px(context, 6);
        marginLineWidth = ViewUtil.dip2px(context, 1);
    }

    /**
     * Values above 100 draw a full bar with a 100% label; no lower bound is applied.
     */
    public void setData(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * color paints the fill, the label shape and the line; bgColor paints the empty track.
     */
    public void setColor(int color, int bgColor) {
        this.barColor = color;
        this.barBgColor = bgColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float paddingLeft = getPaddingLeft();
        float paddingRight = getPaddingRight();
        float paddingTop = getPaddingTop();
        float paddingBottom = getPaddingBottom();

        float width = getWidth() - paddingLeft - paddingRight;
        float height = getHeight() - paddingTop - paddingBottom;
        float baseX = paddingLeft;
        float baseY = height + paddingTop;
        // The label is capped at 100 and truncated to an int, so 99.9 shows as 99%.
        String str = (int) Math.min(progress, 100) + "%";
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        // The text size is set before measuring because the bounds depend on it.
        Rect textRect = calTextBound(mTextPaint, str);

        // Both ends are inset by half the padded label width or half the bar thickness, whichever
        // is larger, so the rounded ends and a label centered over either end stay inside the
        // view. Example: label 40 wide, bar 12 thick, content 300 wide gives an inset of 20, so
        // startX is paddingLeft + 20 and endX is paddingLeft + 280.
        float startX = baseX + Math.max(textRect.width() / 2f, barWidth / 2);
        float endX = width + baseX - Math.max(textRect.width() / 2f, barWidth / 2);
        // 底层背景
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(barBgColor);
        Path bgPath = new Path();
        bgPath.moveTo(startX, baseY);
        // Angles run clockwise from the positive x axis, so sweeping 180 from 90 traces the left
        // half circle from the bar's bottom to its top; the arc at endX starts at 270 to trace the
        // right half back down.
        bgPath.arcTo(startX - barWidth / 2f, baseY - barWidth, startX + barWidth / 2f, baseY, 90, 180, false);
        bgPath.lineTo(endX, baseY - barWidth);
        bgPath.arcTo(endX - barWidth / 2f, baseY - barWidth, endX + barWidth / 2f, baseY, 270, 180, false);
        bgPath.close();

        canvas.drawPath(bgPath, mPaint);
        if (progress > 0) {
            // 底层填色
            mPaint.setColor(barColor);
            boolean isMax = progress >= 100;
            // Example: progress 50 with startX 20 and endX 280 gives 20 + 0.5 × 260 = 150. The max
            // keeps the fill from running backward when the view is too narrow for the insets.
            float endFillX = startX + progress / 100f * Math.max(endX - startX, 0);
            if (!isMax) {
                Path fillPath = new Path();
                // On an empty path arcTo starts a new contour at the arc's start, which gives a
                // rounded left end and a square right end at endFillX.
                fillPath.arcTo(startX - barWidth / 2f, baseY - barWidth, startX + barWidth / 2f, baseY, 90, 180, false);
                fillPath.lineTo(endFillX, baseY - barWidth);
                fillPath.lineTo(endFillX, baseY);
                fillPath.close();
                canvas.drawPath(fillPath, mPaint);
                // endX now marks the end of the fill, so the label and line below follow it; in
                // the full case they stay at the center of the right end.
                endX = endFillX;
            } else {
                // At 100 or more the whole background outline is repainted in the bar color, so a
                // full bar keeps its rounded right end.
                canvas.drawPath(bgPath, mPaint);
            }

            // 箭头
            Path path = new Path();
            float endY = baseY - barWidth;

            // The arrow tip sits textMargin above the bar, moved left by half the line width so
            // that the stroke drawn later at this x ends flush with endX.
            float arrowStartX = endX - marginLineWidth / 2;
            float arrowStartY = endY - textMargin;

            float textWidth = textRect.width();
            float textHeight = textRect.height();

            path.moveTo(arrowStartX, arrowStartY);
            path.lineTo(arrowStartX - arrowSize, arrowStartY - arrowSize);
            // The outline runs from the tip up to the arrow base, along the bottom, around a left
            // half circle of diameter textHeight, across the top and around the right half circle,
            // giving a pill exactly textWidth by textHeight centered on the tip.
            path.lineTo(arrowStartX - textWidth / 2f + textHeight / 2f, arrowStartY - arrowSize);
            path.arcTo(
                    arrowStartX - textWidth / 2f,
                    arrowStartY - arrowSize - textHeight,
                    arrowStartX - textWidth / 2f + textHeight,
                    arrowStartY - arrowSize,
                    90, 180, false);
            path.lineTo(arrowStartX + textWidth / 2f - textHeight / 2f, arrowStartY - arrowSize - textHeight);
            path.arcTo(
                    arrowStartX + textWidth / 2f - textHeight,
                    arrowStartY - arrowSize - textHeight,
                    arrowStartX + textWidth / 2f,
                    arrowStartY - arrowSize,
                    270, 180, false);
            path.lineTo(arrowStartX + arrowSize, arrowStartY - arrowSize);
            path.close();
            canvas.drawPath(path, mPaint);

            //计算baseline，使绘制的文字居中
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // Adding the negative of the midpoint of top and bottom moves the baseline so the font
            // box is centered on the pill's middle, which lies textHeight/2 above the arrow base.
            float distance = (fontMetrics.bottom + fontMetrics.top) / 2;

            Rect rect = new Rect();
            mTextPaint.getTextBounds(str, 0, str.length(), rect);
            // The x offset uses the unpadded text width, so the text sits centered inside the
            // padded pill.
            canvas.drawText(str, arrowStartX - rect.width() / 2f, arrowStartY - arrowSize - textHeight / 2f + (-distance), mTextPaint);

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(marginLineWidth);
            // The line runs from the arrow tip down to the top of the bar at endY.
            canvas.drawLine(arrowStartX, arrowStartY, arrowStartX, endY, mPaint);

        }

    }

    /**
     * Returns the text bounds grown by textPadding on every side, so width and height include the
     * label padding; empty text gives an empty rect.
     */
    private Rect calTextBound(Paint textPaint, String text) {
        Rect rect = new Rect();
        if (!TextUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), rect);
            rect.set(
                    (int) (rect.left - textPadding),
                    (int) (rect.top - textPadding),
                    (int) (rect.right + textPadding),
                    (int) (rect.bottom + textPadding));
        }
        return rect;
    }
}
