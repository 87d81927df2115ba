/*
 * Draws a horizontal strip of five colored cells labeled A to E, with an optional raised, filled
 * and white-bordered box over the selected grade. Sizes are derived once from a 14 dp text size at
 * construction. onMeasure reserves room for the strip plus the highlight overhang. onDraw first
 * clips and paints the strip, then draws the highlight on top outside the clip. The selected grade
 * is a single index into NutriGrade.values(); the setCurrentGrade overloads all funnel into the
 * int version, which accepts only valid indices and redraws only on change.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

public class FoodNutriGradeLevelIndicator extends View {

    private static final String TAG = "FoodNutriGradeLevelIndicator";

    // 营养等级枚举
    public enum NutriGrade {
        /**
         * Declaration order matters: the ordinal is both the stored index and the left-to-right
         * position of each cell.
         */
        A("A", 0xFF4CAF50),
        B("B", 0xFF8BC34A),
        C("C", 0xFFFFC107),
        D("D", 0xFFFF9800),
        E("E", 0xFFF44336);

        private final String label;
        private final int color;

        NutriGrade(String label, int color) {
            this.label = label;
            this.color = color;
        }
        public String getLabel() { return label; }
        public int getColor() { return color; }
    }

    // 画笔
    private Paint gradePaint;
    /**
     * Reused for the cell labels and for the enlarged selected label, so onDraw sets its color and
     * size before each use.
     */
    private Paint textPaint;
    /**
     * Used twice per draw, first as a fill and then as a stroke, so its style is set before each
     * pass.
     */
    private Paint highlightPaint;


    // 尺寸和状态
    private int currentGradeIndex = DEFAULT_CURRENT_GRADE;
    /**
     * These initializers are overwritten by initAttributes during construction.
     */
    private int textColor = DEFAULT_TEXT_COLOR;
    private int highlightColor = DEFAULT_HIGHLIGHT_COLOR;
    private float textSize = DEFAULT_TEXT_SIZE;
    private float cornerRadius = DEFAULT_CORNER_RADIUS;
    private float highlightOverlap = DEFAULT_HIGHLIGHT_OVERLAP;
    /**
     * Replaced in initAttributes by values proportional to textSize.
     */
    private float itemWidth = 20.57143f;    // 每个等级的宽度
    private float itemHeight = 27.428574f;    // 色条高度
    /**
     * Stroke width of the white border around the selected box.
     */
    private float highlightBorderWIdth = 3f;

    // 默认值常量
    private static final int DEFAULT_CURRENT_GRADE = -1; // 未选择
    private static final int DEFAULT_TEXT_COLOR = 0x4CFFFFFF;
    private static final int DEFAULT_HIGHLIGHT_COLOR = 0xFFFFFFFF;
    private static final float DEFAULT_TEXT_SIZE = 16f;
    private static final float DEFAULT_CORNER_RADIUS = 8f;
    private static final float DEFAULT_HIGHLIGHT_OVERLAP = 4f;

    private Path highlightPath = new Path();


    public FoodNutriGradeLevelIndicator(Context context) {
        this(context, null);
    }

    public FoodNutriGradeLevelIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be set before initPaints because the paints copy textColor, textSize and the
     * border width.
     */
    public FoodNutriGradeLevelIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaints();
        highlightPath = new Path();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        currentGradeIndex = DEFAULT_CURRENT_GRADE;
        textColor = DEFAULT_TEXT_COLOR;
        highlightColor = DEFAULT_HIGHLIGHT_COLOR;
        textSize = ViewUtil.dip2px(14f);
        cornerRadius = ViewUtil.dip2px(6f);
        highlightOverlap = ViewUtil.dip2px(3f);
        // Cells scale with text size at 18 wide and 24 tall per 14 units of text; e.g. a 28 px
        // text size gives cells 36 px wide and 48 px tall and a 2 px border.
        itemWidth = textSize / 14f * 18f;
        itemHeight = textSize / 14f * 24f;
        highlightBorderWIdth = textSize / 14f;
    }

    private void initPaints() {
        gradePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // CENTER alignment lets onDraw pass the cell's midpoint as the x of drawText.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(highlightBorderWIdth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 计算内容所需的尺寸
        int contentWidth = (int) (getPaddingLeft() + getPaddingRight()
                + (itemWidth * NutriGrade.values().length) + (highlightOverlap * 2));
        // Width is five cells plus the overhang on both sides; height reserves twice the cell
        // height plus the overhang above and below. Example with 36 by 48 px cells, a 6 px overlap
        // and no padding: width 5*36+12 = 192, height 2*48+12 = 108.
        int contentHeight = (int) (getPaddingTop() + getPaddingBottom()
                + (itemHeight * 2) + (highlightOverlap * 2));

        // 宽度测量
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            // 精确模式：使用父容器指定的宽度
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 最大模式：在指定的最大宽度内，取内容所需宽度和父容器宽度的较小值
            width = Math.min(contentWidth, widthSize);
        } else {
            // 未指定模式：使用内容所需宽度
            width = contentWidth;
        }

        // 高度测量
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            // 精确模式：使用父容器指定的高度
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // 最大模式：在指定的最大高度内，取内容所需高度和父容器高度的较小值
            height = Math.min(contentHeight, heightSize);
        } else {
            // 未指定模式：使用内容所需高度
            height = contentHeight;
        }

        // Cell sizes are fixed in onDraw, so an AT_MOST parent narrower than the content crops the
        // strip rather than shrinking the cells.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Insetting by highlightOverlap on each side leaves room for the selected box, which
        // extends overlap/2 beyond its cell horizontally.
        float leftPadding = getPaddingLeft() + highlightOverlap;
        float rightPadding = getWidth() - getPaddingRight() - highlightOverlap;

        float startX = leftPadding;
        // Vertical center of the padded area; the strip and the highlight are both centered on it.
        float startY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;

        // 1. 应用背景
        canvas.save();
        // 创建圆角矩形路径用于裁剪
        Path clipPath = new Path();
        // The clip spans from leftPadding to rightPadding, so its rounded right corners line up
        // with the last cell only when the view is exactly as wide as its content.
        clipPath.addRoundRect(leftPadding, startY - itemHeight / 2, rightPadding, startY + itemHeight / 2, cornerRadius, cornerRadius, Path.Direction.CCW);
        // Clipping is what rounds the strip's outer corners, while each cell is drawn as a plain
        // rectangle.
        canvas.clipPath(clipPath);

        // 绘制所有营养等级色块
        NutriGrade[] grades = NutriGrade.values();
        for (int i = 0; i < grades.length; i++) {
            // Cells abut with no gap: cell i starts at startX + i * itemWidth.
            float currentX = startX + (i * itemWidth);

            // 绘制色块
            gradePaint.setColor(grades[i].getColor());
            RectF rect = new RectF(
                    currentX,
                    startY - itemHeight / 2,
                    currentX + itemWidth,
                    startY + itemHeight / 2
            );

            canvas.drawRect(rect, gradePaint);

            // 绘制等级文本
            textPaint.setColor(textColor);
            // Reset on each pass because the highlight step below leaves textPaint white and
            // enlarged; without this the next frame's labels would inherit those settings.
            textPaint.setTextSize(textSize);
            float textX = currentX + (itemWidth / 2);
            // Offsetting by the average of descent and ascent centers the glyphs vertically on
            // startY instead of sitting them on the baseline.
            float textY = startY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(grades[i].getLabel(), textX, textY, textPaint);
        }
        // Restoring removes the clip so the highlight can extend beyond the strip.
        canvas.restore();

        // 2. 绘制当前等级高亮框（只在currentGradeIndex有效时）
        if (currentGradeIndex >= 0 && currentGradeIndex < grades.length) {
            NutriGrade currentGrade = grades[currentGradeIndex];
            // Uses the same x as the cell it covers, so the box grows by overlap/2 left and right
            // and by overlap above and below; with 36 by 48 px cells and a 6 px overlap it is 42
            // by 60 px.
            float currentX = startX + (currentGradeIndex * itemWidth);

            // 创建高亮框路径
            Path highlightPath = new Path();
            // The corner radius is itemWidth/2 + overlap, which is larger than half the box width
            // (itemWidth/2 + overlap/2).
            highlightPath.addRoundRect(
                    currentX - highlightOverlap / 2,
                    startY - itemHeight / 2 - highlightOverlap,
                    currentX + itemWidth + highlightOverlap / 2,
                    startY + itemHeight / 2 + highlightOverlap,
                    itemWidth / 2 + highlightOverlap,
                    itemWidth / 2 + highlightOverlap,
                    Path.Direction.CCW
            );

            // The filled box covers the faint label of the cell beneath, which is why the label is
            // drawn again afterwards.
            highlightPaint.setColor(currentGrade.getColor());
            highlightPaint.setStyle(Paint.Style.FILL);
            // 绘制高亮框
            canvas.drawPath(highlightPath, highlightPaint);

            // Style and stroke width are reapplied because the fill pass just changed the style.
            highlightPaint.setColor(highlightColor);
            highlightPaint.setStyle(Paint.Style.STROKE);
            highlightPaint.setStrokeWidth(highlightBorderWIdth);
            // 绘制高亮框
            canvas.drawPath(highlightPath, highlightPaint);

            // 绘制当前等级文本（白色放大文字）
            textPaint.setColor(Color.WHITE);
            // The selected label is textSize times 15/12.68, about 1.18 times larger.
            textPaint.setTextSize(textSize * 15 / 12.68f);
            float textX = currentX + (itemWidth / 2);
            float textY = startY - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(currentGrade.getLabel(), textX, textY, textPaint);
        }
    }


    // --- 公共方法 ---

    public void setCurrentGrade(int gradeIndex) {
        // Indices outside 0..4 are ignored and keep the current selection, so these setters can
        // never return the view to the unselected -1 state.
        if (gradeIndex >= 0 && gradeIndex < NutriGrade.values().length) {
            // Skipping an unchanged index avoids a redundant redraw.
            if (gradeIndex != currentGradeIndex) {
                currentGradeIndex = gradeIndex;
                invalidate();
            }
        }
    }

    public void setCurrentGrade(NutriGrade grade) {
        if (grade == null) {
            return;
        }
        // The ordinal matches the index because cells are drawn in values() order.
        setCurrentGrade(grade.ordinal());
    }

    public void setCurrentGrade(String grade) {
        if (TextUtils.isEmpty(grade)) {
            return;
        }
        // Stays -1 when no label matches, e.g. "F", and the int overload then ignores it.
        int index = -1;
        NutriGrade[] grades = NutriGrade.values();
        for (int i = 0; i < grades.length; i++) {
            // The comparison ignores case, so "b" selects B at index 1.
            if (grades[i].label.equalsIgnoreCase(grade)) {
                index = i;
                break;
            }
        }
        setCurrentGrade(index);
    }

    // 获取当前等级
    public int getCurrentGrade() {
        // Returns -1 until a valid grade has been set.
        return currentGradeIndex;
    }

    // 获取当前等级枚举
    public NutriGrade getCurrentNutriGrade() {
        // Returns null in the unselected state.
        if (currentGradeIndex >= 0 && currentGradeIndex < NutriGrade.values().length) {
            return NutriGrade.values()[currentGradeIndex];
        }
        return null;
    }

    // 设置文本颜色
    public void setTextColor(int color) {
        // onDraw reapplies textColor to textPaint for each cell, so the new color shows on the
        // next draw.
        if (textColor != color) {
            textColor = color;
            textPaint.setColor(color);
            invalidate();
        }
    }

    // 设置高亮颜色
    public void setHighlightColor(int color) {
        if (highlightColor != color) {
            highlightColor = color;
            highlightPaint.setColor(color);
            invalidate();
        }
    }

    // 设置文本大小
    public void setTextSize(float size) {
        if (textSize != size) {
            textSize = size;
            textPaint.setTextSize(size);
            requestLayout();
            invalidate();
        }
    }

    // 设置圆角半径
    public void setCornerRadius(float radius) {
        // Only the clip path uses the radius, so a redraw is enough without a new layout.
        if (cornerRadius != radius) {
            cornerRadius = radius;
            invalidate();
        }
    }

    // 设置高亮重叠区域
    public void setHighlightOverlap(float overlap) {
        // The overlap enters both measured dimensions, so a new layout pass is requested as well
        // as a redraw.
        if (highlightOverlap != overlap) {
            highlightOverlap = overlap;
            requestLayout();
            invalidate();
        }
    }
}
