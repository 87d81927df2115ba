/*
 * A full-screen popup for picking an hour and a minute on two wheels, plus a repeat mode; getValue
 * joins the three into one string. The constructor parses the starting "HH:mm" time and the repeat
 * text, builds both wheels, and registers this class for clicks and wheel selections. Each wheel
 * selection overwrites the hour or minute field with the text of the selected item. The repeat
 * button goes through a TimeStateSelectDialog whose choice rewrites the repeat label. Ok calls l
 * before dismissing, so getValue still reflects the current selection at that moment.
 */
package com.solbevio.view.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevio.code.listener.OnChangedListener;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class TimeSelectDialog extends BasePopudialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    /**
     * These fields hold wheel text, not numbers. getValue parses them, so each must stay a decimal
     * integer.
     */
    private String hour = "00";
    private String minute = "00";
    private Context mContext;
    private ViewGroup parent;
    /**
     * The starting time as "HH:mm". initRootView replaces null with the current time.
     */
    private String time;
    /**
     * Its ending picks the initial repeat label. It must not be null, because endsWith is called
     * on it.
     */
    private String state;
    private View rootView;
    private ViewHolder mHolder;
    private WheelViewAdapter hourAdapter, minuteAdapter;
    /**
     * At most one state dialog is kept here, because showTimeSateSelectDialog dismisses the old
     * one before it creates a new one.
     */
    private TimeStateSelectDialog mTimeStateSelectDialog;

    public TimeSelectDialog(Context context, ViewGroup parent, String time, String state) {
        super(context);
        this.mContext = context;
        this.time = time;
        this.state = state;
        this.parent = parent;
        initRootView(context);
    }

    private void initRootView(Context context) {
        // Precondition: time must contain a colon, otherwise times[1] throws
        // ArrayIndexOutOfBoundsException. For "7:05", hour becomes "7" and minute becomes "05".
        if (time == null) {
            time = TimeUtil.getCurrentTime("HH:mm");
        }
        String[] times = time.split(":");
        hour = times[0];
        minute = times[1];

        rootView = LayoutInflater.from(context).inflate(R.layout.item_time_select_view, null);
        setContentView(rootView);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popwindow_anim_style);


        mHolder = new ViewHolder();
        mHolder.no = (ImageView) rootView.findViewById(R.id.height_select_button_no);
        mHolder.ok = (ImageView) rootView.findViewById(R.id.height_select_button_ok);
        mHolder.stateButton = (RelativeLayout) rootView.findViewById(R.id.item_time_state_select_button);
        mHolder.timeState = (TextView) rootView.findViewById(R.id.item_time_state);

        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.stateButton.setOnClickListener(this);

        // The three checks run in this order and the first match wins. If state ends with none of
        // the three strings, the label keeps the text from the layout.
        if (state.endsWith(context.getString(R.string.repeat_once))) {
            mHolder.timeState.setText(R.string.repeat_once);
        } else if (state.endsWith(context.getString(R.string.repeat_everyday))) {
            mHolder.timeState.setText(R.string.repeat_everyday);
        } else if (state.endsWith(context.getString(R.string.repeat_weekdays))) {
            mHolder.timeState.setText(R.string.repeat_weekdays);
        }

        mHolder.hourView = (WheelView) rootView.findViewById(R.id.time_select_wheel_view_hour);
        // The wheels span 0 to 23 and 0 to 59. The parsed hour and minute are used directly as
        // selection positions, so the starting values are expected to fall within these ranges.
        hourAdapter = new WheelViewAdapter(mContext, 0, 23);
        hourAdapter.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        initWheelView(mHolder.hourView, hourAdapter, Integer.parseInt(hour));
        mHolder.hourView.setOnItemSelectedListener(this);

        mHolder.minuteView = (WheelView) rootView.findViewById(R.id.time_select_wheel_view_minute);
        minuteAdapter = new WheelViewAdapter(mContext, 0, 59);
        minuteAdapter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        initWheelView(mHolder.minuteView, minuteAdapter, Integer.parseInt(minute));
        mHolder.minuteView.setOnItemSelectedListener(this);
    }

    /**
     * Selects showPosition and passes it to the adapter with black and dark grey. onItemSelected
     * repeats the same setTextColor call for each later selection.
     */
    private void initWheelView(WheelView view, WheelViewAdapter adapter, int showPosition) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setAdapter(adapter);
        view.setSelection(showPosition);
        adapter.setTextColor(showPosition, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
    }

    /**
     * Pads single-digit parts with a leading zero and appends the repeat label after a dash. For
     * example, hour "7" and minute "5" give "07:05-" followed by the label text. "07" parses to 7
     * and is rebuilt as "07", and "12" is kept as is. A field that is not an integer throws
     * NumberFormatException.
     */
    public String getValue() {
        return (Integer.parseInt(hour) < 10 ? "0" + Integer.parseInt(hour) : hour) + ":" + (Integer.parseInt(minute) < 10 ? "0" + Integer.parseInt(minute) : minute) + "-" + mHolder.timeState.getText();
    }

    /**
     * Handles the three views registered in initRootView. Ok runs l before dismiss, while no only
     * dismisses and leaves hour and minute as they were last selected.
     */
    @Override
    public void onClick(View v) {
        if (v == mHolder.ok) {
            if (l != null) {
                l.onClick(v);
            }
            dismiss();
        } else {
            if (v == mHolder.no) {
                dismiss();
            } else {
                if (v == mHolder.stateButton) {
                    showTimeSateSelectDialog();
                }
            }
        }
    }

    private void closeTimeSateSelectDialog() {
        if (mTimeStateSelectDialog != null) {
            mTimeStateSelectDialog.dismiss();
            mTimeStateSelectDialog = null;
        }
    }

    /**
     * Closes any previous state dialog first so that two never stack. It then creates a new one
     * whose choice, a string resource id, is written into the repeat label that getValue reads.
     */
    private void showTimeSateSelectDialog() {
        closeTimeSateSelectDialog();
        mTimeStateSelectDialog = new TimeStateSelectDialog(mContext);
        mTimeStateSelectDialog.seOnChangedListener(new OnChangedListener() {
            @Override
            public void OnChanged(View view, int v) {
                mHolder.timeState.setText(v);
            }
        });
    }


    /**
     * Reapplies color and gravity to the adapter for the new position and stores the text of the
     * selected item. The cast assumes every item view the wheel delivers is a TextView.
     */
    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        if (parent == mHolder.hourView) {
            hourAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            hourAdapter.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            hour = ((TextView) view).getText().toString();
        } else {
            if (parent == mHolder.minuteView) {
                minuteAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
                minuteAdapter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                minute = ((TextView) view).getText().toString();
            }
        }
    }

    /**
     * When nothing is selected, the previous hour and minute stay unchanged.
     */
    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {
    }

    /**
     * Caches the views found in initRootView so the click and selection handlers can compare the
     * source view by identity.
     */
    class ViewHolder {
        ImageView no, ok;
        RelativeLayout stateButton;
        WheelView hourView, minuteView;
        TextView timeState;
    }

}
