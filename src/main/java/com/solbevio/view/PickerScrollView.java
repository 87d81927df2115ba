/*
 * A vertical wheel picker that draws the selected string at the center and its neighbours above
 * and below, fading them with distance. Dragging builds an offset in mMoveLen, and once that
 * passes half an item slot the list rotates one place. mCurrentSelected therefore stays fixed and
 * the list behaves as a ring. On release a Timer task ticks every 10 ms and posts to
 * updateHandler, which walks the offset back to zero by SPEED pixels per tick and then reports the
 * centered string to onSelectListener. Drawing waits until onMeasure has set the sizes.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerScrollView extends View{

    public static final String TAG = "PickerView";

    /**
     * Pixels the offset moves toward zero on each 10 ms settle tick.
     */
    public static final float SPEED = 2;

    /** 选中与非选中的间隔系数 */
    public static final float MARGIN_ALPHA = 2.8f;

    /** 字体最大和最小尺寸*/
    private float mMaxTextSize = 13;
    /**
     * Placeholders for both sizes; onMeasure replaces them with 24dp and 20dp.
     */
    private float mMinTextSize = 11;

    private float mMaxTextAlpha = 255;
    private float mMinTextAlpha = 120;

    /**
     * Its alpha byte is zero, but drawing sets the paint alpha explicitly before every text.
     */
    private int mColorText = 0x333333; // 字体颜色

    /**
     * Holds the caller's list itself, not a copy; drags and setSelected rotate it in place.
     */
    private List<String> mDataList;//数据列表
    /**选中项下标 */
    private int mCurrentSelected;

    private Paint mPaint;

    /**
     * Pixel offset of the whole column from rest, positive downward.
     */
    private float mMoveLen = 0;

    private boolean isInit = false;
    private onSelectListener mSelectListener;

    private Timer timer;
    private MyTimerTask mTask;
    private int mViewHeight;

    private int mViewWidth;

    /**
     * Handler() binds to the constructing thread's Looper, so timer ticks are applied there rather
     * than on the timer thread. Example: an offset of 7 goes 5, 3, 1, then falls below SPEED,
     * snaps to 0, stops the task and reports the selection.
     */
    Handler updateHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            if (Math.abs(mMoveLen) < SPEED)
            {
                mMoveLen = 0;
                if (mTask != null)
                {
                    mTask.cancel();
                    mTask = null;
                    // Fires only when a settle task ran, so a release already at rest reports
                    // nothing.
                    performSelect();
                }
            }else
                mMoveLen = mMoveLen - mMoveLen / Math.abs(mMoveLen) * SPEED;

            invalidate();

        }

    };
    private boolean isFood;

    public PickerScrollView(Context context) {
        super(context);
        init();
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnSelectListener(onSelectListener listener)
    {
        mSelectListener = listener;
    }

    private void performSelect()
    {
        if (mSelectListener != null)
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));

    }
    /**
     * Centers on the middle index: 5 items select index 2, and 4 items also select index 2. An
     * empty list leaves index 0, which drawing skips.
     */
    public void setData(List<String> datas, boolean isFood) {
        mDataList = datas;
        mCurrentSelected = datas.size() / 2;
        this.isFood = isFood;
        invalidate();
    }

    /**
     * Rotates the list so the requested item lands on index size/2, keeping the selected slot in
     * the middle. Example: with 5 items, index 4 gives distance -2, so two head-to-tail moves
     * carry it from 4 to 2.
     */
    public void setSelected(int selected) {
        mCurrentSelected = selected;
        int distance = mDataList.size() / 2 - mCurrentSelected;
        if (distance < 0)
            for (int i = 0; i < -distance; i++) {
                moveHeadToTail();
                mCurrentSelected--;
            }
        else if (distance > 0)
            for (int i = 0; i < distance; i++) {
                moveTailToHead();
                mCurrentSelected++;
            }

        invalidate();
    }

    /**
     * Selects the first equal entry; if nothing matches, nothing changes.
     */
    public void setSelected(String selected) {
        for (int i = 0; i < mDataList.size(); i++)
            if (mDataList.get(i).equals(selected)) {
                setSelected(i);
                return;
            }
    }
    private void moveHeadToTail() {
        String head = mDataList.get(0);
        mDataList.remove(0);
        mDataList.add(head);
    }
    private void moveTailToHead() {
        String tail = mDataList.get(mDataList.size() - 1);
        mDataList.remove(mDataList.size() - 1);
        mDataList.add(0, tail);
    }
    /**
     * Text sizes are set here from density, and isInit lets drawing start once the view's size is
     * known.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        mMaxTextSize = ViewUtil.dip2px(getContext(), 24);
        mMinTextSize = ViewUtil.dip2px(getContext(), 20);
        isInit = true;
        invalidate();
    }

    private void init() {
        timer = new Timer();
        mDataList = new ArrayList<>();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mColorText);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null timer means the view was detached earlier, so a new timer is made and any
        // leftover offset resumes settling; doUp ignores its event, so null is accepted.
        if (timer == null) {
            timer = new Timer();
            doUp(null);
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks before the timer is cancelled, so no settle task outlives the window.
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInit && !mDataList.isEmpty())
            drawData(canvas);
    }
    private void drawData(Canvas canvas) {
        // 先绘制选中的text再往上往下绘制其余的text
        float scale = parabola(mViewHeight / 4.0f, mMoveLen);
        float size = mMaxTextSize;
        float transX = mViewWidth / 2.0f;
        // Start y is the view center shifted by the drag offset.
        float transY = (float) (mViewHeight / 2.0 + mMoveLen); // 计算开始y的位置
        // 进行缩放绘制
        mPaint.setTextSize(size);
        // Alpha runs from 255 at the center down to 120 once the item is a quarter of the view
        // height away: with height 400 and offset 50, scale is 0.75 and alpha is 221.
        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale + mMinTextAlpha));
        // text居中绘制，注意baseline的计算才能达到居中，y值是text中心坐标
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom from the center gives the baseline that
        // centers the text vertically.
        float y = (float) (transY - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(mDataList.get(mCurrentSelected), transX, y, mPaint);
        // 绘制上方data
        for (int i = 1; mCurrentSelected - i >= 0; i++)
            drawOtherText(canvas, i, -1);

        // 绘制下方data
        for (int i = 1; mCurrentSelected + i < mDataList.size(); i++) {
            drawOtherText(canvas, i, 1);
        }
    }
    /**
     * type is -1 for items above and 1 for items below, and i is how many slots away the item is.
     * d is its distance from center: for the first item above, with a 168 px slot and offset +20,
     * d is 148, so it is drawn 20 px lower than at rest.
     */
    private void drawOtherText(Canvas canvas, int i, int type)
    {
        float d = MARGIN_ALPHA * mMinTextSize * i + type
                * mMoveLen;
        float scale = parabola(mViewHeight / 4.0f, d);
        float size = mMinTextSize;
        mPaint.setTextSize(size);
        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale + mMinTextAlpha));
        float transY = (float) (mViewHeight / 2.0 + type * d);
        float transX = (float) (mViewWidth / 2.0);
        // text居中绘制，注意baseline的计算才能达到居中，y值是text中心坐标
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        float y = (float) (transY - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(
                mDataList.get(mCurrentSelected + type * i),
                transX,
                y, mPaint);
    }

    /**
     * @param zero
     *            结果降为0时的距离
     * @param x
     *            当前值
     * @return 缩放比例，不小于0
     */
    private float parabola(float zero, float x) {
        // Computes 1 - (x/zero)² clipped at 0: with zero 100, x 50 gives 0.75, and any |x| of 100
        // or more gives 0.
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }
    /**
     * Always consumes the event so the view keeps receiving the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                doDown(event);
                break;

            case MotionEvent.ACTION_MOVE:
                doMove(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                doUp(event);
                break;
        }
        return true;
    }
    /**
     * Last seen y; each MOVE adds only the change since the previous event.
     */
    private float mLastDownY;
    private void doDown(MotionEvent event)
    {
        // A new touch stops settling and leaves the offset where it is, so the drag continues from
        // there.
        if (mTask != null)
        {
            mTask.cancel();
            mTask = null;
        }
        mLastDownY = event.getY();
    }
    private void doMove(MotionEvent event)
    {
        mMoveLen += (event.getY() - mLastDownY);

        // A slot is MARGIN_ALPHA times the small text size. Past half a slot the list rotates one
        // step and the offset jumps by a whole slot: with a 168 px slot, an offset of 90 becomes
        // -78 after the tail moves to the head.
        if (mMoveLen > MARGIN_ALPHA * mMinTextSize / 2)
        { // 往下滑超过离开距离
            moveTailToHead();
            mMoveLen = mMoveLen - MARGIN_ALPHA * mMinTextSize;
        } else if (mMoveLen < -MARGIN_ALPHA * mMinTextSize / 2)
        { // 往上滑超过离开距离
            moveHeadToTail();
            mMoveLen = mMoveLen + MARGIN_ALPHA * mMinTextSize;
        }

        mLastDownY = event.getY();
        invalidate();

    }
    private void doUp(MotionEvent event)
    {
        // Already at rest, so no settle is needed.
        if (Math.abs(mMoveLen) < 0.0001)
        {
            mMoveLen = 0;
            return;
        }
        if (mTask != null)
        {
            mTask.cancel();
            mTask = null;
        }
        // Replaces any running task so only one tick stream drives the offset.
        mTask = new MyTimerTask(updateHandler);
        timer.schedule(mTask, 0, 10);
    }

    class MyTimerTask extends TimerTask
    {
        Handler handler;
        public MyTimerTask(Handler handler)
        {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
    /**
     * Receives the centered string after each settle.
     */
    public interface onSelectListener
    {
        void onSelect(String text);
    }
}
