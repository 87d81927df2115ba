/*
 * Draws a horizontal bar split into equal-width colored segments, with labels above the inner
 * boundaries and below each segment, a face icon placed where the current value falls among the
 * thresholds, and an optional icon beneath it. Callers pass color resource ids through setColors
 * and the rest through setContent. Each onDraw rebuilds the segment start positions from the
 * measured width, then draws the bar, the text, the face and the bottom icon in that order. In
 * Arabic or Hebrew layouts, colors and labels are read in reverse and icon x positions are
 * mirrored.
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
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.MyAplication;
import com.solbevio.code.util.LanguageUIUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomReportView extends View {

    private int mWidth;
    private int mHeight;
    private Paint paint;
    private Paint whitePaint;
    private Paint textPaint;
    private int calWidth;//减去两端的半圆
    /**
     * Width of one segment in pixels. For example, calWidth 600 with 3 colors gives 200; the
     * division is on ints, so 601 also gives 200.
     */
    float realBetween;
    private int botoomTips;

    /**
     * Truncated to int, so a density of 1.5 scales every dimension below by 1 and 2.75 scales by
     * 2.
     */
    private int density = (int) getResources().getDisplayMetrics().density;
    private static final int LINE_WIDTH = 6;
    private int lineWidth = LINE_WIDTH * density;//线的宽度
    private int radius = lineWidth / 2;
    private static final int WHITE_LINE_LENGTH = 2;
    private int whiteLineLength = WHITE_LINE_LENGTH * density;// 白线长度
    private static final int FACE_WIDTH = 18;
    private int faceWidth = FACE_WIDTH * density;
    private static final int TEXT_SPACE = 15;
    private int textSpace = TEXT_SPACE * density;//文字间距

    private String indexName = "";


    //分割点坐标
    private List<Float> xAxis;
    /**
     * String resource ids, one per segment, resolved with getString in drawText.
     */
    private int[] bottomStr;//下部显示的值
    /**
     * Each entry is drawn at xAxis.get(i + 1), an inner boundary, so there must be fewer entries
     * than colors.
     */
    private String[] topStr;//上部显示的值
    /**
     * Thresholds between segments, expected ascending: calFacePogress stops counting at the first
     * one above the value.
     */
    private float[] standardRange;//标准范围
    private float value;//当前值

    /**
     * Raw resource id of the marker image; zero or below skips drawFace.
     */
    private int face = 0;

    /**
     * Lower and upper bound of the whole bar as numeric strings, parsed with Float.valueOf on
     * every draw.
     */
    private String[] beginningEnd;
    /**
     * Color resource ids, not ARGB values, since each one goes through getResources().getColor.
     */
    private List<Integer> colors;
    /**
     * Measured once in the constructor, so later setTextSize calls do not update it.
     */
    private int textHight;

    public CustomReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        textPaint.setTextSize(13 * density);
        textPaint.setColor(Color.GRAY);
        Rect rect = new Rect();
        textPaint.getTextBounds("偏高", 0, 2, rect);
        textHight = rect.height();
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/sanfranciscotext-regular-webfont.ttf");
        textPaint.setTypeface(tf);
    }


    public void setColors(List<Integer> colors){
        this.colors = colors;
    }
    //设置参数
    public void setContent(String indexName,String[] beginningEnd,String[] topStr,int[] bottomStr,float[] standardRange,float value,int face,int botoomTips){
        this.topStr = topStr;
        this.bottomStr = bottomStr;
        this.standardRange = standardRange;
        this.value = value;
        this.face = face;
        this.beginningEnd = beginningEnd;
        this.indexName = indexName;
        this.botoomTips = botoomTips;
        invalidate();
    }

    public void setTextSize(float size){
        // Size is multiplied by the truncated density, like the other dimensions.
        textPaint.setTextSize(size*density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run before the draws, which all read xAxis and realBetween.
        calXAxis();
        drawColorLine(canvas);
        drawText(canvas);
        drawFace(canvas);
        drawBotoomTriangle(canvas);
    }


    private void drawBotoomTriangle(Canvas canvas) {
        if(botoomTips<=0){
            return;
        }
        Bitmap bitmap = decodeRaw(botoomTips);
        float faceX = LanguageUIUtil.getInstance(MyAplication.context).isArOrIw() ? mWidth-calFacePogress() : calFacePogress();
        // Drawn at natural size with its left edge at faceX - 2*faceWidth + textSpace. At density
        // 2 that is faceX - 42, with its top faceWidth above the view's bottom.
        canvas.drawBitmap(bitmap,faceX - faceWidth*2 + textSpace,mHeight-faceWidth,paint);
    }

    private void drawFace(Canvas canvas){
        if(face<=0)return;
        Bitmap bitmap = decodeRaw(face);
        float faceX;
        if(LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()){
            faceX = mWidth-calFacePogress();
        }else {
            faceX = calFacePogress();
        }
        // A faceWidth square centered on faceX and on the bar's vertical middle; the bitmap is
        // scaled into it.
        RectF bitmapRectF = new RectF(faceX- faceWidth/2.0F, mHeight/2- faceWidth/2.0F,faceX+ faceWidth/2.0F, mHeight/2+ faceWidth/2.0F);
        canvas.drawBitmap(bitmap,null,bitmapRectF,null);
    }

    /**
     * Decodes a raw resource into a bitmap on every call and closes the stream in finally,
     * ignoring close failures.
     */
    private Bitmap decodeRaw(int id) {
        InputStream in = getResources().openRawResource(id);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    //根据当前值所在区间计算横坐标
    private float calFacePogress(){
        float progress;
        // count is how many leading thresholds the value reaches, which picks the segment. With
        // thresholds {18.5, 24} and value 20, count is 1.
        int count = 0;
        for(int i = 0 ; i < standardRange.length ; i ++){
            if(value>= standardRange[i]){
                count ++;
            } else {
                break;
            }
        }
        // Below the first threshold the marker is interpolated from the lower bound across segment
        // 0. At or below that bound it is held half an icon inside the start so it is not clipped.
        if(count == 0){
            if(value <= Float.valueOf(beginningEnd[0])){
                progress = xAxis.get(0)+ faceWidth/2;
            }else {
                progress = xAxis.get(0) + realBetween * (value - Float.valueOf(beginningEnd[0])) / (standardRange[0] - Float.valueOf(beginningEnd[0]));
            }
        } else if(count == standardRange.length){
            if(value >= Float.valueOf(beginningEnd[1])){
                progress = xAxis.get(standardRange.length)+realBetween-faceWidth/2;
            }else {
                progress = xAxis.get(standardRange.length) + realBetween * (value - standardRange[standardRange.length - 1]) / (Float.valueOf(beginningEnd[1]) - standardRange[standardRange.length - 1]);
            }
        }else {
            // Linear within segment count. For the example above with realBetween 200: xAxis[1] +
            // 200*(20-18.5)/(24-18.5), about 54.5 px into segment 1.
            progress = xAxis.get(count) + realBetween * (value - standardRange[count-1]) / (standardRange[count]-standardRange[count-1]);
        }

        return progress;
    }

    private void drawText(Canvas canvas){

        if(topStr!=null) {
            // Positions stay left to right; only the label order flips for right-to-left layouts.
            for (int i = 0; i < topStr.length; i++) {
                String str;
                if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
                    str = topStr[topStr.length - 1 - i];
                } else {
                    str = topStr[i];
                }
                Rect rect = new Rect();
                textPaint.getTextBounds(str, 0, str.length(), rect);
                int textWidth = rect.width();
                // Centered on the inner boundary, with its baseline textSpace above the bar's top
                // edge.
                canvas.drawText(str, xAxis.get(i + 1) - textWidth / 2, mHeight / 2 - lineWidth / 2 - textSpace, textPaint);
            }
        }

        if(bottomStr!=null) {
            for (int i = 0; i < bottomStr.length; i++) {
                String str;
                if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()) {
                    str = getResources().getString(bottomStr[bottomStr.length - 1 - i]);
                } else {
                    str = getResources().getString(bottomStr[i]);
                }
                Rect rect = new Rect();
                textPaint.getTextBounds(str, 0, str.length(), rect);
                int textWidth = rect.width();

                // Centered in segment i, with its baseline textSpace plus half the text height
                // below the bar's bottom edge.
                canvas.drawText(str, xAxis.get(i) + realBetween / 2 - textWidth / 2, mHeight / 2 + lineWidth / 2 + textSpace+textHight/2, textPaint);
            }
        }
    }

    public void drawColorLine(Canvas canvas){
        if(colors==null||colors.size()==0)return;
        // Each segment is a line of stroke lineWidth from its start to its start plus realBetween.
        for(int i = 0 ; i < colors.size() ; i ++){
            int color;
            if(LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()){
                color = colors.get(colors.size() - 1- i);
            }else {
                color = colors.get(i);
            }
            paint.setColor(getResources().getColor(color));
            canvas.drawLine(xAxis.get(i),mHeight/2,xAxis.get(i)+realBetween,mHeight/2,paint);
        }

        // Covers each inner boundary with a white gap of whiteLineLength.
        for(int i = 0 ; i < colors.size()-1 ; i ++){
            canvas.drawLine(xAxis.get(i+1)-whiteLineLength/2,mHeight/2,xAxis.get(i+1)+whiteLineLength/2,mHeight/2,whitePaint);
        }

        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()){
            paint.setColor(getResources().getColor(colors.get(colors.size()-1)));
        }else {
            paint.setColor(getResources().getColor(colors.get(0)));
        }

        // Circles of the half-width at both ends give rounded caps. Their colors are swapped for
        // right-to-left layouts to match the reversed segments.
        canvas.drawCircle(xAxis.get(0),mHeight/2,radius,paint);

        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()){
            paint.setColor(getResources().getColor(colors.get(0)));
        }else {
            paint.setColor(getResources().getColor(colors.get(colors.size()-1)));
        }
        canvas.drawCircle(xAxis.get(xAxis.size()-1)+realBetween,mHeight/2,radius,paint);
    }


    public void calXAxis(){
        if(colors==null||colors.size()==0)return;
        // Insets the bar by radius on each side so the end circles fit inside the view.
        calWidth = mWidth-2*radius;
        xAxis = new ArrayList<>();
        realBetween = calWidth/colors.size();
        for(int i = 0 ; i < colors.size(); i ++){
            xAxis.add(radius+i*realBetween);
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The measure mode is ignored, so the view takes the spec sizes for both width and height.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //重新设置宽高
        setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                heightSize);
        // Cached here because every drawing method reads mWidth and mHeight.
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

}
