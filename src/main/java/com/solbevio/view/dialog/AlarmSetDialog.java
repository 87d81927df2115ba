/*
 * Lets the user pick an alarm time on an hour wheel (0–23) and a minute wheel (0–59), a repeat
 * mode and an on/off switch. The incoming "HH:mm" string seeds both wheels, and each wheel
 * selection then overwrites the hour or minute string with the picked item's text. getValue
 * rebuilds a zero-padded "HH:mm" from those strings. The repeat mode is changed through a nested
 * AlarmRepeatModeSelectDialog, whose callback updates mRepateMode and the status label. The OK
 * button passes the click to listener l before dismissing, so that listener can read getValue,
 * getRepeatMode and getEnabled.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class AlarmSetDialog extends BottomDialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    private Context mContext;
    /**
     * Hour and minute are kept as text. They come from the split start time or from the selected
     * wheel item's label, so they may or may not have a leading zero.
     */
    private String hour = "00";
    private String minute = "00";
    private String time;
    private View rootView;
    private ViewHolder mHolder;
    private WheelViewAdapter hourAdapter;
    private WheelViewAdapter minuteAdapter;
    private byte mRepateMode;
    private boolean mEnable;

    public AlarmSetDialog(Context context, String time, byte mRepateMode, boolean enable) {
        super(context, R.style.full_screen_dialog_style, Gravity.CENTER);
        mContext = context;
        this.time = time;
        this.mRepateMode = mRepateMode;
        mEnable = enable;
        initRootView(context);
    }

    private void initRootView(Context context) {
        if (time == null){
            time = TimeUtil.getCurrentTime("HH:mm");
        }
        // The time must contain a colon, or timeS[1] does not exist. For example, "07:30" splits
        // into hour "07" and minute "30".
        String[] timeS = time.split(":");
        hour = timeS[0];
        minute = timeS[1];

        rootView = LayoutInflater.from(context).inflate(R.layout.alarm_time_set_view, null);
        addViewForFullScreen(rootView);
        mHolder = new ViewHolder();
        mHolder.no = rootView.findViewById(R.id.backImg);
        mHolder.ok = rootView.findViewById(R.id.add_sure_tv);
        mHolder.stateButton = rootView.findViewById(R.id.set_type_fl);
        mHolder.timeState = (TextView) rootView.findViewById(R.id.status_tv);
        mHolder.enableSwitch = (Switch) rootView.findViewById(R.id.set_action_sw);

        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.stateButton.setOnClickListener(this);

        mHolder.timeState.setText(AlarmRepeatModeSelectDialog.getRepeatModeDesc(mContext, mRepateMode));

        mHolder.hourView = (WheelView) rootView.findViewById(R.id.time_select_wheel_view_hour);
        // The hour adapter starts at 0, so a parsed hour maps straight to a wheel position: "07"
        // gives position 7.
        hourAdapter = new WheelViewAdapter(mContext, 0, 23);
        hourAdapter.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        initWheelView(mHolder.hourView, hourAdapter, Integer.parseInt(hour));
        mHolder.hourView.setOnItemSelectedListener(this);

        mHolder.minuteView = (WheelView) rootView.findViewById(R.id.time_select_wheel_view_minute);
        minuteAdapter = new WheelViewAdapter(mContext, 0, 59);
        minuteAdapter.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        initWheelView(mHolder.minuteView, minuteAdapter, Integer.parseInt(minute));
        mHolder.minuteView.setOnItemSelectedListener(this);
        // The initial state is set before the listener is attached, so it never reaches the
        // listener. Later programmatic changes are filtered out by the isPressed check.
        mHolder.enableSwitch.setChecked(mEnable);
        mHolder.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user toggles change the enabled state
                if (buttonView.isPressed()){
                    mEnable = isChecked;
                }
            }
        });
    }

    /**
     * The position is an adapter index. That item gets black text, and dark grey is passed as the
     * second color.
     */
    private void initWheelView(WheelView view, WheelViewAdapter adapter, int position) {
        view.setBackgroundColor(0);
        view.setAdapter(adapter);
        view.setSelection(position);
        adapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
    }

    /**
     * Parsing and re-padding gives the same output whether a field holds "7" or "07". For example,
     * hour "7" and minute "5" give "07:05". Values of 10 or more are kept as stored. Non-numeric
     * text throws NumberFormatException.
     */
    public String getValue(){
        StringBuffer mBuffer = new StringBuffer();
        String hourDesc = "";
        if (Integer.parseInt(hour) < 10){
            hourDesc = ("0" + Integer.parseInt(hour));
        }else {
            hourDesc = hour;
        }
        String minuteDesc;
        if (Integer.parseInt(minute) < 10){
            minuteDesc = ("0" + Integer.parseInt(minute));
        }else {
            minuteDesc = minute;
        }
        mBuffer.append(hourDesc);
        mBuffer.append(":");
        mBuffer.append(minuteDesc);
        return mBuffer.toString();
    }

    public byte getRepeatMode(){
        return mRepateMode;
    }

    public boolean getEnabled(){
        return mEnable;
    }

    @Override
    public void onClick(View v) {
        // OK notifies the listener and then closes. Back only closes. The repeat-mode row opens
        // the selector and leaves this dialog open.
        if(v == mHolder.ok){
            if (l != null) {
                l.onClick(v);
            }
            dismiss();
        }else if(v == mHolder.no){
            dismiss();
        }else if (v == mHolder.stateButton) {
            showTimeSateSelectDialog();
        }
    }

    /**
     * Holds the current repeat-mode selector, so at most one instance is tracked at a time.
     */
    private AlarmRepeatModeSelectDialog mTimeStateSelectDialog;

    private void closeTimeSateSelectDialog() {
        if (mTimeStateSelectDialog != null) {
            mTimeStateSelectDialog.dismiss();
            mTimeStateSelectDialog = null;
        }
    }

    private void showTimeSateSelectDialog() {
        // Any earlier selector is dismissed first, so repeated taps do not stack dialogs.
        closeTimeSateSelectDialog();
        mTimeStateSelectDialog = new AlarmRepeatModeSelectDialog(mContext, mRepateMode, new AlarmRepeatModeSelectDialog.onAlarmRepeatModeChangeListener() {
            @Override
            public void onRepeatModeChange(byte repeatMode) {
                mRepateMode = repeatMode;
                mHolder.timeState.setText(AlarmRepeatModeSelectDialog.getRepeatModeDesc(mContext, mRepateMode));
            }
        });
    }

    class ViewHolder {
        View no;
        View ok;
        View stateButton;
        TextView timeState;
        WheelView hourView, minuteView;
        Switch enableSwitch;
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int poaition, long id) {
        if(parent == mHolder.hourView){
            hourAdapter.setTextColor(poaition, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            hourAdapter.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            hour = ((TextView)view).getText().toString();
        }else if(parent == mHolder.minuteView){
            minuteAdapter.setTextColor(poaition, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            minuteAdapter.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            minute = ((TextView)view).getText().toString();
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {
    }

}
