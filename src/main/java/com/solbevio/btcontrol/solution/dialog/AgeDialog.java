/*
 * Pops up a full-screen wheel picker for an age, reusing the date selection layout with the month
 * and day wheels hidden. The year wheel starts at the age passed in. Every selection parses the
 * picked item's text back into the age field. The ok button forwards its click to l when l is set,
 * and every button then dismisses. Callers read the result through getAge.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BasePopudialog;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class AgeDialog extends BasePopudialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    private Context mContext;
    private View rootView;
    private WheelViewAdapter yearAdapter;
    private ViewHolder mHolder;
    private int age;

    /**
     * This constructor builds no views; only the two-argument one calls initRootView.
     */
    public AgeDialog(Context context) {
        super(context);
    }

    public AgeDialog(Context context, int age) {
        super(context);
        this.mContext = context;
        this.age = age;
        initRootView();
    }

    private void initRootView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_date_select_view, null);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popwindow_anim_style);

        mHolder = new ViewHolder();
        mHolder.no = (ImageView) rootView.findViewById(R.id.date_select_button_no);
        mHolder.ok = (ImageView) rootView.findViewById(R.id.date_select_button_ok);
        mHolder.cancle = rootView.findViewById(R.id.date_cancle);
        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);

        mHolder.yearView = (WheelView) rootView.findViewById(R.id.date_select_wheel_view_year);
        yearAdapter = new WheelViewAdapter(mContext, 10, 100);
        yearAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        // The start position is the age minus 10, matching an adapter that starts at 10: age 30
        // selects position 20.
        initWheelView(mHolder.yearView, yearAdapter, age - 10);
        mHolder.yearView.setOnItemSelectedListener(this);

        mHolder.monthView = (WheelView) rootView.findViewById(R.id.date_select_wheel_view_month);
        mHolder.monthView.setVisibility(View.GONE);

        mHolder.dayView = (WheelView) rootView.findViewById(R.id.date_select_wheel_view_day);
        mHolder.dayView.setVisibility(View.GONE);
    }

    private void initWheelView(WheelView wheelView, WheelViewAdapter adapter, int selectPosition) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(selectPosition);
        // Paints the item at the selected position black and the others dark grey.
        adapter.setTextColor(selectPosition, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
    }

    @Override
    public void onClick(View v) {
        // Only the ok button is forwarded, while no, ok and the cancel view all dismiss.
        if (v == mHolder.ok && l != null) {
            l.onClick(mHolder.ok);
        }
        dismiss();
    }

    class ViewHolder {
        ImageView no, ok;
        View cancle;
        WheelView yearView, monthView, dayView;
    }

    /**
     * Returns the last age picked, or the constructor's value if the wheel never reported a
     * selection.
     */
    public int getAge() {
        return age;
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        if (parent == mHolder.yearView) {
            yearAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            // The age comes from the item's displayed text, so every wheel label must parse as an
            // integer or parseInt throws.
            age = Integer.parseInt(((TextView) view).getText().toString());
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }
}
