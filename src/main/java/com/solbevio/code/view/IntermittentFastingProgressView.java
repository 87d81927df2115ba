/*
 * Draws a ring-shaped fasting progress dial. It shows a grey full circle, an optional inner ring
 * with 20 ticks, a progress arc in the progress colour up to the fat-burn mark, and a
 * sweep-gradient arc past that mark, plus a start icon at the top and a fat-burn icon at the mark.
 * Callers set values with setPercent and the size and colour setters, and each of these calls
 * invalidate. onDraw then recomputes all geometry from the current view size, padding, bar width
 * and icon size. Progress values are percentages of the full circle, so 25 means a quarter turn
 * clockwise from the top. The five bitmaps are decoded once in init, and only the outline one is
 * ever replaced.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.R;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ViewUtil;

public class IntermittentFastingProgressView extends View {
    /**
     * Shared by every ring, tick, arc and the white disc. onDraw resets its shader, style, width,
     * cap and colour before each use, because each step leaves them changed for the next.
     */
    private Paint mPant;
    private Paint mBitmapPaint;
    private int mBackagroundColor=0xffECECF2;
    private int mProgressColorColor=0xff7886FF;
    private int mBurnStartColor=0xffffaa13;
    private int mBurnEndColor=0xffff0014;

    private boolean mShowInnerRuler; //Whether to display small scale

    /**
     * Stroke width in pixels of the ring and arcs; the tick width is a quarter of it, and init
     * derives the icon size from it.
     */
    private float mWidth;
    /**
     * Edge length in pixels that every icon bitmap is scaled to. init makes it 2.8333 times the
     * bar width, so a 12 px bar gives a 34 px icon.
     */
    private float mIconSize;
    /**
     * Current progress as a percentage of the full circle; it is not clamped here.
     */
    private float mProgress=0f;
    /**
     * Percentage at which the fat-burn stage begins. It sets where the plain arc stops, where the
     * gradient starts and where the fat-burn icon sits.
     */
    private float mBurnStartProgress=0;
    private Bitmap mStartNorImg;
    private Bitmap mStartSelOutLineImg;//焦点图标外框
    private Bitmap mStartSelInnerImg;//焦点图标内框
    private Bitmap mBurnImgNor;
    private Bitmap mBurnSelImg;

    public IntermittentFastingProgressView(Context context) {
        this(context,null);
    }

    public IntermittentFastingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IntermittentFastingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Recolours the outline bitmap through BitmapUtils.replaceBitmapColor and keeps the result. An
     * equal colour returns early, so the bitmap is not processed again on a repeated call.
     */
    public void setProgressColor(int color){
        if(color!=mProgressColorColor) {
            mProgressColorColor = color;
            mStartSelOutLineImg= BitmapUtils.replaceBitmapColor(mStartSelOutLineImg,color);
            invalidate();
        }
    }

    private void init(AttributeSet attrs) {
        mPant=new Paint();
        mPant.setAntiAlias(true);
        mBitmapPaint=new Paint();
        mBitmapPaint.setAntiAlias(true);
        // The default bar width is whatever ViewUtil.dip2px returns for 12. The icon size is
        // computed from it only here, so a later setBarSize leaves the icon size unchanged.
        mWidth= ViewUtil.dip2px(getContext(),12f);
        mIconSize=mWidth*2.8333333f;
        Resources resources=getResources();
        mStartNorImg=BitmapFactory.decodeResource(resources, R.mipmap.intermittent_fasting_start_time_nor_icon);
        mStartSelOutLineImg=BitmapFactory.decodeResource(resources, R.mipmap.intermittent_fasting_start_time_icon);
        mStartSelInnerImg=BitmapFactory.decodeResource(resources, R.mipmap.intermittent_fasting_start_time_inner_icon);
        mBurnImgNor=BitmapFactory.decodeResource(resources, R.mipmap.fat_burn_large_icon_nor);
        mBurnSelImg=BitmapFactory.decodeResource(resources, R.mipmap.fat_burn_large_icon_sel);

    }
    /**
     * Both arguments are percentages of the circle. For 60 and 40, the arc shows 144 degrees in
     * the progress colour followed by 72 degrees of gradient.
     */
    public void setPercent(float percent,float cutPercent) {
        mProgress=percent;
        mBurnStartProgress=cutPercent;
        invalidate();
    }

    public void setBarSize(float barSize){
        mWidth=barSize;
        invalidate();
    }

    public void setIconSize(float iconSize){
        mIconSize=iconSize;
        invalidate();
    }

    public void setShowInnerRuler(boolean show){
        mShowInnerRuler=show;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Calculate drawing parameters
        float startX=getPaddingStart();
        float endX=getWidth()-getPaddingEnd();
        float startY=getPaddingTop();
        float endY=getHeight()-getPaddingBottom();
        float centerX=(startX+endX)/2f;
        float centerY=(startY+endY)/2f;
        float iconSize=mIconSize;
        float imgRadius=iconSize/2;
        // The ring is inset by half the bar or half an icon, whichever is larger, so icons centred
        // on it stay inside the padding. For example, 300x300 with no padding, a 36 px bar and 102
        // px icons gives 150 - 51 = 99.
        float radius=Math.min((endX-startX),(endY-startY))/2f;
        float processRadius=radius-(Math.max(mWidth/2f, imgRadius));//Progress bar radius
        RectF rectF=new RectF(centerX-processRadius,centerY-processRadius,centerX+processRadius,centerY+processRadius);

        //Draw background
        mPant.setShader(null);
        // The shader is cleared just above because the gradient from the previous onDraw would
        // otherwise still sit on the shared paint and tint the grey ring.
        mPant.setStyle(Paint.Style.STROKE);
        mPant.setStrokeWidth(mWidth);
        mPant.setStrokeCap(Paint.Cap.ROUND);
        mPant.setColor(mBackagroundColor);
        // The save is taken before the -90 degree rotation so that restoreToCount at the end
        // undoes it. After rotating, angle 0 points to the top and positive angles run clockwise.
        int saveId=canvas.save();
        canvas.rotate(-90f,centerX,centerY);
        canvas.drawArc(rectF,0,360,false,mPant);

        //小刻度
        if(mShowInnerRuler){
            // The inner ring sits one bar width inside the main ring and is stroked at a quarter
            // of the bar width.
            float smallScaleRadius=processRadius-mWidth;
            mPant.setStrokeWidth(mWidth/4f);
            mPant.setColor(mBackagroundColor);
            RectF rectF1=new RectF(centerX-smallScaleRadius,centerY-smallScaleRadius,centerX+smallScaleRadius,centerY+smallScaleRadius);
            canvas.drawArc(rectF1,0,360,false,mPant);

            float startHor=centerX;
            float startVer=centerY;
            // Ticks run from endVer out to endHor, 0.8 and about 1.13 bar widths inside the inner
            // ring. Both are clamped at 0, so in small views the ticks collapse toward the centre
            // instead of crossing it.
            float radiusHor=smallScaleRadius-(0.8f*mWidth);
            float endHor=Math.max(0,radiusHor);
            float radiusVer=endHor-(mWidth/3f);
            float endVer=Math.max(0,radiusVer);
            float scaleNum=20f;
            float arc=360f;
            // BUTT gives the ticks flat ends; the progress step sets ROUND again before drawing
            // arcs.
            mPant.setStrokeCap(Paint.Cap.BUTT);
            // 20 ticks, one every 18 degrees. start is i times 18 degrees in radians, so tick 5
            // lies at pi/2, a quarter turn clockwise from the top.
            for (int i = 0; i < scaleNum; i++) {
                double start=i*(arc/scaleNum)/360f*2*Math.PI;
                canvas.drawLine((float) (startHor+endVer*Math.cos(start)),(float) (startVer+endVer*Math.sin(start)),(float) (startHor+(endHor*Math.cos(start))),(float) (startVer+endHor*Math.sin(start)),mPant);
            }
        }

        //Draw progress bar
        if(mProgress>0){
            mPant.setStrokeWidth(mWidth);
            mPant.setStrokeCap(Paint.Cap.ROUND);
            mPant.setColor(mProgressColorColor);
            // The plain arc stops at the fat-burn mark even when progress is past it; 60 and 40
            // give 360*40/100 = 144 degrees.
            float angle=360*(Math.min(mProgress,mBurnStartProgress))/100f;
            canvas.drawArc(rectF,0,angle,false,mPant);

            //Draw the fat burning stage bar
            if(mProgress>mBurnStartProgress){
                int[] colors=new int[]{mBurnStartColor,mBurnEndColor};
                // SweepGradient stops are fractions of a full turn starting at angle 0, which is
                // the top in the rotated canvas. The start colour therefore holds up to the mark
                // and fades to the end colour back at the top, and Math.min keeps the stop within
                // 1.
                float positions[]=new float[]{Math.min(1,mBurnStartProgress/100f),1};//gradient stop positions
                SweepGradient sweepGradient=new SweepGradient(centerX,centerY,colors,positions);
                mPant.setShader(sweepGradient);
                float startAngel=angle;
                // This value is passed to drawArc as the sweep length: 60 and 40 give 72 degrees,
                // running from 144 to 216.
                float endAngel=360*(mProgress-mBurnStartProgress)/100f;
                canvas.drawArc(rectF,startAngel,endAngel,false,mPant);
            }
        }

        //Draw icon
        float startAngle=0;//0 degrees is the Cartesian diagram, which is 0 degrees on the right. The progress bar starts from 0. The icon should be rotated to 90 degrees and the progress bar will be drawn from 0.
        // Angle 0 in the rotated canvas, so the start icon sits at the top of the ring.
        float xIndex= (float) (centerX+processRadius*Math.cos(startAngle));
        float yIndex= (float) (centerY+processRadius*Math.sin(startAngle));
        if(mProgress<=0){
            // Each icon matrix scales the bitmap to iconSize and moves its corner so its centre
            // lands on the point. It then turns the bitmap 90 degrees about that point to cancel
            // the canvas rotation and keep it upright.
            Matrix matrix=new Matrix();
            float scaleX=iconSize/mStartNorImg.getWidth();
            float scaleY=iconSize/mStartNorImg.getHeight();
            matrix.setScale(scaleX,scaleY);
            matrix.postTranslate(xIndex-imgRadius,yIndex-imgRadius);
            matrix.postRotate(90,xIndex,yIndex);
            canvas.drawBitmap(mStartNorImg,matrix,mBitmapPaint);
        }else {
            mPant.setShader(null);
            mPant.setStyle(Paint.Style.FILL);
            mPant.setStrokeWidth(0);
            mPant.setColor(0xffFFFFFF);
            // The white disc is 2 px smaller in radius than the icon, so its edge stays under the
            // outline bitmap drawn last.
            int overlap=2;
            canvas.drawCircle(xIndex,yIndex,imgRadius-overlap,mPant);

            //Draw the inner icon first, then the outline on top of it
            Matrix matrix=new Matrix();
            // The inner image is 70% of the icon size and centred on the same point.
            float size=iconSize*0.7f;
            float scaleX=size/mStartSelInnerImg.getWidth();
            float scaleY=size/mStartSelInnerImg.getHeight();
            matrix.setScale(scaleX,scaleY);
            matrix.postTranslate(xIndex-(size/2),yIndex-(size/2));
            matrix.postRotate(90,xIndex,yIndex);
            canvas.drawBitmap(mStartSelInnerImg,matrix,mBitmapPaint);

            Matrix matrix2=new Matrix();
            float scaleX2=iconSize/mStartSelOutLineImg.getWidth();
            float scaleY2=iconSize/mStartSelOutLineImg.getHeight();
            matrix2.setScale(scaleX2,scaleY2);
            matrix2.postTranslate(xIndex-imgRadius,yIndex-imgRadius);
            matrix2.postRotate(90,xIndex,yIndex);
            canvas.drawBitmap(mStartSelOutLineImg,matrix2,mBitmapPaint);
        }

        //Draw the fat burning stage icon
        float fatBurnX= (float) (centerX+processRadius*Math.cos(mBurnStartProgress/100f*2*Math.PI));
        float fatBurnY= (float) (centerY+processRadius*Math.sin(mBurnStartProgress/100f*2*Math.PI));
        // A mark above 100 lies beyond one full turn, so no fat-burn icon is drawn.
        if(mBurnStartProgress<=100){
            if(mProgress<mBurnStartProgress){//progress bar has not yet reached the "fat burning phase" progress
                Matrix matrix=new Matrix();
                float scaleX=iconSize/mBurnImgNor.getWidth();
                float scaleY=iconSize/mBurnImgNor.getHeight();
                matrix.setScale(scaleX,scaleY);
                matrix.postTranslate(fatBurnX-imgRadius,fatBurnY-imgRadius);
                matrix.postRotate(90,fatBurnX,fatBurnY);
                canvas.drawBitmap(mBurnImgNor,matrix,mBitmapPaint);
            }else{//Progress bar has reached the "fat burning phase" progress
                Matrix matrix=new Matrix();
                float scaleX=iconSize/mBurnSelImg.getWidth();
                float scaleY=iconSize/mBurnSelImg.getHeight();
                matrix.setScale(scaleX,scaleY);
                matrix.postTranslate(fatBurnX-imgRadius,fatBurnY-imgRadius);
                matrix.postRotate(90,fatBurnX,fatBurnY);
                canvas.drawBitmap(mBurnSelImg,matrix,mBitmapPaint);
            }
        }

        // Returns to the state saved before the rotation, so drawing after onDraw is not rotated.
        canvas.restoreToCount(saveId);
    }

    /**
     * Returns the cutPercent last passed to setPercent, or 0 before any call.
     */
    public float getBurnPercent() {
        return mBurnStartProgress;
    }
}
