/*
 * Draws a horizontal bar split into equal colored segments, labels above its inner boundaries and
 * below each segment, and a face marker (plus an optional tip bitmap) placed where a value falls
 * along the bar. Callers supply colors with setColors, and the thresholds, labels, value and
 * drawable ids with setContent. onMeasure records the size, and every onDraw first rebuilds the
 * segment start positions and the shared segment width in calXAxis, which the line, text, face and
 * tip drawing all read. The marker position comes from finding the segment whose thresholds
 * bracket the value and interpolating linearly inside it. When LanguageUIUtil reports isArOrIw,
 * colors and labels are drawn in reverse order and the face x is mirrored.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.MyAplication;
import com.solbevio.code.pregnant.PregnantModeManager;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.ViewUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomReportViewForPlanWeight extends View {
    /**
     * Each entry is either a color resource id or, when negative, an ARGB color used as is; one
     * bar segment is drawn per entry.
     */
    private List<Integer> colors;
    private float value;
    private int lineWidth;
    private int whiteLineLength;
    private Paint paint;
    private int radius;
    /**
     * Left x of each segment, rebuilt on every draw; index i is where segment i starts.
     */
    private List<Float> xAxis;
    private int mHeight;
    private int calWidth;
    /**
     * Display density truncated to an int, so 2.75 becomes 2 and every dp-based size below scales
     * by that whole number.
     */
    private int density;
    private String[] topStr;
    private int[] bottomStr;
    /**
     * Two numeric strings giving the value at the left and right ends of the bar; they are parsed
     * with Float.valueOf on every position calculation.
     */
    private String[] beginningEnd;
    /**
     * Ascending thresholds between segments; with n thresholds the bar is expected to have n + 1
     * colors, so that every level returned by getLevel has a segment in xAxis.
     */
    private float[] standardRange;
    /**
     * Raw resource id of the marker bitmap; zero or less disables the marker.
     */
    private int face;
    private Paint textPaint;
    private int textHight;
    private int faceWidth;
    private int faceHeight;
    private Paint whitePaint;
    /**
     * Raw resource id of the tip bitmap drawn under the marker; zero or less skips it.
     */
    private int botoomTips;
    private int textSpace;
    private int mWidth;
    private String indexName = "";

    private static final String WEIGHT_INDEX = "Weight";
    private static final String CORPULENT_INDEX = "Corpulent";
    private static final String BIM_INDEX = "BMI";
    private static final String VISCERA_INDEX = "Viscera";
    private static final String PROTEIN_INDEX = "Protein";
    private static final String BONE_INDEX = "Bone";
    private static final String METABOLISM_INDEX = "Metabolism";

    private static final int LINE_WIDTH = 6;
    private static final int WHITE_LINE_LENGTH = 2;
    private static final int FACE_WIDTH = 18;
    private static final int FACE_HEIGHT = 11;
    private static final int TEXT_SPACE = 15;

    public CustomReportViewForPlanWeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts the dp constants to pixels once; at density 3, lineWidth is 18 px and the
        // end-cap radius is 9.
        density = (int) getResources().getDisplayMetrics().density;
        whiteLineLength = density * WHITE_LINE_LENGTH;
        faceWidth = density * FACE_WIDTH;
        faceHeight = density * FACE_HEIGHT;
        textSpace = density * TEXT_SPACE;
        lineWidth = density * LINE_WIDTH;
        radius = lineWidth / 2;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setStrokeWidth(lineWidth);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(density * 13);
        textPaint.setColor(Color.GRAY);
        Rect rect = new Rect();
        // Text height is measured once from a fixed two-character sample at the initial size, so
        // later setTextSize calls do not update textHight.
        textPaint.getTextBounds("偏高", 0, 2, rect);
        textHight = rect.height();

        // The typeface is applied after the height measurement, so textHight reflects the default
        // typeface rather than this one.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/sanfranciscotext-regular-webfont.ttf");
        textPaint.setTypeface(typeface);
    }

    /**
     * Stores the list without requesting a redraw; the new colors take effect on the next onDraw.
     */
    public void setColors(List<Integer> clrs) {
        this.colors = clrs;
    }

    /**
     * Replaces all drawing inputs at once and requests a redraw; a tips or face id of zero or less
     * suppresses that bitmap.
     */
    public void setContent(String indexName, String[] beginningEnd, String[] top,
                           int[] bottom, float[] range, float value, int face, int tips) {
        this.topStr = top;
        this.bottomStr = bottom;
        this.standardRange = range;
        this.value = value;
        this.face = face;
        this.beginningEnd = beginningEnd;
        this.indexName = indexName;
        this.botoomTips = tips;
        invalidate();
    }

    /**
     * The size is multiplied by the integer density, the same scaling the constructor uses for the
     * initial 13.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(density * size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // calXAxis must run first because every later step reads xAxis and realBetween; the bar is
        // drawn before the text and face so those sit on top of it.
        calXAxis();
        drawColorLine(canvas);
        drawText(canvas);
        drawFace(canvas);
        drawBotoomTriangle(canvas);
    }

    /**
     * 绘制底部箭头
     */
    private void drawBotoomTriangle(Canvas canvas) {
        if (botoomTips <= 0) {
            return;
        }

        InputStream tipsIn = getResources().openRawResource(botoomTips);
        Bitmap tipsB;
        try {
            tipsB = BitmapFactory.decodeStream(tipsIn);
        } finally {
            closeQuietly(tipsIn);
        }

        float tProgress = calFacePogress();
        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
            tProgress = mWidth - tProgress;
        }
        // The tip's left edge is the marker x minus two face widths plus textSpace, and its top is
        // one face width above the bottom of the view.
        canvas.drawBitmap(tipsB, tProgress - faceWidth * 2 + textSpace, mHeight - faceWidth, paint);
    }

    private void drawFace(Canvas canvas) {
        if (face <= 0) {
            return;
        }
        float cx;
        // Mirrors the marker for isArOrIw so it lines up with the reversed segment order.
        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
            cx = mWidth - calFacePogress();
        } else cx = calFacePogress();

        // In pregnant mode a white disc with a ring is drawn behind the face; the ring uses the
        // theme color only when the value is at level 1, and gray otherwise.
        if (!TextUtils.isEmpty(indexName) && indexName.equals("pregnant")) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FFFFFF"));
            //绘制内部实心圆形
            canvas.drawCircle(cx, mHeight / 2f, faceWidth / 2.1f, paint);
            if (getLevel() == 1)
                paint.setColor(PregnantModeManager.getCurThemeColor());
            else paint.setColor(Color.parseColor("#FFE6E6E6"));
            paint.setStyle(Paint.Style.STROKE);//空心
            paint.setStrokeWidth(ViewUtil.dip2px(getContext(), 1.8f));
            canvas.drawCircle(cx, mHeight / 2f, faceWidth / 2.1f, paint);
        }


        InputStream faceIn = getResources().openRawResource(this.face);
        Bitmap face;
        try {
            face = BitmapFactory.decodeStream(faceIn);
        } finally {
            closeQuietly(faceIn);
        }
        // The face box is faceWidth by faceHeight, centered on cx and shifted up from the bar's
        // center line by ViewUtil.dip2px(15f).
        RectF faceRect = new RectF(cx - faceWidth / 2f, mHeight / 2 - faceHeight / 2f - ViewUtil.dip2px(15f),
                cx + faceWidth / 2f, mHeight / 2 + faceHeight / 2f - ViewUtil.dip2px(15f));
        canvas.drawBitmap(face, null, faceRect, null);
    }

    /**
     * Counts how many thresholds the value reaches; with range {18.5, 24}, 17 gives 0, 20 gives 1
     * and 24 gives 2, because equality moves up a level.
     */
    private int getLevel() {
        int i = 0;
        int level = 0;
        for (i = 0; i < standardRange.length; i++) {
            if (value < standardRange[i]) {
                return level;
            }
            level++;
        }
        return level;
    }

    /**
     * Maps the value to an x inside the segment chosen by getLevel by linear interpolation between
     * that segment's bounds; e.g. xAxis[1] = 254, width 245, range {18.5, 24} and value 20 give
     * 254 + 245 * 1.5 / 5.5 ≈ 320.8.
     */
    private float calFacePogress() {
        float pogress;
        int i;
        int level = getLevel();
        if (level == 0) {
            // Below the first threshold the left bound is beginningEnd[0]; values at or below it
            // are clamped to half a face width inside the bar start.
            if (value <= Float.valueOf(beginningEnd[0]))
                return xAxis.get(0) + faceWidth / 2;
            pogress = xAxis.get(0) + getRealBetween(0) * (value - Float.valueOf(beginningEnd[0])) /
                    (standardRange[0] - Float.valueOf(beginningEnd[0]));
        } else if (level == standardRange.length) {
            // Above the last threshold the right bound is beginningEnd[1], with the same half-face
            // clamp at the bar end.
            if (value >= Float.valueOf(beginningEnd[1]))
                return xAxis.get(standardRange.length) + getRealBetween(standardRange.length) - faceWidth / 2;
            pogress = xAxis.get(standardRange.length)
                    + getRealBetween(standardRange.length) *
                    (value - standardRange[standardRange.length - 1]) /
                            (Float.valueOf(beginningEnd[1]) - standardRange[standardRange.length - 1]);
        } else {
            pogress = xAxis.get(level)
                    + getRealBetween(level) * (value - standardRange[level - 1]) /
                    (standardRange[level] - standardRange[level - 1]);
        }
        return pogress;
    }

    /**
     * Every segment has the same width, so pos does not affect the result.
     */
    private float getRealBetween(int pos) {
        return realBetween;
    }

    float realBetween;

    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }


    private void drawText(Canvas canvas) {
        if (topStr != null) {
            // Top labels are centered on the inner boundaries xAxis[i + 1], so topStr can hold at
            // most colors.size() - 1 entries; each baseline sits textSpace above the line's top
            // edge.
            for (int i = 0; i < topStr.length; i++) {
                String text = null;
                if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
                    text = topStr[topStr.length - 1 - i];
                } else text = topStr[i];

                Rect rect = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), rect);
                int width = rect.width();
                canvas.drawText(text, xAxis.get(i + 1) - width / 2,
                        mHeight / 2 - lineWidth / 2 - textSpace, textPaint);
            }
        }

        if (bottomStr != null) {
            for (int i = 0; i < bottomStr.length; i++) {
                // Bottom entries are string resource ids, and an id of zero or less leaves its
                // segment unlabeled; each label is centered in its segment below the line.
                int pos = LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()
                        ? bottomStr.length - 1 - i : i;
                if (bottomStr[pos] > 0) {
                    String text = null;
                    if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
                        text = getResources().getString(bottomStr[bottomStr.length - 1 - i]);
                    } else text = getResources().getString(bottomStr[i]);

                    Rect rect = new Rect();
                    textPaint.getTextBounds(text, 0, text.length(), rect);
                    int width = rect.width();
                    canvas.drawText(text,
                            xAxis.get(i) + getRealBetween(i) / 2 - width / 2,
                            mHeight / 2 + lineWidth / 2 + textSpace + textHight / 2, textPaint);
                }
            }
        }
    }

    public void drawColorLine(Canvas canvas) {
        if (colors == null || colors.size() == 0) return;
        for (int i = 0; i < colors.size(); i++) {
            int betweenColor = 0;
            if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
                betweenColor = colors.get(colors.size() - 1 - i);
            } else betweenColor = colors.get(i);

            // Negative values are used directly as colors, and all others are resolved as color
            // resources.
            paint.setColor(betweenColor < 0 ? betweenColor : getResources().getColor(betweenColor));
            canvas.drawLine(xAxis.get(i), mHeight / 2,
                    xAxis.get(i) + getRealBetween(i), mHeight / 2, paint);

        }

        // Short white strokes of whiteLineLength cover each inner boundary to separate neighboring
        // segments.
        for (int i = 0; i < colors.size() - 1; i++) {
            canvas.drawLine(xAxis.get(i + 1) - whiteLineLength / 2, mHeight / 2,
                    xAxis.get(i + 1) + whiteLineLength / 2, mHeight / 2, whitePaint);
        }

        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
            paint.setColor(colors.get(colors.size() - 1) < 0 ? colors.get(colors.size() - 1) : getResources().getColor(colors.get(colors.size() - 1)));
        } else
            paint.setColor(colors.get(0) < 0 ? colors.get(0) : getResources().getColor(colors.get(0)));
        // Round caps at both ends, each in the color of the segment it touches, give the bar
        // rounded ends of radius lineWidth / 2.
        canvas.drawCircle(xAxis.get(0), mHeight / 2, radius, paint);

        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
            paint.setColor(colors.get(0) < 0 ? colors.get(0) : getResources().getColor(colors.get(0)));
        } else
            paint.setColor(colors.get(colors.size() - 1) < 0 ? colors.get(colors.size() - 1) : getResources().getColor(colors.get(colors.size() - 1)));
        canvas.drawCircle(xAxis.get(xAxis.size() - 1) + getRealBetween(xAxis.size() - 1), mHeight / 2,
                radius, paint);
    }

    public void calXAxis() {
        if (colors == null || colors.size() == 0) return;
        xAxis = new ArrayList<Float>();
        // The usable width leaves room for a cap at each end, and the division by colors.size() is
        // integer; e.g. mWidth 1000, radius 9 and 4 colors give calWidth 982, a segment width of
        // 245, and starts at 9, 254, 499 and 744.
        calWidth = mWidth - radius * 2;
        realBetween = calWidth / colors.size();
        for (int i = 0; i < colors.size(); i++) {
            xAxis.add(radius + i * getRealBetween(i));
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken as is, whatever the measure mode; mWidth and mHeight then feed
        // all drawing.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }
}
