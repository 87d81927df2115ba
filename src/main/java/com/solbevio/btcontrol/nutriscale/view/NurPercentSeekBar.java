/*
 * Draws a horizontal bar split into coloured segments by draggable round handles, and reports the
 * handle positions as the user moves them. handlePositions holds the handles as fractions of the
 * view width in ascending order. colors holds one colour per segment, so it needs one more entry
 * than there are handles. onDraw paints the segments and handles from these two arrays.
 * onTouchEvent picks or moves a handle, clamps it between its neighbours, redraws, and passes the
 * live array to PercentChangeCallback after each change.
 */
package com.solbevio.btcontrol.nutriscale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;

public class NurPercentSeekBar extends View {
    private static final String TAG = "NurPercentSeekBar";
    private Paint progressPaint;
    private Paint handlePaint;
    /**
     * One colour per segment, left to right: before the first handle, between the handles, and
     * after the last.
     */
    private int[] colors = new int[]{0xFFF7B06B, 0xFF5280D1, 0xFFF37987};
    /**
     * Defaults to two handles, giving three segments for the three default colours.
     */
    private float[] handlePositions = {0.33f, 0.66f};
    private boolean isDragging = false;
    /**
     * -1 means no handle is held; it is reset together with isDragging on ACTION_UP or
     * ACTION_CANCEL.
     */
    private int draggingHandleIndex = -1;
    private PercentChangeCallback mPercentChangeCallback;

    public NurPercentSeekBar(Context context) {
        this(context, null);
    }

    public NurPercentSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NurPercentSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.BLUE);

        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();

        // All sizes scale with the view height: for a height of 30, the bar stroke is 18 and each
        // handle radius is 12.
        float lineStrokeWidth = height * 0.6f;
        float verticalCenter = height / 2f;
        float handleRadius = height / 2f - 3;

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(lineStrokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Nothing is drawn unless there is a colour for every segment, that is, more colours than
        // handles. A null array, or a longer array passed to setPercents, blanks the bar.
        if (colors == null || handlePositions == null || colors.length <= handlePositions.length) {
            return;
        }
        //绘制处于handle前的颜色
        for (int i = 0; i < handlePositions.length; i++) {
            progressPaint.setColor(colors[i]);
            // Each segment is inset by a full stroke width from the handle on both sides, leaving
            // a gap under the handle. With width 300, height 30 and handles at 0.33 and 0.66,
            // segment 0 runs from 18 to 81 and segment 1 from 117 to 180; the round caps add 9 at
            // each end.
            float startX = (i == 0 ? 0 : handlePositions[i - 1] * width) + lineStrokeWidth;
            float endX = handlePositions[i] * width - lineStrokeWidth;
            if (endX > startX) {
                canvas.drawLine(startX, verticalCenter, endX, verticalCenter, progressPaint);
            }
        }
        //绘制末尾的颜色
        if (handlePositions.length > 0) {
            // The last colour fills from the last handle to the right edge; in the example above,
            // that is 216 to 282.
            progressPaint.setColor(colors[handlePositions.length]);
            float startX = handlePositions[handlePositions.length - 1] * width + lineStrokeWidth;
            float endX = width - lineStrokeWidth;
            if (endX > startX) {
                // Draw line after the last handle
                canvas.drawLine(startX, verticalCenter, endX, verticalCenter, progressPaint);
            }
        }


        // 绘制 handle
        for (int i = 0; i < handlePositions.length; i++) {
            float handleX = handlePositions[i] * width;
            // 防止 handle 超出边界
            if (handleX < handleRadius) handleX = handleRadius;
            if (handleX > width - handleRadius) handleX = width - handleRadius;

            // 绘制圆形滑块
            handlePaint.setStyle(Paint.Style.FILL);
            handlePaint.setColor(Color.WHITE);
            canvas.drawCircle(handleX, verticalCenter, handleRadius, handlePaint);

            // 添加滑块的描边效果
            handlePaint.setStyle(Paint.Style.STROKE);
            handlePaint.setStrokeWidth(6);
            handlePaint.setColor(0xFFEAEAEA);
            canvas.drawCircle(handleX, verticalCenter, handleRadius, handlePaint);
        }
    }


    /**
     * Returns true for every event, so the view keeps receiving the MOVE and UP events of a
     * gesture that began here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float viewWidth = getWidth();
                float viewHeight = getHeight();
                // A view with no size yet cannot map touches to fractions, so the gesture is
                // consumed without selecting a handle.
                if (viewWidth <= 0 || viewHeight <= 0) {
                    draggingHandleIndex = -1;
                    return true;
                }
                for (int i = 0; i < handlePositions.length; i++) {
                    float handleX = handlePositions[i] * viewWidth;
                    // A touch grabs a handle when it lies within half the view height of the
                    // handle's centre. Where these ranges overlap, the earlier handle in the array
                    // wins.
                    float handleTouchableDistance = viewHeight / 2f; // 可拖动范围

                    if (x >= handleX - handleTouchableDistance && x <= handleX + handleTouchableDistance) {
                        draggingHandleIndex = i;
                        isDragging = true;
                        break;
                    }
                }
                // A tap away from every handle moves the first handle to the right of the tap onto
                // the tap, or the last handle if the tap is right of them all. With handles at
                // 0.33 and 0.66, a tap at 0.1 moves handle 0, while taps at 0.5 and 0.9 both move
                // handle 1. Positions below 0 or above 1 move nothing. The moved handle can then
                // be dragged in the same gesture.
                if (!isDragging) {
                    float newPosition = DecimalFormatUtils.getTwoFloat(event.getX() / getWidth());
                    // 如果不是拖动 Handle，则根据点击区间更新一个 Handle 的位置
                    LogUtil.i(TAG, "newPos : " + newPosition);
                    for (int i = 0; i < handlePositions.length; i++) {
                        LogUtil.i(TAG, "i : " + i + " pos : " + handlePositions[i]);
                        if (newPosition < handlePositions[i] && newPosition >= 0) {
                            handlePositions[i] = newPosition;
                            invalidate(); // 重绘
                            if (mPercentChangeCallback != null) {
                                mPercentChangeCallback.onPercentChange(handlePositions);
                            }
                            draggingHandleIndex = i; // 标记当前拖动的 Handle
                            isDragging = true; // 允许继续拖动
                            break;
                        } else if (i >= handlePositions.length - 1 && newPosition <= 1 && newPosition >= handlePositions[i]) {
                            handlePositions[i] = newPosition;
                            invalidate(); // 重绘
                            if (mPercentChangeCallback != null) {
                                mPercentChangeCallback.onPercentChange(handlePositions);
                            }
                            draggingHandleIndex = i; // 标记当前拖动的 Handle
                            isDragging = true; // 允许继续拖动
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Acts only while a handle is held and its index is still inside the current
                // array.
                if (isDragging && draggingHandleIndex >= 0 && draggingHandleIndex < handlePositions.length) {

                    float position = DecimalFormatUtils.getTwoFloat(event.getX() / getWidth());

                    // 限制在有效范围内，避免重叠
                    float minPosition = draggingHandleIndex != 0 ? handlePositions[draggingHandleIndex - 1] : 0;
                    float maxPosition = draggingHandleIndex < handlePositions.length - 1 ? handlePositions[draggingHandleIndex + 1] : 1;

                    if (position < minPosition) position = minPosition;
                    if (position > maxPosition) position = maxPosition;

                    // 更新 Handle 位置
                    handlePositions[draggingHandleIndex] = position;

                    invalidate(); // 重绘
                    if (mPercentChangeCallback != null) {
                        mPercentChangeCallback.onPercentChange(handlePositions);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                draggingHandleIndex = -1;
                break;
        }
        return true;
    }

    public void setPercentChangeCallback(PercentChangeCallback percentChangeCallback) {
        mPercentChangeCallback = percentChangeCallback;
    }

    /**
     * The array is stored by reference, not copied, so later touches write into the caller's
     * array. Its length sets the number of handles and must stay below colors.length for anything
     * to be drawn.
     */
    public void setPercents(float[] percents) {
        handlePositions = percents;
        invalidate();
    }

    public interface PercentChangeCallback {
        /**
         * Receives the view's own position array, the same object on each call, so a listener that
         * keeps it sees later changes.
         */
        void onPercentChange(float[] percents);
    }
}
