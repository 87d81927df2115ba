/*
 * Feeds a TosGallery wheel with one text cell per date. Each cell is labelled with the week (type
 * 0) or month (any other type) range that contains the date. A date in the current week or month
 * shows the localized "this week" or "this month" text instead of a range. setTextColor marks one
 * index as the centre, drawn larger and in its own colour, and refreshes the list. setGravity only
 * stores a value that getView applies to cells bound afterwards.
 */
package com.solbevio.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbevio.code.R;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.text.CustomTextView;
import com.solbevio.view.wheel.TosGallery;

import java.util.Date;
import java.util.List;

public class WeekOrMonthSelectAdapter extends BaseAdapter {

	private static final String TAG = WeekOrMonthSelectAdapter.class.getSimpleName();
	private Context context;
	private List<Date> mDateList;
	/**
	 * Cell height passed to the gallery layout params, in pixels.
	 */
	private int mHeight = 90;
	/**
	 * -1 matches no position, so every cell uses the other-cells style until setTextColor is
	 * called.
	 */
	private int mCenterIndex = -1;
	private int mCenterColor;
	private int mOthersColor;
	private int gravity;
	private int type;

	public WeekOrMonthSelectAdapter(Context context, List<Date> mDateList,int type) {
		this.context = context;
		this.mDateList = mDateList;
		this.type = type;
	}

	@Override
	public int getCount() {
		return mDateList!=null?mDateList.size():0;
	}

	@Override
	public Object getItem(int i) {
		return mDateList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public void setTextColor(int index,int center,int others) {
		mCenterIndex = index;
		mCenterColor = center;
		mOthersColor = others;
		notifyDataSetChanged();
	}
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}


	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		CustomTextView textView = null;
		// A recycled view is reused as is; layout params are set only on views created here.
		if (view==null){
			textView = new CustomTextView(context);
			TosGallery.LayoutParams params=new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mHeight);
			textView.setLayoutParams(params);
			view = textView;
		}
		Date now = new Date();
		Date data = null;
		data =  mDateList.get(i);

		String timeStr;
		if(type==0){
			Date start = TimeUtil.getWeekStart(data);
			Date end = TimeUtil.getWeekEnd(data);
			// For example, a week whose start and end both fall in the current year uses the
			// same-year format on both sides of the dash.
			timeStr = formatDateTime(start,now) + " - " + formatDateTime(end,now);
		}else{
			Date start = TimeUtil.getMonthStartDay(data);
			Date end = TimeUtil.getMonthEndDay(data);
			timeStr = formatDateTime(start,now) + " - " + formatDateTime(end,now);
		}
		// The current-period label is checked after the range is built and replaces it.
		if (type==0){
			boolean isSameWeek = TimeUtil.isSameWeek(data,now);
			if(isSameWeek) timeStr = context.getString(R.string.this_week);
		}else {
			boolean isSameMonth = TimeUtil.isSameMonth(data,now);
			if(isSameMonth) timeStr = context.getString(R.string.this_month);
		}
		textView = (CustomTextView) view;
		textView.setGravity(gravity);
		// The centre cell is 24sp and all others are 20sp; both size and colour are set on every
		// bind, so recycled views never keep the wrong style.
		if (mCenterIndex == i){
			textView.setTextColor(mCenterColor);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
		} else {
			textView.setTextColor(mOthersColor);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		}
		textView.setText(timeStr);
		return view;
	}

	/**
	 * Picks one of two TimeUtil formats depending on whether the date is in the same year as now.
	 * A range can therefore mix formats, for example a week that starts in the previous year and
	 * ends in the current one.
	 */
	private String formatDateTime(Date date,Date now){
		boolean isYearSame = TimeUtil.isSameYear(date,now);
		String format = "";
		if(isYearSame){
			format = TimeUtil.TIME_FORMAT_EN_3;
		}else{
			format = TimeUtil.TIME_FORMAT_EN_5;
		}
		return TimeUtil.formatDateTime(date,format);
	}
}
