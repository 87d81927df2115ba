/*
 * Bottom-sheet dialog that captures one body circumference measurement and saves it as a
 * BodyCircumEntity through BodyCircumferenceDataEngine. The value is entered on a ruler wheel or a
 * custom numeric keypad. The measurement date is chosen on three wheels for year, month and day.
 * edit_type picks which panel changeView shows, and restore_edit_type remembers the input panel to
 * go back to once the date panel closes. The ruler, the keypad buffer and the save step all share
 * bodyValue, which holds inches while the length-unit preference is inch and centimetres
 * otherwise; addData converts inches back to centimetres, and callers hear of a save or a
 * confirmed date through OpCallback.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.ruler.RulerWheel1;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.example.lib_skin.SkinManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddBodyCircumferenceDialog extends BottomDialog implements RulerWheel1.OnWheelScrollListener, TosAdapterView.OnItemSelectedListener, View.OnClickListener {

    private final static String TAG = "AddBodyCircumferenceDialog";

    private Context context;
    private TextView titleTv;
    private RulerWheel1 rulerView;
    private TextView valueTv;
    private TextView unitTv;
    private ImageView closeIv;
    private TextView okBtn;
    private LinearLayout dateLl;
    private TextView dateTv;
    private ImageView keyboardIv;

    private LinearLayout rulerLl, weelLl, keyboardLl, btnLl;

    private KeyBoardHolder keyBoardHolder;
    private WeelViewHolder weelViewHolder;

    /**
     * Panel currently shown: RULER_VIEW, KEYBOARD_VIEW or DATE_VIEW. initView sets it from the
     * saved preference, and onClick and the keypad's ruler button change it.
     */
    private int edit_type = 0;
    /**
     * Input panel to return to when the date panel is closed or confirmed; initView copies
     * edit_type into it, and the keypad icon and the ruler button update it.
     */
    private int restore_edit_type = 0;
    public final static int RULER_VIEW = 0;
    public final static int KEYBOARD_VIEW = 1;
    public final static int DATE_VIEW = 2;
    /**
     * Captured once at construction; isNowMonth and the year wheel's upper bound both measure from
     * it, so they stay fixed while the dialog is open.
     */
    private Date nowDate = new Date();

    /**
     * When false the dialog edits a record: the title uses the edit name, the date icon is hidden
     * and tapping the date does nothing.
     */
    private Boolean isAdd = true;

    /**
     * Set only by the second constructor; when true the date panel cannot be opened even while
     * adding.
     */
    private boolean lockDate = false;

    private OpCallback callback;
    /**
     * Id given to the saved entity when no record is being edited; otherwise the id copied from
     * initBodyCircumEntity replaces it.
     */
    private long recordId = 0L;
    /**
     * Starting value in centimetres; initView converts it to inches for display when the unit
     * preference is inch.
     */
    private float initValue = 0f;
    private BodyCircumferenceParamType bodyCircumferenceParamType;
    BodyCircumEntity initBodyCircumEntity;
    /**
     * Last date confirmed on the date panel, unpadded as year-month-day; addData reads the wheel
     * fields, not this string.
     */
    private String selectDate;
    /**
     * Read from the length-unit preference in initView. It sets the ruler range (78.7 or 200), the
     * decimals the keypad allows (2 or 1) and whether addData converts to centimetres.
     */
    private boolean isInch = false;
    /**
     * Current measurement in the display unit. The ruler, the keypad and the delete key write it,
     * and addData saves it.
     */
    private float bodyValue;

    /**
     * Holds the three date wheels with their adapters; year, month (1 to 12) and day are the
     * selection, while the current fields hold today and cap what the adapters offer.
     */
    class WeelViewHolder {

        WheelView yearView;
        WheelView monthView;
        WheelView dayView;

        private int year;
        private int month;
        private int day;
        private WheelViewAdapter yearAdapter;
        private WheelViewAdapter monthAdapter;
        private WheelViewAdapter dayAdapter;
        private int currentYear;
        private int currentMonth;
        private int currentDay;
    }

    /**
     * Keypad views plus the typed text sb and its parsed value resultValue; resultValue decides in
     * updateSureState whether the confirm key is enabled.
     */
    class KeyBoardHolder {
        TextView zeroTv, oneTv, twoTv, threeTv, fourTv, fiveTv, sixTv, sevenTv, eightTv, nineTv, dotTv;

        LinearLayout deleteLl;

        ImageView sureIv;
        ImageView rulerIv;

        /**
         * Text typed so far; onChanged replaces it with the ruler value and the delete key trims
         * it.
         */
        StringBuilder sb = new StringBuilder();

        private float resultValue = 0f;
    }


    /**
     * In this form recordId and initValue stay 0 and the date is never locked.
     */
    public AddBodyCircumferenceDialog(Context mContext, BodyCircumEntity initBodyCircumEntity, OpCallback callback, BodyCircumferenceParamType bodyCircumferenceParamType, boolean isAdd) {
        super(mContext);
        this.context = mContext;
        this.callback = callback;
        this.isAdd = isAdd;
        this.bodyCircumferenceParamType = bodyCircumferenceParamType;
        this.initBodyCircumEntity = initBodyCircumEntity;
        // initView must run after every field is assigned, because it reads initBodyCircumEntity,
        // initValue and isAdd to build the layout.
        initView();
    }

    /**
     * recordId is used as the record id only when initBodyCircumEntity is null. initValue is in
     * centimetres.
     */
    public AddBodyCircumferenceDialog(Context mContext, BodyCircumEntity initBodyCircumEntity, OpCallback callback, BodyCircumferenceParamType bodyCircumferenceParamType, long recordId, float initValue, boolean isAdd, boolean isLock) {
        super(mContext);
        this.context = mContext;
        this.callback = callback;
        this.isAdd = isAdd;
        this.bodyCircumferenceParamType = bodyCircumferenceParamType;
        this.recordId = recordId;
        this.initValue = initValue;
        this.initBodyCircumEntity = initBodyCircumEntity;
        this.lockDate = isLock;
        // As in the other constructor, lockDate and initValue must be set before initView, which
        // uses them to show the date icon and the starting value.
        initView();
    }

    @Override
    public void onScrollingStarted(RulerWheel1 view) {

    }

    @Override
    public void onScrollingFinished(RulerWheel1 view) {

    }

    @Override
    public void onChanged(RulerWheel1 view, int oldValue, int newValue) {

        // The ruler reports tenths, so 1725 becomes 172.5; the keypad buffer is reset to that text
        // so switching to the keypad continues from the ruler value.
        bodyValue = newValue / 10f;
        if (keyBoardHolder != null) {
            keyBoardHolder.resultValue = bodyValue;
            keyBoardHolder.sb = new StringBuilder(bodyValue + "");
        }
        valueTv.setText(bodyValue + "");
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        // Compares by identity to find which wheel moved; the selected row is drawn black and the
        // others dark grey.
        if (parent == weelViewHolder.yearView) {
            weelViewHolder.yearAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
            weelViewHolder.yearAdapter.setGravity(Gravity.RIGHT);
            TextView clickTextView = (TextView) view;
            weelViewHolder.year = Integer.parseInt(clickTextView.getText().toString());
            // In the current year the month wheel is capped at the current month, so future months
            // cannot be picked; any other year offers all 12.
            if (weelViewHolder.year == weelViewHolder.currentYear) {
                weelViewHolder.monthAdapter.setDateRanger(weelViewHolder.currentMonth);
            } else {
                weelViewHolder.monthAdapter.setDateRanger(12);
            }
            // The day range stops at today in the current month. Otherwise it is the month's
            // length from TimeUtil.getDaysWithDate, fed a zero-padded first-of-month string such
            // as year-03-01.
            weelViewHolder.dayAdapter.setDateRanger(isNowMonth(weelViewHolder.year, weelViewHolder.month) ? weelViewHolder.currentDay : TimeUtil.getDaysWithDate(weelViewHolder.year + "-" + (weelViewHolder.month < 10 ? "0" + weelViewHolder.month : weelViewHolder.month) + "-01"));
        } else if (parent == weelViewHolder.monthView) {
            weelViewHolder.monthAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
            weelViewHolder.monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView clickTextView = (TextView) view;
            weelViewHolder.month = Integer.parseInt(clickTextView.getText().toString());
            boolean isNowMonth = isNowMonth(weelViewHolder.year, weelViewHolder.month);
            weelViewHolder.dayAdapter.setDateRanger(isNowMonth ? weelViewHolder.currentDay : TimeUtil.getDaysWithDate(weelViewHolder.year + "-" + (weelViewHolder.month < 10 ? "0" + weelViewHolder.month : weelViewHolder.month) + "-01"));
        } else if (parent == weelViewHolder.dayView) {
            weelViewHolder.dayAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
            weelViewHolder.dayAdapter.setGravity(Gravity.LEFT);
            TextView clickTextView = (TextView) view;
            // Only the day is stored; the day list depends on year and month alone, so no range
            // changes here.
            weelViewHolder.day = Integer.parseInt(clickTextView.getText().toString());
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        // Close on the date panel only leaves it without changing the date; on an input panel it
        // dismisses without saving.
        if (v == closeIv) {
            if (edit_type == DATE_VIEW) {
                edit_type = restore_edit_type;
                changeView();
            } else {
                dismiss();
            }
        } else if (v == okBtn) {

            if (edit_type == DATE_VIEW) {
                edit_type = restore_edit_type;
                // Built without zero padding, so month 3 day 7 gives year-3-7; SimpleDateFormat
                // parsing accepts the single digits, and this unpadded string is also what
                // onDateChange receives.
                selectDate = weelViewHolder.year + "-" + weelViewHolder.month + "-" + weelViewHolder.day;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(selectDate);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The label shows the confirmed date in TimeUtil.TIME_FORMAT3, the same format
                // initView uses for the starting date.
                dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT3));
                if (callback != null) {
                    callback.onDateChange(selectDate);
                }
                // edit_type was restored above, so this returns to the ruler or keypad panel.
                changeView();
            } else {
                // addData writes the record before onAddSuccess is called and the dialog is
                // dismissed.
                addData();
                if (callback != null) {
                    callback.onAddSuccess();
                }
                dismiss();
            }
        } else if (v == dateLl) {
            // The date can only be changed while adding and when not locked; editing keeps the
            // record's own date.
            if (isAdd && !lockDate) {
                edit_type = DATE_VIEW;
                changeView();
            }
        } else if (v == keyboardIv) {
            edit_type = KEYBOARD_VIEW;
            restore_edit_type = KEYBOARD_VIEW;
            // Stored so that initView opens the next dialog on the keypad.
            PrefsUtil.getInstance(context).setBodyCircumferenceDialogType(edit_type);
            changeView();
        }

        // Runs after the branches above, so a tap that has just switched to the keypad also
        // refreshes the shown value and the confirm key.
        if (edit_type == KEYBOARD_VIEW) {

            // isHasLength is true when the buffer is empty and isHasPoint when it already holds a
            // dot; both are read before the key is appended.
            boolean isHasLength = false;
            boolean isHasPoint = false;
            if (TextUtils.isEmpty(keyBoardHolder.sb.toString())) {
                isHasLength = true;
            } else {
                isHasPoint = keyBoardHolder.sb.toString().indexOf(".") >= 0;
            }
            if (v == keyBoardHolder.zeroTv) {
                keyBoardHolder.sb.append(0);
            } else if (v == keyBoardHolder.oneTv) {
                keyBoardHolder.sb.append(1);
            } else if (v == keyBoardHolder.twoTv) {
                keyBoardHolder.sb.append(2);
            } else if (v == keyBoardHolder.threeTv) {
                keyBoardHolder.sb.append(3);
            } else if (v == keyBoardHolder.fourTv) {
                keyBoardHolder.sb.append(4);
            } else if (v == keyBoardHolder.fiveTv) {
                keyBoardHolder.sb.append(5);
            } else if (v == keyBoardHolder.sixTv) {
                keyBoardHolder.sb.append(6);
            } else if (v == keyBoardHolder.sevenTv) {
                keyBoardHolder.sb.append(7);
            } else if (v == keyBoardHolder.eightTv) {
                keyBoardHolder.sb.append(8);
            } else if (v == keyBoardHolder.nineTv) {
                keyBoardHolder.sb.append(9);
            } else if (v == keyBoardHolder.dotTv) {
                // A dot is only allowed after a digit and only once
                if (!isHasLength && !isHasPoint) {
                    keyBoardHolder.sb.append(".");
                }
            }
            // Digits are appended first and checked afterwards, so updateKeyboardValue may remove
            // the key just typed.
            updateKeyboardValue();
            updateSureState();
        }
    }


    /**
     * Only replaces the entity that addData copies and takes its measurement date from; the date
     * text and wheels built by initView are not refreshed.
     */
    public void setData(BodyCircumEntity initBodyCircumEntity) {
        this.initBodyCircumEntity = initBodyCircumEntity;
    }

    /**
     * Reports the wheel date zero-padded, so month 3 day 7 gives year-03-07, unlike the unpadded
     * string sent when the date panel is confirmed.
     */
    public void initCallbackDate() {
        if (callback != null)
            callback.onDateChange(weelViewHolder.year + "-" + (weelViewHolder.month < 10 ? "0" + weelViewHolder.month : weelViewHolder.month) + "-" + (weelViewHolder.day < 10 ? "0" + weelViewHolder.day : weelViewHolder.day));
    }

    /**
     * True when the given year and 1-based month match nowDate; callers use it to cap the day
     * wheel at today.
     */
    private boolean isNowMonth(int yearNumber, int monthNumber) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);//从0开始
            if (yearNumber == year && monthNumber == (month + 1)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Listener for the dialog's results: onAddSuccess after a record is saved, onDateChange with a
     * year-month-day string when a date is confirmed or initCallbackDate is called.
     */
    public interface OpCallback {
        void onAddSuccess();

        void onDateChange(String data);
    }

    /**
     * Builds the entity to save from bodyValue, the chosen measurement type, the current role and
     * a date, then hands it to BodyCircumferenceDataEngine.createBodyCircumEntity.
     */
    private void addData() {

        BodyCircumEntity addBodyCircumEntity = new BodyCircumEntity();
        addBodyCircumEntity.setId(recordId);
        // bodyValue is in inches here, so it is multiplied by 2.54 and passed through
        // DecimalFormatUtils.getTwo; 39.37 in gives 99.9998 before formatting, and bodyValue
        // itself is overwritten with the result.
        if (isInch) {
            bodyValue = Float.parseFloat(DecimalFormatUtils.getTwo((float) (bodyValue * 2.54)));
        }

        // Editing an existing record copies all of its fields and its id, replacing recordId. Only the
        // field for the chosen type is then overwritten. Any type without a case in the switch
        // below leaves the copied values unchanged.
        if (initBodyCircumEntity != null) {
            addBodyCircumEntity.setNeck(initBodyCircumEntity.getNeck());
            addBodyCircumEntity.setShoulder(initBodyCircumEntity.getShoulder());
            addBodyCircumEntity.setChest(initBodyCircumEntity.getChest());
            addBodyCircumEntity.setWaistline(initBodyCircumEntity.getWaistline());
            addBodyCircumEntity.setLeftArm(initBodyCircumEntity.getLeftArm());
            addBodyCircumEntity.setRightArm(initBodyCircumEntity.getRightArm());
            addBodyCircumEntity.setLeftThigh(initBodyCircumEntity.getLeftThigh());
            addBodyCircumEntity.setRightThigh(initBodyCircumEntity.getRightThigh());
            addBodyCircumEntity.setLeftCalf(initBodyCircumEntity.getLeftCalf());
            addBodyCircumEntity.setRightCalf(initBodyCircumEntity.getRightCalf());
            addBodyCircumEntity.setHips(initBodyCircumEntity.getHips());
            addBodyCircumEntity.setLeftUpArm(initBodyCircumEntity.getLeftUpArm());
            addBodyCircumEntity.setLeftDownArm(initBodyCircumEntity.getLeftDownArm());
            addBodyCircumEntity.setRightUpArm(initBodyCircumEntity.getRightUpArm());
            addBodyCircumEntity.setRightDownArm(initBodyCircumEntity.getRightDownArm());
            addBodyCircumEntity.setUpAbdomen(initBodyCircumEntity.getUpAbdomen());
            addBodyCircumEntity.setDownAbdomen(initBodyCircumEntity.getDownAbdomen());
            addBodyCircumEntity.setSyncFlag(initBodyCircumEntity.getSyncFlag());
            addBodyCircumEntity.setId(initBodyCircumEntity.getId());
        }

        switch (bodyCircumferenceParamType) {
            case Neck:
                addBodyCircumEntity.setNeck(bodyValue);
                break;
            case Shoulder:
                addBodyCircumEntity.setShoulder(bodyValue);
                break;
            case Chest:
                addBodyCircumEntity.setChest(bodyValue);
                break;
            case Waist:
                addBodyCircumEntity.setWaistline(bodyValue);
                break;
            case LeftThigh:
                addBodyCircumEntity.setLeftThigh(bodyValue);
                break;
            case RightThigh:
                addBodyCircumEntity.setRightThigh(bodyValue);
                break;
            case LeftCalf:
                addBodyCircumEntity.setLeftCalf(bodyValue);
                break;
            case RightCalf:
                addBodyCircumEntity.setRightCalf(bodyValue);
                break;
            case Buttocks:
                addBodyCircumEntity.setHips(bodyValue);
                break;
            case LeftUpArm:
                addBodyCircumEntity.setLeftUpArm(bodyValue);
                break;
            case LeftDownArm:
                addBodyCircumEntity.setLeftDownArm(bodyValue);
                break;
            case RightUpArm:
                addBodyCircumEntity.setRightUpArm(bodyValue);
                break;
            case RightDownArm:
                addBodyCircumEntity.setRightDownArm(bodyValue);
                break;
            case UpAbdomen:
                addBodyCircumEntity.setUpAbdomen(bodyValue);
                break;
            case DownAbdomen:
                addBodyCircumEntity.setDownAbdomen(bodyValue);
                break;
        }

        // Account and role come from the role currently selected in DataEngine, not from the
        // edited record.
        addBodyCircumEntity.setAccountId(DataEngine.getInstance(context).getCurRole().getAccount_id());
        addBodyCircumEntity.setRoleId(DataEngine.getInstance(context).getCurRole().getId());

        // A new record takes its date from the wheels, zero-padded as yyyy-MM-dd; an edited record
        // keeps its stored measurement date whatever the wheels show.
        if (initBodyCircumEntity == null) {
            addBodyCircumEntity.setMeasurementDate(weelViewHolder.year + "-" + (weelViewHolder.month < 10 ? "0" + weelViewHolder.month : weelViewHolder.month) + "-" + (weelViewHolder.day < 10 ? "0" + weelViewHolder.day : weelViewHolder.day));
        } else {
            addBodyCircumEntity.setMeasurementDate(initBodyCircumEntity.getMeasurementDate());

        }
        // The upload time is the moment of saving, for new and edited records alike.
        addBodyCircumEntity.setUploadDate(TimeUtil.getCurDate("yyyy-MM-dd HH:mm:ss"));
        BodyCircumferenceDataEngine.getInstance(context).createBodyCircumEntity(addBodyCircumEntity);
    }


    /**
     * Checks the keypad text after each key: the value may not exceed 200 cm or 78.7 in, and may
     * have at most one decimal in cm or two in inches. A key that breaks either rule is removed
     * again, so 199.5 then 6 gives 199.56, trimmed back to 199.5 in cm, and 200 then 1 gives 2001,
     * trimmed to 200.
     */
    private void updateKeyboardValue() {
        // Nothing to check for an empty buffer, so the shown value is left unchanged.
        if (keyBoardHolder.sb == null || TextUtils.isEmpty(keyBoardHolder.sb.toString())) {
            return;
        }
        try {
            // A trailing dot such as 12. still parses, as 12.0.
            float value = Float.parseFloat(keyBoardHolder.sb.toString());
            float max = 200;
            if (isInch) {
                max = 78.7f;
            }
            boolean isHasPoint = keyBoardHolder.sb.toString().indexOf(".") >= 0;
            boolean isOverPoint = false;
            if (isHasPoint) {
                // String.split drops trailing empty parts, so 12. yields one part and a bare
                // trailing dot never counts as too many decimals.
                String[] valueString = keyBoardHolder.sb.toString().split("\\.");
                if (isInch) {
                    if (valueString.length > 1 && valueString[1].length() > 2) {
                        isOverPoint = true;
                    }
                } else {
                    if (valueString.length > 1 && valueString[1].length() > 1) {
                        isOverPoint = true;
                    }
                }

            }
            if (value > max || isOverPoint) {
                keyBoardHolder.sb.deleteCharAt(keyBoardHolder.sb.length() - 1);
            }
            // After any trimming the buffer is parsed again, so resultValue and bodyValue match
            // the text shown.
            keyBoardHolder.resultValue = keyBoardHolder.sb.length() > 0 ? Float.parseFloat(keyBoardHolder.sb.toString()) : 0;
            bodyValue = keyBoardHolder.resultValue;
            valueTv.setText(keyBoardHolder.sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            keyBoardHolder.resultValue = 0;
            bodyValue = 0;
            keyBoardHolder.sb.delete(0, keyBoardHolder.sb.length());
            valueTv.setText("0");
        }
    }

    /**
     * The confirm key is enabled only for a value above zero; otherwise it is disabled and drawn
     * at quarter opacity.
     */
    private void updateSureState() {
        if (keyBoardHolder.resultValue > 0) {
            keyBoardHolder.sureIv.setEnabled(true);
            keyBoardHolder.sureIv.setAlpha(1f);
        } else {
            keyBoardHolder.sureIv.setEnabled(false);
            keyBoardHolder.sureIv.setAlpha(0.25f);
        }
    }

    /**
     * Builds the whole dialog once, from the constructor: date wheels, keypad, ruler, starting
     * value, title and listeners, then shows the panel chosen by edit_type.
     */
    private void initView() {
        weelViewHolder = new WeelViewHolder();
        keyBoardHolder = new KeyBoardHolder();

        //初始化当前日期
        int[] date = TimeUtil.getDate(TimeUtil.getCurDate("yyyy-MM-dd"));
        // The code reads TimeUtil.getDate's array as day, zero-based month and year, which is why
        // the month gets +1.
        weelViewHolder.currentDay = date[0];
        weelViewHolder.currentMonth = date[1] + 1;
        weelViewHolder.currentYear = date[2];
        //默认显示记录时间
        if (initBodyCircumEntity != null) {
            // When editing, the wheels start on the record's measurement date instead of today;
            // today stays in the current fields as the upper limit.
            date = TimeUtil.getDate(initBodyCircumEntity.getMeasurementDate());
        }
        weelViewHolder.day = date[0];
        weelViewHolder.month = date[1] + 1;
        weelViewHolder.year = date[2];

        View inflate = LayoutInflater.from(context).inflate(com.solbevio.btcontrol.R.layout.body_circumfercence_set_dialog, null, false);

        // 选择日期相关
        initViewHolder(inflate);

        initKeyboardView(inflate);

        rulerView = inflate.findViewById(com.solbevio.btcontrol.R.id.goal_body_ruler);
        valueTv = inflate.findViewById(com.solbevio.btcontrol.R.id.goal_body_ruler_value);
        keyboardIv = inflate.findViewById(com.solbevio.btcontrol.R.id.keyboard_iv);

        // The unit must be known before the starting value is shown, since the ruler range and the
        // formatting depend on it.
        this.isInch = PrefsUtil.getInstance(context).getIntLengthUnit() == PrefsUtil.INCH;
        int dialogType = PrefsUtil.getInstance(context).getBodyCircumferenceDialogType();
        if (isInch) {
            // initValue is centimetres; 100 cm times 0.3937 gives 39.37 in, formatted to two
            // decimals for the ruler, bodyValue and the label.
            float inchValue = (float) (initValue * 0.3937);
            rulerView.setValue(Float.parseFloat(DecimalFormatUtils.getTwo(inchValue)), 78.7f);
            bodyValue = Float.parseFloat(DecimalFormatUtils.getTwo(inchValue));
            valueTv.setText(DecimalFormatUtils.getTwo(inchValue));

            // -1 means no panel preference has been saved: inches default to the keypad,
            // centimetres to the ruler.
            this.edit_type = dialogType == -1 ? KEYBOARD_VIEW : dialogType;
        } else {
            rulerView.setValue(initValue, 200);
            valueTv.setText(DecimalFormatUtils.getOne(initValue));
            bodyValue = initValue;

            this.edit_type = dialogType == -1 ? RULER_VIEW : dialogType;
        }

        restore_edit_type = edit_type;
        // Seeds the keypad with the starting value so typing or deleting continues from it; a zero
        // value leaves the buffer empty and the confirm key disabled.
        keyBoardHolder.resultValue = bodyValue;
        if (bodyValue > 0) {
            keyBoardHolder.sb.append(isInch ? DecimalFormatUtils.getTwo(bodyValue) : DecimalFormatUtils.getOne(bodyValue));
        }


        rulerView.setScrollingListener(this);

        dateLl = inflate.findViewById(com.solbevio.btcontrol.R.id.date_select_view);
        dateTv = inflate.findViewById(com.solbevio.btcontrol.R.id.time_tv);
        ImageView selectDateIcon = inflate.findViewById(com.solbevio.btcontrol.R.id.select_date_icon);

        // Shows the record's date when editing and today otherwise.
        if (initBodyCircumEntity != null) {
            dateTv.setText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(initBodyCircumEntity.getMeasurementDate(), "yyyy-MM-dd")), TimeUtil.TIME_FORMAT3));
        } else {
            dateTv.setText(TimeUtil.getCurDate(TimeUtil.TIME_FORMAT3));
        }
        closeIv = inflate.findViewById(com.solbevio.btcontrol.R.id.close_icon);
        titleTv = inflate.findViewById(com.solbevio.btcontrol.R.id.goal_set_title_tv);
        unitTv = inflate.findViewById(com.solbevio.btcontrol.R.id.goal_body_ruler_unit);
        okBtn = inflate.findViewById(com.solbevio.btcontrol.R.id.ok_bt);

        rulerLl = inflate.findViewById(com.solbevio.btcontrol.R.id.ruler_view);
        weelLl = inflate.findViewById(com.solbevio.btcontrol.R.id.weel_view);
        keyboardLl = inflate.findViewById(com.solbevio.btcontrol.R.id.keyboard_ll);
        btnLl = inflate.findViewById(com.solbevio.btcontrol.R.id.bt_ll);

        ImageView rulerHead = inflate.findViewById(com.solbevio.btcontrol.R.id.goal_ruler_head);
        if (isAdd) {
            titleTv.setText(BodyCircumferenceParamType.getAddName(context, bodyCircumferenceParamType));
            // While adding, the date icon is hidden only when the date is locked.
            selectDateIcon.setVisibility(lockDate ? View.GONE : View.VISIBLE);
        } else {
            titleTv.setText(BodyCircumferenceParamType.getEditName(context, bodyCircumferenceParamType));
            selectDateIcon.setVisibility(View.GONE);
        }

        // The value, the unit and the ruler pointer are tinted with the skin's main colour.
        int color = SkinManager.getInstance().getColor("main_color_blue");
        valueTv.setTextColor(color);
        unitTv.setTextColor(color);

        Bitmap rulerHeadBitmap = BitmapFactory.decodeResource(context.getResources(), com.solbevio.btcontrol.R.mipmap.ruler_indicator_v2);
        rulerHead.setImageBitmap(BitmapUtils.replaceBitmapColor(rulerHeadBitmap, color));
        unitTv.setText(DataEngine.getInstance(context).getHeightUnitStr(context));
        okBtn.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));

        dateLl.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        keyboardIv.setOnClickListener(this);
        addView(inflate, 0, 0);


        // changeView runs only after every panel view has been found, since it sets the visibility
        // of all of them.
        changeView();

        // The ruler panel saves through okBtn, which has no enabled state, so only the keypad's
        // confirm key needs setting here.
        if (edit_type == KEYBOARD_VIEW) {
            updateSureState();
        }

    }

    /**
     * Shows one panel at a time. The date panel hides the title, value and unit and confirms with
     * okBtn; the keypad hides the button row because its own confirm key saves; the ruler shows
     * the button row so okBtn saves.
     */
    private void changeView() {
        if (edit_type == DATE_VIEW) {
            titleTv.setVisibility(View.GONE);
            valueTv.setVisibility(View.GONE);
            unitTv.setVisibility(View.GONE);
            rulerLl.setVisibility(View.GONE);
            keyboardLl.setVisibility(View.GONE);
            btnLl.setVisibility(View.VISIBLE);
            weelLl.setVisibility(View.VISIBLE);
            okBtn.setVisibility(View.VISIBLE);
        } else if (edit_type == RULER_VIEW) {
            titleTv.setVisibility(View.VISIBLE);
            valueTv.setVisibility(View.VISIBLE);
            unitTv.setVisibility(View.VISIBLE);
            rulerLl.setVisibility(View.VISIBLE);
            btnLl.setVisibility(View.VISIBLE);
            keyboardLl.setVisibility(View.GONE);
            weelLl.setVisibility(View.GONE);

        } else if (edit_type == KEYBOARD_VIEW) {

            titleTv.setVisibility(View.VISIBLE);
            valueTv.setVisibility(View.VISIBLE);
            unitTv.setVisibility(View.VISIBLE);
            rulerLl.setVisibility(View.GONE);
            btnLl.setVisibility(View.GONE);
            keyboardLl.setVisibility(View.VISIBLE);
            weelLl.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the keypad views and sends digits and the dot to onClick, while delete, the ruler
     * switch and confirm get their own listeners.
     */
    private void initKeyboardView(View inflate) {
        keyBoardHolder.zeroTv = inflate.findViewById(com.solbevio.btcontrol.R.id.zeoro_tv);
        keyBoardHolder.oneTv = inflate.findViewById(com.solbevio.btcontrol.R.id.one_tv);
        keyBoardHolder.twoTv = inflate.findViewById(com.solbevio.btcontrol.R.id.two_tv);
        keyBoardHolder.threeTv = inflate.findViewById(com.solbevio.btcontrol.R.id.three_tv);
        keyBoardHolder.fourTv = inflate.findViewById(com.solbevio.btcontrol.R.id.four_tv);
        keyBoardHolder.fiveTv = inflate.findViewById(com.solbevio.btcontrol.R.id.five_tv);
        keyBoardHolder.sixTv = inflate.findViewById(com.solbevio.btcontrol.R.id.six_tv);
        keyBoardHolder.sevenTv = inflate.findViewById(com.solbevio.btcontrol.R.id.seven_tv);
        keyBoardHolder.eightTv = inflate.findViewById(com.solbevio.btcontrol.R.id.eight_tv);
        keyBoardHolder.nineTv = inflate.findViewById(com.solbevio.btcontrol.R.id.nine_tv);
        keyBoardHolder.dotTv = inflate.findViewById(com.solbevio.btcontrol.R.id.dot);
        keyBoardHolder.rulerIv = inflate.findViewById(com.solbevio.btcontrol.R.id.ruler_iv);

        keyBoardHolder.deleteLl = inflate.findViewById(com.solbevio.btcontrol.R.id.delete_ll);
        keyBoardHolder.sureIv = inflate.findViewById(com.solbevio.btcontrol.R.id.sure_tv);

        // Alpha is masked off so only the RGB of the skin's main colour is compared with a fixed
        // value; when they differ the confirm key gets the skin's drawable, otherwise the layout's
        // background stays.
        int color = (SkinManager.getInstance().getColor("main_color_blue") & 0x00FFFFFF);
        if (color != 0x00649cfd)
            keyBoardHolder.sureIv.setBackground(SkinManager.getInstance().getDrawable("dialog_custom_keyboard_item_sure_bg"));

        keyBoardHolder.zeroTv.setOnClickListener(this);
        keyBoardHolder.oneTv.setOnClickListener(this);
        keyBoardHolder.twoTv.setOnClickListener(this);
        keyBoardHolder.threeTv.setOnClickListener(this);
        keyBoardHolder.fourTv.setOnClickListener(this);
        keyBoardHolder.fiveTv.setOnClickListener(this);
        keyBoardHolder.sixTv.setOnClickListener(this);
        keyBoardHolder.sevenTv.setOnClickListener(this);
        keyBoardHolder.eightTv.setOnClickListener(this);
        keyBoardHolder.nineTv.setOnClickListener(this);
        keyBoardHolder.dotTv.setOnClickListener(this);

        // Removes the last typed character and parses again; deleting the only digit leaves an
        // empty string, which fails to parse, so the catch resets the value to 0 and shows 0.
        keyBoardHolder.deleteLl.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(keyBoardHolder.sb.toString())) {
                keyBoardHolder.sb.deleteCharAt(keyBoardHolder.sb.length() - 1);
                try {
                    keyBoardHolder.resultValue = Float.parseFloat(keyBoardHolder.sb.toString());
                    bodyValue = keyBoardHolder.resultValue;
                    valueTv.setText(keyBoardHolder.sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    keyBoardHolder.resultValue = 0;
                    bodyValue = 0;
                    keyBoardHolder.sb = new StringBuilder("");
                    valueTv.setText("0");
                }

            }
            updateSureState();
        });

        // Switches to the ruler and saves it as the preferred panel. It also moves the ruler to
        // the keypad value within the current unit's range.
        keyBoardHolder.rulerIv.setOnClickListener(v -> {
            edit_type = RULER_VIEW;
            restore_edit_type = RULER_VIEW;
            PrefsUtil.getInstance(context).setBodyCircumferenceDialogType(edit_type);
            if (isInch) {
                rulerView.setValue(bodyValue, 78.7f);
            } else {
                rulerView.setValue(bodyValue, 200);
            }
            changeView();
        });

        // Same save path as okBtn; reachable only while updateSureState has the key enabled.
        keyBoardHolder.sureIv.setOnClickListener(v -> {
            addData();
            if (callback != null) {
                callback.onAddSuccess();
            }
            dismiss();
        });

    }

    /**
     * Sets up the year wheel over 1900 to nowDate's year, the month wheel over 1 to 12 and the day
     * wheel over the selected month's length, each opened on the selection; a year Y opens at
     * index Y-1900 and month 3 at index 2.
     */
    private void initViewHolder(View inflate) {

        weelViewHolder.yearView = (WheelView) inflate.findViewById(com.solbevio.btcontrol.R.id.date_select_wheel_view_year);
        int endYear = TimeUtil.getYear(nowDate);
        weelViewHolder.yearAdapter = new WheelViewAdapter(context, 1900, endYear);
        weelViewHolder.yearAdapter.setGravity(Gravity.RIGHT);
        initWheelView(weelViewHolder.yearView, weelViewHolder.yearAdapter, weelViewHolder.year - 1900);
        weelViewHolder.yearView.setOnItemSelectedListener(this);

        weelViewHolder.monthView = (WheelView) inflate.findViewById(com.solbevio.btcontrol.R.id.date_select_wheel_view_month);
        weelViewHolder.monthAdapter = new WheelViewAdapter(context, 1, 12);
        weelViewHolder.monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(weelViewHolder.monthView, weelViewHolder.monthAdapter, weelViewHolder.month - 1);
        weelViewHolder.monthView.setOnItemSelectedListener(this);

        weelViewHolder.dayView = (WheelView) inflate.findViewById(com.solbevio.btcontrol.R.id.date_select_wheel_view_day);
        weelViewHolder.dayAdapter = new WheelViewAdapter(context, 1, TimeUtil.getDaysWithDate(weelViewHolder.year + "-" + (weelViewHolder.month < 10 ? "0" + weelViewHolder.month : weelViewHolder.month) + "-01"));
        weelViewHolder.dayAdapter.setGravity(Gravity.LEFT);
        initWheelView(weelViewHolder.dayView, weelViewHolder.dayAdapter, weelViewHolder.day - 1);
        weelViewHolder.dayView.setOnItemSelectedListener(this);
        // Applies the same caps as onItemSelected so future months and days cannot be picked when
        // the wheels first appear.
        if (weelViewHolder.currentYear == weelViewHolder.year) {
            weelViewHolder.monthAdapter.setDateRanger(weelViewHolder.currentMonth);
        }
        boolean isNowMonth = isNowMonth(weelViewHolder.year, weelViewHolder.month);
        if (isNowMonth) {
            weelViewHolder.dayAdapter.setDateRanger(weelViewHolder.currentDay);
        }
    }


    /**
     * Puts an adapter on a wheel, selects the given zero-based index and colours that row black,
     * with the other rows dark grey.
     */
    private void initWheelView(WheelView wheelView, WheelViewAdapter wheelViewAdapter, int index) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(wheelViewAdapter);
        wheelView.setSelection(index);
        wheelViewAdapter.setTextColor(index, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
    }
}
