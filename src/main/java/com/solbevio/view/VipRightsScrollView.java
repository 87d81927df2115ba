/*
 * Shows a sideways-scrolling strip of rounded, pill-shaped blocks, each with an icon and a bold
 * title on a coloured background, in up to four rows. setData supplies the items and resets the
 * round-robin pick cursor. startAnim runs an endless animator; each update shifts every laid-out
 * block left and invalidates. Each onDraw first calls updateShowingItems, which drops blocks that
 * have passed x = 0 and appends blocks from pickItem until each row reaches the right edge, then
 * draws them. mShowingItems is the layout state kept between frames, and stopAnim cancels the
 * animator, which also happens on detach.
 */
package com.solbevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solbevio.code.util.ViewUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VipRightsScrollView extends View {
    private static final String TAG = "VipRightsScrollView";
    private static final int MAX_ROW_COUNT = 4;
    private List<VipRightItem> mVipRights = new ArrayList<>();
    private ValueAnimator mAnim;
    private Paint mTextPaint;
    private float mTextSize;
    private int mTextColor;
    private float mIconSize;
    private float mPaddingH;
    private float mMargingH;
    private float mMargingV;
    private Paint mPaint;
    private float mBlockSize;
    /**
     * Index in mVipRights of the next item pickItem returns; it wraps back to 0 after the last
     * item.
     */
    private int mItemPickIndex;
    /**
     * One list per row, each ordered left to right; the block rectangles are moved in place by
     * scrollShowingItems, so positions carry over from frame to frame.
     */
    private List<List<ShowingItem>> mShowingItems = new LinkedList<>();

    public VipRightsScrollView(Context context) {
        super(context);
        init();
    }

    public VipRightsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //构建画笔
        mTextPaint = new Paint();
        //设置抗锯齿
        mTextPaint.setAntiAlias(true);

        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);


        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mTextSize = ViewUtil.sp2px(getContext(), 15);
        mTextColor = 0xd81d1d1f;

        mIconSize = ViewUtil.dip2px(getContext(), 28);
        mBlockSize = ViewUtil.dip2px(getContext(), 48);
        mPaddingH = ViewUtil.dip2px(getContext(), 16);
        mMargingH = ViewUtil.dip2px(getContext(), 10);
        mMargingV = ViewUtil.dip2px(getContext(), 12);
    }

    /**
     * The given list is stored by reference. Blocks already in mShowingItems are not cleared, so
     * blocks built from earlier data stay until they scroll off.
     */
    public void setData(List<VipRightItem> items) {
        this.mVipRights = items;
        mItemPickIndex = 0;
        invalidate();
    }

    public void startAnim() {
        // Any earlier animator is cancelled first, so two animators never shift the blocks at the
        // same time.
        if (null != mAnim) {
            mAnim.cancel();
        }
        mAnim = ValueAnimator.ofFloat(0.f, 1.f);
        mAnim.setDuration(8000);
        mAnim.setRepeatMode(ValueAnimator.RESTART);
        mAnim.setRepeatCount(ValueAnimator.INFINITE);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 动画在给定时间内模型移动全程的距离，现在需要摄动多少距离
                float scrollBias = ((float) getWidth()) / animation.getDuration() * 16f;
                scrollShowingItems(scrollBias);
                invalidate();
            }

        });
        mAnim.setInterpolator(new LinearInterpolator());
        //循环重复
        mAnim.start();
    }

    /**
     * Left and right edges move by the same amount, so each block keeps its width.
     */
    private void scrollShowingItems(float scrollBias) {
        for (List<ShowingItem> row : mShowingItems) {
            for (ShowingItem item : row) {
                item.getArea().left -= scrollBias;
                item.getArea().right -= scrollBias;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the animator from shifting and invalidating a view that is no
        // longer shown.
        stopAnim();
    }

    public void stopAnim() {
        if (null != mAnim) {
            mAnim.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = getPaddingLeft();
        float r = getWidth() - getPaddingRight();
        float t = getPaddingTop();
        float b = getHeight() - getPaddingBottom();
        // calItemHeight also prepares mTextPaint, and updateShowingItems measures titles with it,
        // so this call must come before the layout step.
        float bh = calItemHeight();

        updateShowingItems(new RectF(l, t, r, b), bh);
        // A corner radius of half the block height makes both ends of each block fully round.
        drawItems(canvas, bh / 2f);
    }

    private void drawItems(Canvas canvas, float radius) {
        for (List<ShowingItem> row : mShowingItems) {
            for (ShowingItem item : row) {
                VipRightItem vitem = item.getItem();
                RectF barea = item.getArea();
                int bgColor = vitem.getColor();

                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(bgColor);
                Path path = new Path();
                path.addRoundRect(barea, radius, radius, Path.Direction.CW);
                canvas.drawPath(path, mPaint);

                // The icon is decoded from its resource id and scaled again for every block on
                // every frame.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), vitem.getIcon());
                bitmap = scaleBitmap(bitmap, mIconSize, mIconSize);
                if (null != bitmap) {
                    float x = barea.left + mPaddingH;
                    // The icon sits mPaddingH in from the block's left edge and is centred
                    // vertically in the block.
                    float y = (barea.top + barea.bottom) / 2.0f - mIconSize / 2.0f;
                    canvas.drawBitmap(bitmap, x, y, mPaint);
                }

                String title = vitem.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    applyTextPaintParams();
                    Rect tbounds = new Rect();
                    mTextPaint.getTextBounds(title, 0, title.length(), tbounds);

                    Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                    // Half the sum of the font's top and bottom is the offset from the baseline to
                    // the middle of the glyphs. Subtracting it from the block's midline gives a
                    // baseline that centres the text vertically.
                    float dy = (fontMetrics.bottom + fontMetrics.top) / 2;
                    // The title starts one padding after the icon, matching the width that
                    // updateShowingItems reserved.
                    float x = barea.left + mPaddingH * 2f + mIconSize;
                    float y = (barea.bottom + barea.top) / 2 - dy;
                    canvas.drawText(title, x, y, mTextPaint);
                }
            }
        }
    }


    /**
     * 放大缩小图片
     *
     * @param bitmap
     * @param w
     * @param h
     * @return
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float w, float h) {
        // Returns null for a missing bitmap or a non-positive target size, and drawItems then
        // skips the icon.
        if (null == bitmap || w <= 0 || h <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The scale factors map the source onto the target size; for example, a 56px-wide source
        // scaled to an 84px icon gives a factor of 1.5.
        float scaleWidht = (w / width);
        float scaleHeight = (h / height);
        matrix.preScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // createBitmap may hand back the source itself when no change is needed. Recycling it in
        // that case would destroy the returned bitmap, so only a distinct source is recycled.
        if (newbmp.equals(bitmap)) {
            return newbmp;
        }
        bitmap.recycle();
        return newbmp;
    }


    /**
     * 更新展示的块
     *
     * @param area
     * @param bh
     */
    private void updateShowingItems(RectF area, float bh) {
        if (null == mVipRights || mVipRights.isEmpty())
            return;

        // The row count is the whole number of block-plus-gap heights that fit. For example, a
        // height of 240 with bh 144 and a vertical margin of 36 gives 240 / 180 = 1 row.
        int rows = (int) (area.height() / (bh + mMargingV));
        if (rows <= 0) {
            return;
        }

        rows = Math.min(rows, MAX_ROW_COUNT);

        // Rows beyond the allowed count, for instance after the view shrinks, are removed from the
        // end.
        for (int k = mShowingItems.size() - 1; k >= rows; --k) {
            mShowingItems.remove(k);
        }

        float t = area.top;
        for (int r = 0; r < rows; ++r, t += bh + mMargingV) {
            if (r >= mShowingItems.size()) {
                mShowingItems.add(new LinkedList<ShowingItem>());
            }
            List<ShowingItem> row = mShowingItems.get(r);
            // Leading blocks whose right edge has reached x = 0 or passed it are dropped. A row is
            // ordered left to right, so only its front needs checking.
            while (row.size() > 0 && row.get(0).getArea().right <= 0) {
                row.remove(0);
            }
            float l = area.left;
            // A non-empty row is continued one horizontal margin after its last block, so existing
            // blocks keep their positions and new ones are added only at the trailing end.
            if (!row.isEmpty()) {
                l = row.get(row.size() - 1).getArea().right + mMargingH;
            }
            // Filling stops once the next left edge reaches area.right, so the last block of a row
            // may extend past the right edge.
            while (l < area.right) {
                VipRightItem item = pickItem();
                if (null == item)
                    break;

                float tw = 0f;
                String title = item.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    Rect tbounds = new Rect();
                    mTextPaint.getTextBounds(title, 0, title.length(), tbounds);
                    tw = tbounds.width();
                }
                // Block width is left padding + icon + gap + title width + right padding. With
                // padding 48, icon 84 and title 200 this is 48 * 2 + 84 + 48 + 200 = 428.
                float bw = mPaddingH * 2f + mIconSize + mPaddingH + tw;

                ShowingItem bitem = new ShowingItem();
                bitem.setItem(item);
                bitem.setArea(new RectF(l, t, l + bw, t + bh));
                row.add(bitem);

                l += bw;
                l += mMargingH;
            }
        }
    }

    /**
     * 从列表中取出一个
     *
     * @return
     */
    private VipRightItem pickItem() {
        // Returns null when there is no data, which ends the fill loop. With three items it cycles
        // through indices 0, 1, 2, 0, and so on.
        if (mVipRights == null || mVipRights.isEmpty())
            return null;

        VipRightItem item = mVipRights.get(mItemPickIndex);
        mItemPickIndex = (mItemPickIndex + 1) % mVipRights.size();
        return item;
    }

    /**
     * Returns the fixed 48dp block height. Its call to applyTextPaintParams sets the text size
     * that later measurements depend on.
     */
    private float calItemHeight() {
        applyTextPaintParams();

        return mBlockSize;
    }

    private void applyTextPaintParams() {
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    /**
     * 会员权益要用到的data
     */
    public static class VipRightItem {
        /**
         * Drawable resource id that drawItems decodes for the block's icon.
         */
        private int icon;
        private String title;
        /**
         * Colour used to fill the block's rounded background.
         */
        private int color;

        public VipRightItem(int icon, String title, int color) {
            this.icon = icon;
            this.title = title;
            this.color = color;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    /**
     * 展示用的bean
     */
    private static class ShowingItem {
        /**
         * Rectangle in view coordinates; scrolling changes it in place.
         */
        private RectF area;
        private VipRightItem item;

        public RectF getArea() {
            return area;
        }

        public void setArea(RectF area) {
            this.area = area;
        }

        public VipRightItem getItem() {
            return item;
        }

        public void setItem(VipRightItem item) {
            this.item = item;
        }
    }
}
