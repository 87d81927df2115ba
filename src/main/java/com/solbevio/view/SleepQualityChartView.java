/*
 * Draws a sleep-quality timeline as colored horizontal bands stacked in mMaxLevel + 1 rows, with
 * the bottom row holding level 0. Each DataPoint covers an x range, scaled by drawWidth / mXMax,
 * and sits in the row given by its yLevel. The point's color comes from mBarColors at the same
 * index. An optional frame draws the outer border and one separator line per row boundary. init
 * seeds 24 random one-hour points so the view shows content before setDatas replaces them.
 */
package com.solbevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

import java.util.LinkedList;
import java.util.List;

public class SleepQualityChartView extends View {
	private static final String TAG = "SleepQualityChartView";

	private Paint mPaint;
	private Paint mLinePaint;
	/**
	 * Light grey used only for the frame lines.
	 */
	private int mLineColor = 0xfff6f6f6;

	private List<DataPoint> mDatas = new LinkedList<DataPoint>();
	private float mXMax;
	private int[] mBarColors;
	private ValueAnimator mAnim;
	private float mAnimProcess = 1f;
	/**
	 * Highest yLevel; the view has mMaxLevel + 1 rows, so with 2 it has three rows.
	 */
	private int mMaxLevel = 2;
	private boolean mShowFrame = true;

	public void setShowFrame(boolean show) {
		mShowFrame = show;
		invalidate();
	}

	public SleepQualityChartView(Context context) {
		super(context);
		init();
	}

	public SleepQualityChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		
		mLinePaint = new Paint();
		mLinePaint.setAntiAlias(true);

		mBarColors = new int[]{0xff8b60eb, 0xffa9a7ff, 0xffffdc67};
		mMaxLevel = 2;

		mXMax = 24f;

		// Placeholder data: Math.random() * 2 truncates to 0 or 1, so seeded points use only the
		// two lower rows.
		for (int i = 0; i <= 23; i++) {
			mDatas.add(new DataPoint(i, i + 1, (int) (Math.random() * mMaxLevel)));
		}
	}

	/**
	 * @param xMax 图表显示的最大范围
	 */
	public void setDatas(List<DataPoint> datas, float xMax) {
		// The internal list keeps its own element references, so later adds or removes on the
		// caller's list do not change the chart. A null list gives an empty chart, though the
		// frame is still drawn.
		mDatas.clear();
		if (datas != null) {
			mDatas.addAll(datas);
		}
		mXMax = xMax;

		invalidate();
	}

	private void stopAnim() {
		if (mAnim != null) {
			mAnim.cancel();
		}
		mAnimProcess = 1f;
	}

	private void startAnim() {
		if (mAnim != null) {
			mAnim.cancel();
		}
		mAnim = ValueAnimator.ofFloat(0, 1f);
		mAnim.setDuration(500);
		mAnim.setRepeatCount(0);
		mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mAnimProcess = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});

		mAnim.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 画矩形
		float left = getPaddingLeft();
		float right = getWidth() - getPaddingRight();
		float top = getPaddingTop();
		float bottom = getHeight() - getPaddingBottom();

		float drawWidth = right - left;
		float drawHeight = bottom - top;
		
		//画边框
		if (mShowFrame) {
			if (mBarColors != null && mBarColors.length > 0 && mMaxLevel >= 0) {
				int maxBarStep = mMaxLevel + 1;
				// Same row height as the bars use below, so the separators fall exactly on the
				// band edges.
				float barHeight = drawHeight / maxBarStep;
				
				mLinePaint.setStyle(Paint.Style.STROKE);
				float strokeWidth = ViewUtil.dip2px(getContext(), 1f);
				mLinePaint.setStrokeWidth(strokeWidth);
				mLinePaint.setColor(mLineColor);
				
				//底部横线
				float y = bottom - strokeWidth / 2;
				float x = left + drawWidth;
				canvas.drawLine(left, y, x, y, mLinePaint);
				//左侧竖线
				x = left + strokeWidth / 2;
				y = bottom - drawHeight;
				canvas.drawLine(x, bottom, x, y, mLinePaint);
				//右侧竖线
				x = left + drawWidth - strokeWidth / 2;
				canvas.drawLine(x, bottom, x, y, mLinePaint);
				//其他横线
				for(int i = 0; i < mMaxLevel; i++) {
					y = bottom - barHeight * (i + 1);
					canvas.drawLine(left, y, left + drawWidth, y, mLinePaint);
				}
				
				y = top + strokeWidth / 2;
				canvas.drawLine(left, y, left + drawWidth, y, mLinePaint);
			}
		}

		// The frame above is drawn even when there is no usable data, range or color table.
		if (mDatas == null || mXMax <= 0
				|| mBarColors == null || mBarColors.length <= 0 || mMaxLevel < 0) {
			return;
		}

		float xScale = 1f;
		if (mXMax > 0) {
			xScale = drawWidth / mXMax;
		}

		int maxBarStep = mMaxLevel + 1;
		float barHeight = drawHeight / maxBarStep;

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(0f);
		
		for(DataPoint d : mDatas) {
			int c = 0;
			// An out-of-range level only falls back to the first color; the band's vertical
			// position still follows yLevel.
			if (d.yLevel >= 0 && d.yLevel < mBarColors.length) {
				c = mBarColors[d.yLevel];
			} else {
				c = mBarColors[0];
			}
			mPaint.setColor(c);
			
			//(left,top)一定要比(right,bottom)小，否则画不出
			float barLeft = left + d.xStartValue * xScale;
			float barRight = left + d.xEndValue * xScale;
			float barTop = bottom - barHeight * (d.yLevel + 1);
			float barBottom = bottom - barHeight * (d.yLevel);
			
			RectF rect = new RectF(barLeft, barTop, barRight, barBottom);
			canvas.drawRect(rect, mPaint);
		}
	}

	public static class DataPoint {
		public float xStartValue;
		public float xEndValue;
		/**
		 * 值越大位置越高
		 */
		public int yLevel;

		public DataPoint(float xStartValue, float xEndValue, int yLevel) {
			this.xStartValue = xStartValue;
			this.xEndValue = xEndValue;
			this.yLevel = yLevel;
		}
	}

}
