package com.solbevio.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;

import com.solbevio.code.R;

/**
 * TextView whose text comes from the localText attribute when inflated from XML.
 */
public class MTextView extends TextView {


    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads localText. If the attribute is absent, the text ends up
        // empty even if android:text was given.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MTextView);
        String textValue = array.getString(R.styleable.MTextView_localText);
        setText(textValue);
        array.recycle();
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colours of the text gradient; null draws the text in its plain colour. */
    private int[] gradientColors;

    /**
     * Draws the text with a left-to-right LinearGradient through the given colours (one colour
     * gives a plain fill in that colour). The shader is sized to the view on each layout.
     */
    public void setGradientColors(int... colors) {
        if (colors == null || colors.length == 0) {
            gradientColors = null;
        } else if (colors.length == 1) {
            gradientColors = new int[]{colors[0], colors[0]};
        } else {
            gradientColors = Arrays.copyOf(colors, colors.length);
        }
        applyGradient(getWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    private void applyGradient(int width) {
        if (gradientColors == null) {
            getPaint().setShader(null);
            return;
        }
        float end = width > 0 ? width : Math.max(1f, getPaint().measureText(String.valueOf(getText())));
        getPaint().setShader(new LinearGradient(0, 0, end, 0, gradientColors, null,
                Shader.TileMode.CLAMP));
    }

}
