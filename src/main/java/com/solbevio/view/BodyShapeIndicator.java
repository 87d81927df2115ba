/*
 * Draws a 4×4 grid of rounded regions, labels each one, and highlights the region chosen by
 * mBodyShapeType. A vertical axis is labelled with two BMI bounds and a horizontal axis with two
 * body-fat bounds. onDraw measures the axis labels to fix the chart's left and bottom margins,
 * then derives one square block size for the grid. It draws the axes, ticks and labels, then draws
 * each region through drawShapeTypeRect. setDatas replaces the bounds, type, colour and face, then
 * requests a redraw.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.BodyShapeUtils;
import com.solbevio.code.util.ViewUtil;

import java.text.DecimalFormat;

public class BodyShapeIndicator extends View {

    private static final String TAG = "BodyShapeIndicator";

    /**
     * Only indices 0 and 1 are read; they label the grid lines one and three blocks above the
     * grid's bottom edge.
     */
    private float[] bmiStandard = {18.5f, 24}; // Y轴上的标准值
    /**
     * Only indices 0 and 1 are read; they label the grid lines one and three blocks right of the
     * grid's left edge.
     */
    private float[] axungeStandard = {15, 25}; // x轴上的标准值

    /**
     * One Paint is reused for strokes, axis text and the face bitmap, so each draw must be
     * preceded by the matching apply method that resets style, colour and width.
     */
    private Paint paint;
    /**
     * Used only for the StaticLayout that wraps and centres each region's label.
     */
    private TextPaint mTextPaint;

    private Context context;
    /**
     * 坐标轴颜色
     */
    private int mAxisColor;
    /**
     * 坐标轴刻度尺寸
     */
    private float mKeduSize;
    /**
     * 坐标轴刻度线的宽度
     */
    private float mKeduWidth;
    /**
     * 坐标轴宽度
     */
    private float mAxisWidth;

    /**
     * 坐标轴与刻度间的距离
     */
    private float mPaddingFromKedu;

    /**
     * 坐标轴文本的尺寸
     */
    private float mAxisTextSize;

    /**
     * 坐标轴文本的颜色
     */
    private int mAxisTextColor;

    /**
     * 坐标轴距离坐标文本的距离
     */
    private float mAxisTextPadding;

    /**
     * 各个区域文本的尺寸
     */
    private float mBlockTextSize;
    /**
     * 区域文本的颜色
     */
    private int mBlockTextColor;

    /**
     * 块框的颜色
     */
    private int mBlockColor;
    /**
     * Colour of the highlighted region's border, label and translucent fill; initData sets a
     * default and setDatas replaces it.
     */
    private int mShapeColor;

    /**
     * 框线的宽度
     */
    private float mBlockBorderWidth;

    /**
     * 选中线的宽度
     */
    private float mBlockHighlightBorderWidth;

    /**
     * 区域圆角的半径
     */
    private float mBlockRoundRadius;

    /**
     * Values 0 to 10 each select one region in onDraw; any other value highlights none.
     */
    private int mBodyShapeType = 0;
    /**
     * Drawable resource id for the face bitmap; it stays 0 until setDatas, and 0 means no bitmap
     * is drawn.
     */
    private int mShapeFace;

    public BodyShapeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    /**
     * Stores the given arrays themselves, so later writes to them appear on the next draw; each
     * array needs at least two elements because onDraw reads indices 0 and 1.
     */
    public void setDatas(float[] bmiStandard, float[] axungeStandard, int bodyShapeType) {
        this.bmiStandard = bmiStandard;
        this.axungeStandard = axungeStandard;
        this.mBodyShapeType = bodyShapeType;
        mShapeColor = BodyShapeUtils.getBodyShapeColor(getContext(), mBodyShapeType);
        mShapeFace = BodyShapeUtils.getBodyShapeFace(mBodyShapeType);
        invalidate();
    }

    /**
     * Text sizes are converted from sp and lengths from dp to pixels once, at construction.
     */
    private void initData() {
        getResources();
        mAxisColor = 0xfff5f5f5;
        mAxisTextSize = ViewUtil.sp2px(context, 10f);
        mAxisTextColor = 0xd8000000;
        mBlockTextSize = ViewUtil.sp2px(context, 12f);
        mBlockTextColor = 0x65000000;
        mAxisWidth =  ViewUtil.dip2px(context, 6f);
        mKeduSize = ViewUtil.dip2px(context, 4f);
        mKeduWidth = ViewUtil.dip2px(context, 1f);
        mPaddingFromKedu = ViewUtil.dip2px(context, 7f);
        mAxisTextPadding = ViewUtil.dip2px(context, 4f);
        mBlockColor = 0xff787878;
        mShapeColor=0xff6cb41e;
        mBlockBorderWidth = ViewUtil.dip2px(context, 1f);
        mBlockHighlightBorderWidth = ViewUtil.dip2px(context, 2f);
        mBlockRoundRadius = ViewUtil.dip2px(context, 16f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Despite their names, paddingStart and paddingEnd hold the content width and height, that
        // is, the view size minus horizontal and vertical padding.
        int mainWidth = getWidth();
        int mainHeight = getHeight();
        int paddingStart = mainWidth - getPaddingStart() - getPaddingEnd();
        int paddingEnd = mainHeight - getPaddingTop() - getPaddingBottom();
        paint = new Paint();
        paint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        // The "BMI" title is included so that the widest of the three labels sets the left margin.
        String[] bmiStandardTexts = {formatYValue(bmiStandard[0]), formatYValue(bmiStandard[1]), "BMI"};
        String axungeStandardText0 = formatXValue(axungeStandard[0]);
        String axungeStandardText1 = formatXValue(axungeStandard[1]);
        String axungeStandardText2 = context.getString(R.string.fat_title);

        applyAxisTextPain(paint);
        // The widest y label fixes the left margin and the tallest x label fixes the bottom
        // margin.
        float bmiStandartMaxTextWidth = calAxisTextMaxSize(bmiStandardTexts, paint, 0);
        float axungeStandardMaxTextHeight = calAxisTextMaxSize(new String[]{axungeStandardText0, axungeStandardText1, axungeStandardText2}, paint, 1);

        // The axes sit half an axis width past the label column; the chart runs to the top edge (y
        // 0) and stops short of the right edge by one border width.
        float chartStartX = bmiStandartMaxTextWidth + mAxisTextPadding + mAxisWidth / 2;
        float chartStartY = paddingEnd - axungeStandardMaxTextHeight;
        float chartEndX = paddingStart - mBlockBorderWidth;
        float chartEndY = 0f;

        // Ticks start just past the axis stroke; the grid's bottom-left origin (endKeduStartX,
        // endKeduStartY) is offset further by the tick length plus the tick gap.
        float startKeduStartX = bmiStandartMaxTextWidth + mAxisTextPadding + mAxisWidth;
        float startKeduStartY = chartStartY - mAxisTextPadding - mAxisWidth;
        float endKeduStartX = startKeduStartX + mKeduSize + mPaddingFromKedu;
        float endKeduStartY = startKeduStartY - mKeduSize - mPaddingFromKedu;

        float axisStartY = chartStartY - mAxisTextPadding - mAxisWidth / 2;

        // With 400 px of free width and 300 px of free height, min is 300, so each block is 75 px
        // and the grid is 300 px square.
        float blockSize = calBlockSize(chartEndX - endKeduStartX, endKeduStartY - chartEndY);

        //y轴标准文本
        applyAxisTextPain(paint);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        Rect bounds = new Rect();
        paint.getTextBounds("BMI", 0, 3, bounds);
        // Each y label is right-aligned to the widest label; the title is centred half its height
        // above the horizontal axis line.
        canvas.drawText("BMI", bmiStandartMaxTextWidth - bounds.width(), axisStartY - bounds.height() / 2 - getTextBaseLineOffSet(fontMetrics), paint);

        paint.getTextBounds(bmiStandardTexts[0], 0, bmiStandardTexts[0].length(), bounds);
        // Places the lower bound on the first grid line and the upper bound on the third, matching
        // ticks i = 1 and i = 3.
        canvas.drawText(bmiStandardTexts[0], bmiStandartMaxTextWidth - bounds.width(), endKeduStartY - blockSize - getTextBaseLineOffSet(fontMetrics), paint);
        paint.getTextBounds(bmiStandardTexts[1], 0, bmiStandardTexts[1].length(), bounds);
        canvas.drawText(bmiStandardTexts[1], bmiStandartMaxTextWidth - bounds.width(), endKeduStartY - blockSize * 3 - getTextBaseLineOffSet(fontMetrics), paint);


        //画坐标系
        applyAxisPaint(paint);
        // Ends one axis width below the top so the round cap stays inside the view.
        canvas.drawLine(chartStartX, axisStartY, chartStartX, chartEndY + mAxisWidth, paint);
        applyKeduPaint(paint);
        // Draws short horizontal ticks on the first three grid lines above the origin.
        for (int i = 1; i <= 3; i++) {
            canvas.drawLine(startKeduStartX, endKeduStartY - i * blockSize, startKeduStartX + mKeduSize, endKeduStartY - i * blockSize, paint);
        }
        applyAxisPaint(paint);
        // Ends one axis width before chartEndX so the round cap stays inside the chart.
        canvas.drawLine(chartStartX, axisStartY, chartEndX - mAxisWidth, axisStartY, paint);
        //x轴标准文本
        applyAxisTextPain(paint);
        Paint.FontMetrics axungeFontMetrics = paint.getFontMetrics();
        Rect axungeBounds = new Rect();
        paint.getTextBounds(axungeStandardText2, 0, axungeStandardText2.length(), axungeBounds);
        // The fat title starts at the vertical axis; the two bounds start at the first and third
        // column lines.
        canvas.drawText(axungeStandardText2, chartStartX, chartStartY + axungeBounds.height() / 2 - getTextBaseLineOffSet(axungeFontMetrics), paint);
        paint.getTextBounds(axungeStandardText0, 0, axungeStandardText0.length(), axungeBounds);
        canvas.drawText(axungeStandardText0, endKeduStartX + blockSize, chartStartY + axungeBounds.height() / 2 - getTextBaseLineOffSet(axungeFontMetrics), paint);
        paint.getTextBounds(axungeStandardText1, 0, axungeStandardText1.length(), axungeBounds);
        canvas.drawText(axungeStandardText1, endKeduStartX + 3 * blockSize, chartStartY + axungeBounds.height() / 2 - getTextBaseLineOffSet(axungeFontMetrics), paint);
        applyKeduPaint(paint);
        // Draws vertical ticks rising from just above the axis at each of the first three column
        // lines.
        for (int i = 1; i <= 3; i++) {
            canvas.drawLine(endKeduStartX + i * blockSize, startKeduStartY, endKeduStartX + i * blockSize, startKeduStartY - mKeduSize, paint);
        }

        // The arguments are column, row, width and height in blocks, with row 0 at the top. The
        // eleven regions tile all sixteen cells once: types 4 and 8 span two rows, and types 0, 3
        // and 10 span two columns.
        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_1), blockSize, 0, 0, 2, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 0);
        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_2), blockSize, 2, 0, 1, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 1);
        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_11), blockSize, 3, 0, 1, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 2);

        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_3), blockSize, 0, 1, 2, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 3);
        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_4), blockSize, 2, 1, 1, 2,
                endKeduStartX, endKeduStartY, mBodyShapeType == 4);
        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_5), blockSize, 3, 1, 1, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 5);

        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_6), blockSize, 0, 2, 1, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 6);
        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_7), blockSize, 1, 2, 1, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 7);
        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_10), blockSize, 3, 2, 1, 2,
                endKeduStartX, endKeduStartY, mBodyShapeType == 8);

        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_8), blockSize, 0, 3, 1, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 9);
        drawShapeTypeRect(canvas, paint, context.getString(R.string.bodysize_9), blockSize, 1, 3, 2, 1,
                endKeduStartX, endKeduStartY, mBodyShapeType == 10);
    }

    /**
     * Converts grid cell coordinates to pixels and draws the outline, an extra translucent fill
     * when highlighted, the centred wrapped label, and the face bitmap when highlighted.
     */
    private void drawShapeTypeRect(Canvas canvas, Paint paint, String text, float blockSize, int x, int y, int blockWidth, int blockHeiht,
                                   float startX,
                                   float startY, boolean isHighlight) {
        applyShapeTypeRectPaint(paint, isHighlight);
        float left = startX + x * blockSize;
        // Row y lies (4 − y) blocks above the bottom origin; for example, y 0 with a 75 px block
        // is 300 px up, which is the grid's top row.
        float top = startY - (4 - y) * blockSize;
        RectF rect = new RectF();
        rect.set(left, top, left + blockWidth * blockSize, top + blockHeiht * blockSize);
        canvas.drawRoundRect(rect, mBlockRoundRadius, mBlockRoundRadius, paint);
        if (isHighlight) {
            // Fills over the same rounded rect after the border has been stroked.
            applyShapeTypeHighlightPaint(paint);
            canvas.drawRoundRect(rect, mBlockRoundRadius, mBlockRoundRadius, paint);
        }
        applyShapeTextPaint(mTextPaint, isHighlight);
        // Wraps the label to the region's width and centres each line horizontally.
        StaticLayout layout = new StaticLayout(text, mTextPaint, (int) rect.width(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        canvas.save();
        // Shifts the layout so its vertical middle matches the rect's centre.
        canvas.translate(rect.left, (rect.top + rect.bottom) / 2 - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
        // Resets the shared paint before the bitmap draw; drawBitmap applies the paint's alpha to
        // the bitmap.
        applyShapeTextPaint(paint, isHighlight);

        if(isHighlight&&mShapeFace>0){
            // The bitmap is decoded again on every draw of the highlighted region; it is placed at
            // the lower-left, inset by half the corner radius.
            Bitmap header = BitmapFactory.decodeResource(context.getResources(), mShapeFace);
            canvas.drawBitmap(header, left + mBlockRoundRadius / 2, top + blockHeiht * blockSize - header.getHeight() - mBlockRoundRadius / 2, paint);
        }
    }


    private void applyShapeTypeHighlightPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        // Keeps the RGB of mShapeColor and sets alpha to 0x19; for example, 0xff6cb41e becomes
        // 0x196cb41e.
        paint.setColor(mShapeColor & 0x00FFFFFF | 0x19000000);
        paint.setStrokeWidth(mBlockHighlightBorderWidth);
    }

    private void applyShapeTextPaint(Paint paint, boolean isHighlight) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(mBlockTextSize);
        paint.setStrokeWidth(0);
        paint.setColor(isHighlight ? mShapeColor : mBlockTextColor);
    }

    private void applyShapeTypeRectPaint(Paint paint, boolean isHighlight) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(isHighlight ? mShapeColor : mBlockColor);
        paint.setStrokeWidth(isHighlight ? mBlockHighlightBorderWidth : mBlockBorderWidth);
    }


    private void applyKeduPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mAxisColor);
        paint.setStrokeWidth(mKeduWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void applyAxisPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mAxisWidth);
        paint.setColor(mAxisColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private float getTextBaseLineOffSet(Paint.FontMetrics fontMetrics) {
        // top is negative and bottom positive, so this is the offset of the glyph centre from the
        // baseline. Subtracting it from a target y centres the text there; for example, top −12
        // and bottom 4 give −4, so the baseline lands 4 px below the target.
        return (fontMetrics.bottom + fontMetrics.top) / 2;
    }

    /**
     * 计算每块大小
     *
     * @param xSize x轴总长度
     * @param ySize y轴总长度
     * @return 每个小块的大小相同，因此只返回每块正方形的边长
     */
    private float calBlockSize(float xSize, float ySize) {
        float minSize = Math.min(xSize, ySize);
        return minSize / 4;
    }

    /**
     * 计算各个坐标上的文本最大的尺寸
     *
     * @param type          0-宽度 1-高度
     */
    private float calAxisTextMaxSize(String[] standardTexts, Paint paint, int type) {
        float size = 0;
        // Null or empty entries are skipped, so the result is 0 when no text is present.
        if (standardTexts != null && standardTexts.length > 0) {
            for (String text : standardTexts) {
                if (!TextUtils.isEmpty(text)) {
                    Rect bounds = new Rect();
                    paint.getTextBounds(text, 0, text.length(), bounds);
                    int compareSize = 0;
                    if (type == 0) {
                        compareSize = bounds.width();
                    } else {
                        compareSize = bounds.height();
                    }
                    if (compareSize > size) {
                        size = compareSize;
                    }
                }
            }
        }
        return size;
    }

    /**
     * 坐标轴上Y值的格式转换
     *
     * @param value 输入值
     * @return 保留一位小数
     */
    private String formatYValue(float value) {
        // One decimal place with DecimalFormat's half-even rounding: 18.5 gives "18.5" and 24
        // gives "24.0".
        DecimalFormat format = new DecimalFormat("#0.0");
        return format.format(value);
    }

    /**
     * 坐标轴上x的格式转换
     *
     * @param value 输入值
     * @return 保留到个位
     */
    private String formatXValue(float value) {
        DecimalFormat format = new DecimalFormat("#0");
        // Rounds half-even to a whole number and appends a percent sign: 15 gives "15%" and 24.5
        // gives "24%".
        return format.format(value) + "%";
    }

    private void applyAxisTextPain(Paint paint) {
        // FILL_AND_STROKE with zero stroke width renders plain filled text.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(mAxisTextSize);
        paint.setColor(mAxisTextColor);
    }


}
