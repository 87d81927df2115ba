/*
 * Paints a TextView's text with a linear gradient by installing a LinearGradient shader on the
 * view's own text paint. Colors and direction come from XML attributes or the setters. The shader
 * is built from the current view size, so it is first created in onSizeChanged and rebuilt by each
 * setter only once the view has a size. Transparent doubles as the unset value: a transparent mid
 * color means a two-color gradient, and a transparent start or end color stops onSizeChanged from
 * installing a shader.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solbevio.code.R;

/**
 * 渐变颜色文字TextView
 */
public class GradientTextView extends TextView {

    // 渐变颜色定义
    private int startColor = Color.TRANSPARENT;
    private int endColor = Color.TRANSPARENT;
    /**
     * When not transparent, this color sits at the halfway point of a three-color gradient.
     */
    private int midColor = Color.TRANSPARENT;

    // 渐变方向
    public enum Direction {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }
    /**
     * Holds 0 to 3, matching the Direction ordinals and the cases in applyGradientShader; the XML
     * attribute stores the same integers.
     */
    private int direction = 0; // 默认左到右

    /**
     * Without attributes all colors stay transparent, so the text shows no gradient until
     * setGradientColors is called.
     */
    public GradientTextView(Context context) {
        super(context);
        init(null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradientTextView);
            startColor = typedArray.getColor(R.styleable.GradientTextView_gradient_startColor, Color.TRANSPARENT);
            endColor = typedArray.getColor(R.styleable.GradientTextView_gradient_endColor, Color.TRANSPARENT);
            midColor = typedArray.getColor(R.styleable.GradientTextView_gradient_midColor, Color.TRANSPARENT);
            direction = typedArray.getInt(R.styleable.GradientTextView_gradient_direction, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is first known here; this is where the initial shader gets its real endpoints.
        if (w > 0 && h > 0 && startColor != Color.TRANSPARENT && endColor != Color.TRANSPARENT) {
            applyGradientShader(w, h);
        }
    }

    /**
     * The gradient runs across the whole view, not just the text, so with padding or short text
     * only part of the color range falls on the glyphs. Example: direction 1 and width 200 give a
     * gradient from (200, 0) to (0, 0).
     */
    private void applyGradientShader(int width, int height) {
        // 计算渐变起始点和结束点
        float startX = 0, startY = 0, endX = 0, endY = 0;

        switch (direction) {
            case 0: endX = width; // 左到右
                break;
            case 1: startX = width; // 右到左
                break;
            case 2: endY = height; // 上到下
                break;
            case 3: startY = height; // 下到上
                break;
        }

        // 创建渐变shader
        if (midColor != Color.TRANSPARENT) {
            // 三色渐变
            int[] colors = {startColor, midColor, endColor};
            float[] positions = {0f, 0.5f, 1f};
            // CLAMP keeps the end colors beyond the gradient's endpoints.
            Shader shader = new LinearGradient(startX, startY, endX, endY, colors, positions, Shader.TileMode.CLAMP);
            getPaint().setShader(shader);
        } else {
            // 双色渐变
            Shader shader = new LinearGradient(startX, startY, endX, endY, startColor, endColor, Shader.TileMode.CLAMP);
            getPaint().setShader(shader);
        }

        // Setting a shader on the paint does not redraw by itself, so invalidate makes the new
        // gradient visible.
        invalidate();
    }

    /**
     * 设置渐变颜色
     * @param start 起始颜色
     * @param end 结束颜色
     */
    public void setGradientColors(int start, int end) {
        this.startColor = start;
        this.endColor = end;
        // Clearing the mid color switches applyGradientShader back to the two-color branch.
        this.midColor = Color.TRANSPARENT;
        // Before layout the width is 0, so the shader is left for onSizeChanged to build; unlike
        // onSizeChanged, this path does not check for transparent colors.
        if (getWidth() > 0 && getHeight() > 0) {
            applyGradientShader(getWidth(), getHeight());
        }
    }

    /**
     * 设置三色渐变
     * @param start 起始颜色
     * @param mid 中间颜色
     * @param end 结束颜色
     */
    public void setGradientColors(int start, int mid, int end) {
        this.startColor = start;
        this.midColor = mid;
        this.endColor = end;
        if (getWidth() > 0 && getHeight() > 0) {
            applyGradientShader(getWidth(), getHeight());
        }
    }

    /**
     * 设置渐变方向
     * @param direction 方向
     */
    public void setGradientDirection(Direction direction) {
        // Ordinal values line up with the switch cases 0 to 3 in applyGradientShader; a null
        // direction throws here.
        this.direction = direction.ordinal();
        if (getWidth() > 0 && getHeight() > 0) {
            applyGradientShader(getWidth(), getHeight());
        }
    }
}
