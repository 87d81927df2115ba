/*
 * Draws a small smoothed line chart over points sorted by x and shades the area beneath it.
 * Consecutive points are joined by cubic curves, and both control points sit at the horizontal
 * midpoint, which gives an S-shaped step between the y values. The y axis is scaled to 1.2 times
 * the largest y value and the x axis to drawWidth / mMaxXValue. A single point is drawn as a
 * circle instead of a line.
 */
package com.solbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.solbevio.code.util.ViewUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class SmallLineChartView extends View {

	private Paint mPaint;

	private List<DataPoint> mDatas = new LinkedList<DataPoint>();
	private float mMaxXValue;
	private int mLineColor = 0xfff26a69;
	private int mLineWidth;
	private int mLineFillColor = 0x0df26a69;

	public void setColor(int color) {
		mLineColor = color;
		// The fill keeps the line's RGB with alpha forced to 0x0d, a very faint tint.
		mLineFillColor = (color & 0x00ffffff) | 0x0d000000;
		invalidate();
	}

	public void setDatas(List<DataPoint> datas, float maxXValue) {
		// Holds the caller's list itself, and the sort below reorders it in place; later changes
		// to that list show up on the next draw.
		this.mDatas = datas;
		mMaxXValue = maxXValue;

		if (mDatas != null) {
			Collections.sort(mDatas, new Comparator<SmallLineChartView.DataPoint>() {
						@Override
						public int compare(DataPoint o1, DataPoint o2) {
							// Null entries sort to the front, which lets onDraw skip them as a
							// leading run.
							if (o1==null) {
								return -1;
							}else if(o2 == null){
								return 1;
							}
							return Float.compare(o1.xValue, o2.xValue);
						}
					});
		}

		invalidate();
	}

	public SmallLineChartView(Context context) {
		super(context);
		init();
	}

	public SmallLineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);

		mLineWidth = ViewUtil.dip2px(getContext(), 2.4f);
		mMaxXValue = 24;

		for (int i = 0; i <= 24; i++) {
			mDatas.add(new DataPoint(i, (float) (Math.random() * 100)));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float left = getPaddingLeft();
		float right = getWidth() - getPaddingRight();
		float top = getPaddingTop();
		float bottom = getHeight() - getPaddingBottom();

		float drawWidth = right - left;
		float drawHeight = bottom - top;

		float maxYValue = calYMaxValue();
		float yScale = 1f;
		if (maxYValue > 0) {
			yScale = drawHeight / maxYValue;
		}

		float xScale = 1f;
		if (mMaxXValue > 0) {
			xScale = drawWidth / mMaxXValue;
		}

		float x = 0;
		float y = 0;

		// Style and color are reset on every draw because the fill step below leaves the paint set
		// to FILL with the fill color.
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mLineWidth);
		mPaint.setColor(mLineColor);

		if (mDatas != null) {

			Path path = new Path();
			float startX = left;
			// Null entries are sorted to the front and are skipped.
			int first = 0;
			while (first < mDatas.size() && mDatas.get(first) == null) {
				first++;
			}
			for (int i = first; i < mDatas.size(); i++) {
				DataPoint d = mDatas.get(i);

				x = left + d.xValue * xScale;
				y = bottom - d.yValue * yScale;

				if (i == first) {
					path.moveTo(x, y);
					startX = x;
				} else {
					// i is above first here, and nulls only lead the list, so the previous entry
					// is never null.
					DataPoint lastData = mDatas.get(i - 1);
					// Both control points share the midpoint x; the first keeps the previous y and
					// the second takes the current y. Example: from (2,10) to (4,30), the controls
					// are at x 3 with y 10 and y 30.
					path.cubicTo(left + (lastData.xValue + d.xValue) / 2f
									* xScale, bottom - lastData.yValue * yScale, left
									+ (lastData.xValue + d.xValue) / 2f * xScale, y,x, y);
				}

				// The stroke is drawn before the path is closed, so the line itself has no
				// segments along the baseline.
				if (i == mDatas.size() - 1 && i > first) {
					canvas.drawPath(path, mPaint);
				} else if (i == mDatas.size() - 1 && i == first) {
					canvas.drawCircle(x, y, mLineWidth, mPaint);
				}

				// The same path is then extended down to the baseline and back to the first x,
				// closed, and filled.
				if (i == mDatas.size() - 1 && i != first) {
					path.lineTo(x, bottom);
					path.lineTo(startX, bottom);
					path.close();

					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(mLineFillColor);
					canvas.drawPath(path, mPaint);
				}
			}
		}
	}

	private float calYMaxValue() {
		float maxY = 0;
		if (mDatas != null) {
			for (DataPoint d : mDatas) {
				if (d != null && d.yValue > maxY) {
					maxY = d.yValue;
				}
			}
		}
		// The 1.2 factor leaves headroom so the highest point sits at 1/1.2 of drawHeight; if
		// every y is 0 or less, yScale stays 1.
		return maxY * 1.2f;
	}

	public static class DataPoint {
		public float xValue;
		public float yValue;

		public DataPoint(float xValue, float yValue) {
			this.xValue = xValue;
			this.yValue = yValue;
		}
	}

}
