/*
 * Shows a full-screen popup with year, month and day wheels, seeded from a date string and read
 * back with getDate. The date constructor splits the string with TimeUtil.getDate, keeps each part
 * as a string and then builds the wheels. Scrolling a wheel overwrites the matching string, and a
 * year or month change resizes the day wheel to that month's length. Ok clicks are passed on to l,
 * and any of the three buttons closes the popup.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class DateSelectDialog extends BasePopudialog implements View.OnClickListener,TosAdapterView.OnItemSelectedListener{
	private Context mContext;
	private ViewHolder mHolder;
	private View rootView;
	private WheelViewAdapter monthAdapter;
	private WheelViewAdapter dayAdapter;
	private WheelViewAdapter yearAdapter;
	private String month;
	private String day;
	private String year;
	/**
	 * Builds no views and leaves the date strings null; only the date constructor sets up the
	 * wheels.
	 */
	public DateSelectDialog(Context context) {
		super(context);
	}
	public DateSelectDialog(Context context,String date) {
		super(context);
		this.mContext=context;
		// ints[0] is kept as the day, ints[1] is shifted up by one for the month, and ints[2] is
		// the year, so ints[1]=1 is stored as month "2".
		int[] ints=TimeUtil.getDate(date);
		day=ints[0] +"";
		month=(ints[1]+1)+"";
		year=ints[2]+"";
		
		initRootView();
	}

	private void initRootView() {
		rootView=LayoutInflater.from(mContext).inflate(R.layout.item_date_select_view, null);
		setContentView(rootView);
		setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popwindow_anim_style);
        mHolder=new ViewHolder();
        mHolder.no=(ImageView) rootView.findViewById(R.id.date_select_button_no);
        mHolder.ok=(ImageView) rootView.findViewById(R.id.date_select_button_ok);
        mHolder.cancle=rootView.findViewById(R.id.date_cancle);
        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);
        mHolder.yearView=(WheelView) rootView.findViewById(R.id.date_select_wheel_view_year);
        yearAdapter=new WheelViewAdapter(mContext, 1900, 2100);
        yearAdapter.setGravity(Gravity.RIGHT);
        // The year wheel spans 1900 to 2100, so the start position is the offset from 1900: year
        // 2024 selects position 124.
        initWheelView(mHolder.yearView,yearAdapter,Integer.parseInt(year)-1900);
        mHolder.yearView.setOnItemSelectedListener(this);
        mHolder.monthView=(WheelView) rootView.findViewById(R.id.date_select_wheel_view_month);
        monthAdapter=new WheelViewAdapter(mContext,1, 12);
        monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(mHolder.monthView,monthAdapter,Integer.parseInt(month)-1);
        mHolder.monthView.setOnItemSelectedListener(this);
        mHolder.dayView=(WheelView) rootView.findViewById(R.id.date_select_wheel_view_day);
        // The day count is asked for the first of the month, as yyyy-MM-01 with the month padded
        // to two digits: month 2 of 2024 requests "2024-02-01".
        dayAdapter=new WheelViewAdapter(mContext, 1, TimeUtil.getDaysWithDate(year+"-"+(Integer.parseInt(month)<10?"0"+Integer.parseInt(month):month)+"-01"));
        dayAdapter.setGravity(Gravity.LEFT);
        initWheelView(mHolder.dayView,dayAdapter,Integer.parseInt(day)-1);
        mHolder.dayView.setOnItemSelectedListener(this);
	}

	/**
	 * Attaches the adapter and scrolls to the start position. It then passes that position with
	 * black and the darkGrey color to the adapter, the same call onItemSelected makes for later
	 * choices.
	 */
	private void initWheelView(WheelView view,WheelViewAdapter adapter,int defalutPostion) {
		view.setBackgroundColor(Color.TRANSPARENT);
		view.setAdapter(adapter);
        view.setSelection(defalutPostion);
        adapter.setTextColor(defalutPostion, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
	}
	@Override
	public void onClick(View v) {
		// Only ok is forwarded to l, and only when l is set; every click, including no and cancle,
		// dismisses.
		if(v==mHolder.ok && l!=null){
			l.onClick(mHolder.ok);
		}
		dismiss();
	}
	class ViewHolder{
		ImageView no;
		ImageView ok;
		WheelView yearView;
		WheelView monthView;
		WheelView dayView;
		View cancle;
	}
	@Override
	public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
		// Each branch reads the new value from the selected item's text, so the stored strings
		// follow what the wheel shows rather than its position.
		if(parent==mHolder.yearView){
			yearAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
			yearAdapter.setGravity(Gravity.RIGHT);
			this.year=((TextView)view).getText().toString();
			// The day wheel is resized to the length of the newly chosen month; for example,
			// picking 2023 while month is "2" requests "2023-02-01".
			dayAdapter.setDateRanger(TimeUtil.getDaysWithDate(year+"-"+(Integer.parseInt(month)<10?"0"+month:month)+"-01"));
		}else if(parent==mHolder.monthView){
			monthAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
			monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
			this.month=((TextView)view).getText().toString();
			dayAdapter.setDateRanger(TimeUtil.getDaysWithDate(year+"-"+(Integer.parseInt(month)<10?"0"+month:month)+"-01"));
		}else if(parent==mHolder.dayView){
			dayAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
			dayAdapter.setGravity(Gravity.LEFT);
			this.day=((TextView)view).getText().toString();
		}
		
	}
	
	/**
	 * Pads only the month to two digits; the year and day strings are appended as stored.
	 */
	public String getDate(){
		return year+"-"+(Integer.valueOf(month)<10?"0"+Integer.parseInt(month):month)+"-"+day;
	}
	@Override
	public void onNothingSelected(TosAdapterView<?> parent) {
		
	}
}
