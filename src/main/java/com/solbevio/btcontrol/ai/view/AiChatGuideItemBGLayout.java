/*
 * Draws a rounded card behind its children: a vertical gradient fill with a white outline, whose
 * top edge dips into a smooth notch at the horizontal centre. dispatchDraw paints this shape first
 * and then lets LinearLayout draw the children on top. The shape is rebuilt from the current width
 * and height on every draw. All sizes are fixed in dp by init at construction and converted to
 * pixels.
 */
package com.solbevio.btcontrol.ai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solbevio.code.util.ViewUtil;

public class AiChatGuideItemBGLayout extends LinearLayout {

    private Paint mPaint;
    /**
     * Radius of the four rounded corners, 16dp.
     */
    private float mCornerRadius;
    /**
     * Outline stroke width, 2dp. The whole shape is inset by this amount so the centred stroke
     * stays inside the view bounds.
     */
    private float mBorderWitdh;
    /**
     * Depth of the top notch, 24dp, from the inset top edge to its lowest point.
     */
    private float mTopCurveHeight;
    /**
     * Horizontal span of the notch, 96dp, before clamping.
     */
    private float mTopCurveWidth;

    public AiChatGuideItemBGLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mCornerRadius = ViewUtil.dip2px(getContext(), 16f);
        mBorderWitdh = ViewUtil.dip2px(getContext(), 2f);
        mTopCurveHeight = ViewUtil.dip2px(getContext(), 24f);
        mTopCurveWidth = ViewUtil.dip2px(getContext(), 96f);
    }

    public AiChatGuideItemBGLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AiChatGuideItemBGLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AiChatGuideItemBGLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawCustomBg(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawCustomBg(Canvas canvas) {
        float width=getWidth();
        float height=getHeight();
        int[] colors={0xFFCAE9FF,0xFFD2D6FF};
        // Clamps the notch so it stays above the bottom inset and clear of the corner arcs. At
        // density 2.5, with a 200px-wide view: min(240, 200-80-10) = 110px.
        float topCurveHeight= Math.min(mTopCurveHeight,height-2*mBorderWitdh);
        float topCurveWidth=Math.min(mTopCurveWidth,width-2*mCornerRadius-2*mBorderWitdh);
        // Lowest point of the notch, where the path starts and ends.
        PointF centerP=new PointF(width/2f,topCurveHeight+mBorderWitdh);
        float leftRightControlPTempX=topCurveWidth/2f;
        // Each end of the notch lies half its width from the centre. Its two control points lie a
        // quarter width out, one at the notch bottom and one at the top edge, giving an S-shaped
        // slope.
        PointF leftLinerControlP1=new PointF(centerP.x-leftRightControlPTempX/2f,centerP.y);
        PointF leftLinerControlP2=new PointF(leftLinerControlP1.x,mBorderWitdh);
        PointF leftP=new PointF(centerP.x-leftRightControlPTempX,mBorderWitdh);
        PointF rightLinerControlP1=new PointF(centerP.x+leftRightControlPTempX/2f,leftLinerControlP1.y);
        PointF rightLinerControlP2=new PointF(rightLinerControlP1.x,leftLinerControlP2.y);
        PointF rightP=new PointF(centerP.x+leftRightControlPTempX,mBorderWitdh);
        Path path=new Path();
        path.moveTo(centerP.x,centerP.y);
        path.cubicTo(leftLinerControlP1.x,leftLinerControlP1.y,leftLinerControlP2.x,leftLinerControlP2.y,leftP.x,leftP.y);
        path.lineTo(mCornerRadius,mBorderWitdh);
        RectF rectF=new RectF(mBorderWitdh,mBorderWitdh,mBorderWitdh+mCornerRadius*2f,mBorderWitdh+mCornerRadius*2f);
        // Negative sweeps trace each corner counterclockwise on screen. arcTo joins the current
        // point to the arc start with a straight segment.
        path.arcTo(rectF,-90,-90);
        path.lineTo(mBorderWitdh,height-mCornerRadius-mBorderWitdh);
        rectF=new RectF(mBorderWitdh,height-2f*mCornerRadius-mBorderWitdh,mBorderWitdh+2f*mCornerRadius,height-mBorderWitdh);
        path.arcTo(rectF,-180,-90);
        path.lineTo(width-mBorderWitdh-mCornerRadius,height-mBorderWitdh);
        rectF=new RectF(width-mBorderWitdh-2f*mCornerRadius,height-mBorderWitdh-2f*mCornerRadius,width-mBorderWitdh,height-mBorderWitdh);
        path.arcTo(rectF,-270,-90);
        path.lineTo(width-mBorderWitdh,mCornerRadius);
        rectF=new RectF(width-mBorderWitdh-2f*mCornerRadius,mBorderWitdh,width-mBorderWitdh,mBorderWitdh+2f*mCornerRadius);
        path.arcTo(rectF,0,-90);
        path.lineTo(rightP.x,rightP.y);
        // Mirrors the left curve with the control points in reverse order, so the curve ends back
        // at centerP and close() adds no visible segment.
        path.cubicTo(rightLinerControlP2.x,rightLinerControlP2.y,rightLinerControlP1.x,rightLinerControlP1.y,centerP.x,centerP.y);
        path.close();
        // The gradient spans the full view height and is clamped beyond it.
        LinearGradient linearGradient=new LinearGradient(0,0,0,height,colors,null, Shader.TileMode.CLAMP);
        // The same Paint is left in stroke mode by the previous draw, so the fill style and shader
        // must be set again each time.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(linearGradient);
        canvas.drawPath(path,mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWitdh);
        mPaint.setColor(Color.WHITE);
        // The shader is cleared because a set shader would override the colour, and the outline
        // would be drawn with the gradient instead of white.
        mPaint.setShader(null);
        canvas.drawPath(path,mPaint);
    }
}
