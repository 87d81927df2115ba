/*
 * Lets the user toggle days of the week in an alarm repeat mask. The mask is a byte whose low
 * seven bits each stand for one day, with bit 0 for Monday through bit 6 for Sunday. The
 * constructor stores the starting mask and builds the view. Each tap on a day label flips that
 * day's bit, reports the whole new mask to the listener, and redraws the tick icons, and the
 * dialog stays open between taps. getRepeatMode reads the current mask. The static
 * getRepeatModeDesc and checkIsFlagSet let other code turn a mask into text or test bits without a
 * dialog instance.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.code.util.BitmapUtils;
import com.solbevio.view.R;
import com.example.lib_skin.SkinManager;

public class AlarmRepeatModeSelectDialog extends BottomDialog implements View.OnClickListener{

    private static final String TAG = "AlarmRepeatModeSelectDialog";
    private Context mContext;
    private View rootView;
    private ViewHolder mHolder;

    /**
     * Each day owns one bit, and days combine with |. For example, Monday | Wednesday = 0x01 |
     * 0x04 = 0x05.
     */
    public static final byte REPEAT_MODE_MONDAY = 0x01;     //b00000001
    public static final byte REPEAT_MODE_TUESDAY = 0x02;    //b00000010
    public static final byte REPEAT_MODE_WEDNESDAY = 0x04;  //b00000100
    public static final byte REPEAT_MODE_THURSDAY = 0x08;   //b00001000
    public static final byte REPEAT_MODE_FRIDAY = 0x10;     //b00010000
    public static final byte REPEAT_MODE_SATURDAY = 0x20;   //b00100000
    public static final byte REPEAT_MODE_SUNDAY = 0x40;     //b01000000
    /**
     * All seven day bits set. None of these constants use bit 7.
     */
    public static final byte REPEAT_MODE_EVERYDAY = 0x7F;   //b01111111

    /**
     * The working mask, set from the constructor argument. Only reverseFlag changes it, and
     * updateRepeatModeView renders it.
     */
    private byte mRepeatMode;
    private onAlarmRepeatModeChangeListener mListener;

    public interface onAlarmRepeatModeChangeListener{
        void onRepeatModeChange(byte mode);
    }


    public AlarmRepeatModeSelectDialog(Context context, byte repeatMode, onAlarmRepeatModeChangeListener listener) {
        super(context);
        mContext = context;
        mRepeatMode = repeatMode;
        mListener = listener;
        initRootView();
    }

    private void initRootView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.alarm_repeat_mode_select_view, null);
        addView(rootView, 0, 0);

        mHolder = new ViewHolder();
        mHolder.monTv = rootView.findViewById(R.id.mon_tv);
        mHolder.sunTv = rootView.findViewById(R.id.sun_tv);
        mHolder.tueTv = rootView.findViewById(R.id.tue_tv);
        mHolder.wedTv = rootView.findViewById(R.id.wed_tv);
        mHolder.thuTv = rootView.findViewById(R.id.thu_tv);
        mHolder.friTv = rootView.findViewById(R.id.fri_tv);
        mHolder.satTv = rootView.findViewById(R.id.sat_tv);

        // The skin colour is read once and reused to tint every day's tick image.
        int skinColor = SkinManager.getInstance().getColor("main_color_blue");

        mHolder.closeIcon = (ImageView) rootView.findViewById(R.id.close_icon);
        mHolder.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mHolder.monSet = rootView.findViewById(R.id.mon_set);
        // Each tick decodes sel_flag2 separately and is recoloured to the skin colour, so the
        // seven ImageViews hold seven separate bitmaps.
        mHolder.monSet.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), skinColor));
        mHolder.sunSet = rootView.findViewById(R.id.sun_set);
        mHolder.sunSet.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), skinColor));
        mHolder.tueSet = rootView.findViewById(R.id.tue_set);
        mHolder.tueSet.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), skinColor));
        mHolder.wedSet = rootView.findViewById(R.id.wed_set);
        mHolder.wedSet.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), skinColor));
        mHolder.thuSet = rootView.findViewById(R.id.thu_set);
        mHolder.thuSet.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), skinColor));
        mHolder.friSet = rootView.findViewById(R.id.fri_set);
        mHolder.friSet.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), skinColor));
        mHolder.satSet = (ImageView) rootView.findViewById(R.id.sat_set);
        mHolder.satSet.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sel_flag2), skinColor));

        // Only the seven day labels go through onClick. The close icon above has its own listener.
        mHolder.sunTv.setOnClickListener(this);
        mHolder.monTv.setOnClickListener(this);
        mHolder.tueTv.setOnClickListener(this);
        mHolder.wedTv.setOnClickListener(this);
        mHolder.thuTv.setOnClickListener(this);
        mHolder.friTv.setOnClickListener(this);
        mHolder.satTv.setOnClickListener(this);

        // Shows ticks for the starting mask before the dialog is displayed.
        updateRepeatModeView();
    }

    private void updateRepeatModeView(){
        // A tick is VISIBLE only when its day's bit is set and GONE otherwise. This re-derives
        // every tick from mRepeatMode each time.
        mHolder.sunSet.setVisibility(checkIsFlagSet(REPEAT_MODE_SUNDAY, mRepeatMode) ? View.VISIBLE : View.GONE);
        mHolder.monSet.setVisibility(checkIsFlagSet(REPEAT_MODE_MONDAY, mRepeatMode) ? View.VISIBLE : View.GONE);
        mHolder.tueSet.setVisibility(checkIsFlagSet(REPEAT_MODE_TUESDAY, mRepeatMode) ? View.VISIBLE : View.GONE);
        mHolder.wedSet.setVisibility(checkIsFlagSet(REPEAT_MODE_WEDNESDAY, mRepeatMode) ? View.VISIBLE : View.GONE);
        mHolder.thuSet.setVisibility(checkIsFlagSet(REPEAT_MODE_THURSDAY, mRepeatMode) ? View.VISIBLE : View.GONE);
        mHolder.friSet.setVisibility(checkIsFlagSet(REPEAT_MODE_FRIDAY, mRepeatMode) ? View.VISIBLE : View.GONE);
        mHolder.satSet.setVisibility(checkIsFlagSet(REPEAT_MODE_SATURDAY, mRepeatMode) ? View.VISIBLE : View.GONE);
    }



    @Override
    public void onClick(View v) {
        // Any view that matches no day label leaves the mask unchanged, but still notifies the
        // listener and redraws.
        if(v == mHolder.sunTv){
            reverseFlag(REPEAT_MODE_SUNDAY);
        }else if(v == mHolder.monTv){
            reverseFlag(REPEAT_MODE_MONDAY);
        }else if(v == mHolder.tueTv){
            reverseFlag(REPEAT_MODE_TUESDAY);
        }else if(v == mHolder.wedTv){
            reverseFlag(REPEAT_MODE_WEDNESDAY);
        }else if(v == mHolder.thuTv){
            reverseFlag(REPEAT_MODE_THURSDAY);
        }else if(v == mHolder.friTv){
            reverseFlag(REPEAT_MODE_FRIDAY);
        }else if(v == mHolder.satTv){
            reverseFlag(REPEAT_MODE_SATURDAY);
        }

        // The listener receives the mask after the flip, once per tap. Several taps give several
        // reports.
        if(mListener != null){
            mListener.onRepeatModeChange(mRepeatMode);
        }

        updateRepeatModeView();
    }


    /**
     * flag is expected to be a single day bit. A set bit is cleared with & ~flag, otherwise it is
     * set with |. Example: mask 0x05 and flag 0x04 gives 0x05 & 0x04 = 0x04, so the bit is set and
     * 0x05 & ~0x04 = 0x01. The byte casts are needed because & and | on bytes produce int.
     */
    private void reverseFlag(byte flag){
        if((byte)(mRepeatMode & flag) == flag){
            mRepeatMode = (byte)(mRepeatMode & (~flag));
        }else {
            mRepeatMode = (byte)(mRepeatMode | flag);
        }
    }

    public byte getRepeatMode(){
        return mRepeatMode;
    }


    class ViewHolder{
        TextView monTv;
        TextView sunTv;
        TextView tueTv;
        TextView wedTv;
        TextView thuTv;
        TextView friTv;
        TextView satTv;

        ImageView closeIcon;
        ImageView monSet;
        ImageView sunSet;
        ImageView tueSet;
        ImageView wedSet;
        ImageView thuSet;
        ImageView friSet;
        ImageView satSet;

    }


    /**
     * Builds a label for a mask. The result is the "everyday" string when all seven bits are set
     * and the "once" string when none are. Otherwise it lists day abbreviations from Monday to
     * Sunday, each followed by a comma, so mask 0x41 gives the Monday abbreviation, a comma, the
     * Sunday abbreviation and a trailing comma.
     */
    public static String getRepeatModeDesc(Context context, byte mode){
        if(checkIsFlagSet(REPEAT_MODE_EVERYDAY, mode)){
            return context.getString(R.string.repeat_everyday);
        }else if((byte)(mode & 0x7F) == 0){
            return context.getString(R.string.repeat_once);
        }else{
            StringBuffer result = new StringBuffer();
            // The checks run Monday first, so the text lists Monday first even though Sunday's
            // bit, 0x40, is above Saturday's.
            if(checkIsFlagSet(REPEAT_MODE_MONDAY, mode)){
                result.append(context.getString(R.string.monday_summ) + ",");
            }
            if(checkIsFlagSet(REPEAT_MODE_TUESDAY, mode)){
                result.append(context.getString(R.string.tuesday_summ) + ",");
            }
            if(checkIsFlagSet(REPEAT_MODE_WEDNESDAY, mode)){
                result.append(context.getString(R.string.wednesday_summ) + ",");
            }
            if(checkIsFlagSet(REPEAT_MODE_THURSDAY, mode)){
                result.append(context.getString(R.string.thursday_summ) + ",");
            }
            if(checkIsFlagSet(REPEAT_MODE_FRIDAY, mode)){
                result.append(context.getString(R.string.friday_summ) + ",");
            }
            if(checkIsFlagSet(REPEAT_MODE_SATURDAY, mode)){
                result.append(context.getString(R.string.saturday_summ) + ",");
            }
            if(checkIsFlagSet(REPEAT_MODE_SUNDAY, mode)){
                result.append(context.getString(R.string.sunday_summ) + ",");
            }
            return result.toString();

        }

    }

    /**
     * Returns true only when every bit of flag is present in sourceFlag, so multi-bit flags need
     * all their bits. Example: flag 0x7F with source 0x7E gives 0x7E & 0x7F = 0x7E, which is not
     * 0x7F, so the result is false.
     */
    public static boolean checkIsFlagSet(byte flag, byte sourceFlag){
        byte result = (byte)(sourceFlag & flag);
        if(result == flag){
            return true;
        }else{
            return false;
        }
    }

}
