/*
 * Shows a bottom dialog where the user enters body circumference measurements for one day and can
 * switch to a year, month and day wheel picker to choose another date. In one mode the caller
 * passes in the record to edit and is told of date changes through OpCallback. In the other mode
 * the dialog loads every stored day-average record for the current role itself, then swaps the
 * shown record whenever a new date is confirmed. The isEditDate flag decides which half of the
 * layout is visible, and it also decides what the close and OK buttons do. On OK in input mode,
 * the entered values are mapped to fields in the engine's parameter order, converted to
 * centimetres if needed, and saved as a new or updated record.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.adapter.BodyCircumferenceInputAdapter;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BaseDialog;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.example.lib_skin.SkinManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class InputBodyCircumferenceDialog extends BaseDialog implements TosAdapterView.OnItemSelectedListener, View.OnClickListener {
    private final static String TAG = "InputBodyCircumferenceDialog";
    /**
     * True while the date wheels are shown instead of the measurement list. onClick reads it to
     * choose between leaving the picker and dismissing or saving.
     */
    private Boolean isEditDate = false;
    private WeelViewHolder weelViewHolder;
    private TextView dateTv;
    private RecyclerView recyclerView;
    private ImageView closeIv;
    private LinearLayout weelLl;
    private TextView okBtn;
    private Context context;


    private LinearLayout dateLl;


    private Date nowDate = new Date();
    BodyCircumferenceInputAdapter bodyCircumferenceInputAdapter;
    private NestedScrollView scrollView;
    /**
     * True only for the self-loading constructor. It makes a confirmed date reload from entities
     * instead of calling callback.onDateChange.
     */
    private boolean needLocalLoadData = false;

    private int height;
    private int width;

    private OpCallback callback;
    /**
     * Day-average records loaded by loadAllData. loadDateData filters them by date.
     */
    private List<BodyCircumEntity> entities = new LinkedList<>();
    /**
     * The record whose values fill the input list. When it is non-null, saving reuses its id, sync
     * flag and fields. Null means a new record with id 0.
     */
    BodyCircumEntity bodyCircumEntity;

    /**
     * Edit mode: width, height and the record must be set before initView, because initView reads
     * all three to size the window and pick the starting date.
     */
    public InputBodyCircumferenceDialog(Context context, BodyCircumEntity bodyCircumEntity, OpCallback opCallback, int width, int height) {
        super(context);
        this.context = context;
        this.callback = opCallback;
        this.width = width;
        this.height = height;
        this.bodyCircumEntity = bodyCircumEntity;
        this.needLocalLoadData = false;
        initView();
    }



    //OpCallback是定义的回调接口。
    public InputBodyCircumferenceDialog(Context context, OpCallback opCallback, int width, int height) {
        super(context);
        this.context = context;
        this.callback = opCallback;
        this.width = width;
        this.height = height;
        needLocalLoadData = true;
        loadAllData();
    }


    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

    /**
     * Keeps the wheels from passing today. In the current year, months stop at currentMonth. In
     * the current month, days stop at currentDay. Otherwise days run to the real length of the
     * month, which is looked up from a "yyyy-MM-01" string with the month zero-padded.
     */
    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        if (parent == weelViewHolder.yearView) {
            weelViewHolder.yearAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
            weelViewHolder.yearAdapter.setGravity(Gravity.RIGHT);

            TextView item = (TextView) view;
            weelViewHolder.year = Integer.parseInt(item.getText().toString());
            if (weelViewHolder.year == weelViewHolder.currentYear) {
                // Changing the year resets the month range, so the day range is recomputed below
                // with the newly chosen year.
                weelViewHolder.monthAdapter.setDateRanger(weelViewHolder.currentMonth);
            } else {
                weelViewHolder.monthAdapter.setDateRanger(12);
            }
            // Month 3 is padded to "03", so TimeUtil gets a string such as "yyyy-03-01" and
            // returns that month's day count.
            weelViewHolder.dayAdapter.setDateRanger(isNowMonth(weelViewHolder.year, weelViewHolder.month) ? weelViewHolder.currentDay : TimeUtil.getDaysWithDate(weelViewHolder.year + "-" + ((weelViewHolder.month < 10) ? ("0" + weelViewHolder.month) : weelViewHolder.month) + "-01"));
        } else if (parent == weelViewHolder.monthView) {
            weelViewHolder.monthAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
            weelViewHolder.monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView item = (TextView) view;
            weelViewHolder.month = Integer.parseInt(item.getText().toString());
            boolean isNowMonth = isNowMonth(weelViewHolder.year, weelViewHolder.month);
            weelViewHolder.dayAdapter.setDateRanger(isNowMonth ? weelViewHolder.currentDay : TimeUtil.getDaysWithDate(weelViewHolder.year + "-" + ((weelViewHolder.month < 10) ? ("0" + weelViewHolder.month) : weelViewHolder.month) + "-01"));

        } else if (parent == weelViewHolder.dayView) {
            weelViewHolder.dayAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
            weelViewHolder.dayAdapter.setGravity(Gravity.LEFT);

            TextView item = (TextView) view;
            weelViewHolder.day = Integer.parseInt(item.getText().toString());
        }
    }


    /**
     * The close button steps back from the picker to the list before it dismisses. OK either
     * confirms a date or saves the measurements, depending on isEditDate.
     */
    @Override
    public void onClick(View v) {
        if (v == closeIv) {
            if (isEditDate) {
                isEditDate = false;

                changeView();
            } else {
                dismiss();
            }

        } else if (v == okBtn) {
            if (isEditDate) {
                isEditDate = false;
                // Builds the picked date as yyyy-MM-dd with zero-padded month and day. For
                // example, year Y, month 4 and day 7 give "Y-04-07". The same string goes to
                // loadDateData or onDateChange.
                String time = weelViewHolder.year + "-" + ((weelViewHolder.month < 10) ? ("0" + weelViewHolder.month) : weelViewHolder.month) + "-" + ((weelViewHolder.day < 10) ? ("0" + weelViewHolder.day) : weelViewHolder.day);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = simpleDateFormat.parse(time);
                    dateTv.setText(TimeUtil.formatDateTime(date, TimeUtil.TIME_FORMAT3));

                } catch (ParseException e) {
                    // A parse failure here is rethrown unchecked rather than ignored.
                    throw new RuntimeException(e);
                }
                if (needLocalLoadData) {
                    // In local mode, loadDateData swaps in that day's record and calls changeView
                    // itself.
                    loadDateData(time, false);
                } else {
                    if (callback != null)
                        callback.onDateChange(time);
                    changeView();
                }


            } else {
                if (bodyCircumferenceInputAdapter != null) {
                    List<String> allValues = bodyCircumferenceInputAdapter.getAllInputValues();
                    List<Float> createValues = new ArrayList<>();
                    LogUtil.i(TAG, "allValues:" + allValues.toString());
                    // inch input is converted to centimetres
                    if (PrefsUtil.getInstance(context).getIntLengthUnit() == PrefsUtil.INCH) {
                        for (int i = 0; i < allValues.size(); i++) {
                            createValues.add(Float.parseFloat(DecimalFormatUtils.getTwo((float) (Float.parseFloat(allValues.get(i)) * 2.54))));
                        }
                    } else {
                        for (int i = 0; i < allValues.size(); i++) {
                            createValues.add(Float.parseFloat(DecimalFormatUtils.getTwo(Float.parseFloat(allValues.get(i)))));
                        }
                    }
                    LogUtil.i(TAG, "createValues:" + createValues.toString());
                    BodyCircumEntity entity = new BodyCircumEntity();
                    // Copying the id and sync flag lets createBodyCircumEntity treat the save as
                    // an update of the shown record. An id of 0 marks a fresh record.
                    if (bodyCircumEntity != null) {
                        entity.setId(bodyCircumEntity.getId());
                        entity.setSyncFlag(bodyCircumEntity.getSyncFlag());
                        entity.cloneFields(bodyCircumEntity);
                    } else {
                        entity.setId(0L);
                    }

                    // Input rows appear in the engine's sort order, so position i of the values
                    // belongs to sortList.get(i). The loop stops at the shorter list, so any extra
                    // values or extra parameters are left unmapped.
                    List<BodyCircumferenceParamType> sortList = BodyCircumferenceDataEngine.getInstance(context).getBodyCircumferenceParamsSortList();
                    for (int i = 0; i < sortList.size() && i < createValues.size(); i++) {
                        if (sortList.get(i) == BodyCircumferenceParamType.Neck) {
                            entity.setNeck(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.Shoulder) {
                            entity.setShoulder(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.Chest) {
                            entity.setChest(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.Waist) {
                            entity.setWaistline(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.LeftThigh) {
                            entity.setLeftThigh(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.RightThigh) {
                            entity.setRightThigh(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.LeftCalf) {
                            entity.setLeftCalf(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.RightCalf) {
                            entity.setRightCalf(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.Buttocks) {
                            entity.setHips(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.LeftUpArm) {
                            entity.setLeftUpArm(createValues.get(i));
                        } else if (sortList.get(i) == BodyCircumferenceParamType.LeftDownArm) {
                            entity.setLeftDownArm(createValues.get(i));
                        }else if (sortList.get(i) == BodyCircumferenceParamType.RightUpArm) {
                            entity.setRightUpArm(createValues.get(i));
                        }else if (sortList.get(i) == BodyCircumferenceParamType.RightDownArm) {
                            entity.setRightDownArm(createValues.get(i));
                        }else if (sortList.get(i) == BodyCircumferenceParamType.UpAbdomen) {
                            entity.setUpAbdomen(createValues.get(i));
                        }else if (sortList.get(i) == BodyCircumferenceParamType.DownAbdomen) {
                            entity.setDownAbdomen(createValues.get(i));
                        }
                    }


                    entity.setAccountId(DataEngine.getInstance(context).getCurRole().getAccount_id());
                    entity.setRoleId(DataEngine.getInstance(context).getCurRole().getId());
                    // The measurement date comes from the wheel state, not from dateTv. It is
                    // saved in the same yyyy-MM-dd form that loadDateData compares against.
                    entity.setMeasurementDate(weelViewHolder.year + "-" + ((weelViewHolder.month < 10) ? ("0" + weelViewHolder.month) : weelViewHolder.month) + "-" + ((weelViewHolder.day < 10) ? ("0" + weelViewHolder.day) : weelViewHolder.day));
                    entity.setUploadDate(TimeUtil.getCurDate("yyyy-MM-dd HH:mm:ss"));
                    BodyCircumferenceDataEngine.getInstance(context).createBodyCircumEntity(entity);
                    if (callback != null)
                        callback.onAddSuccess();
                }
                // The dialog is dismissed even when there is no adapter and nothing was saved.
                dismiss();
            }
        } else if (v == dateLl) {
            isEditDate = true;
            changeView();
        }


    }

    /**
     * Has an effect only after the input list is built. Before that, both the record and the
     * adapter data are left unchanged.
     */
    public void setData(BodyCircumEntity entity) {
        if (bodyCircumferenceInputAdapter != null) {
            this.bodyCircumEntity = entity;
            bodyCircumferenceInputAdapter.setDataList(entity);
            if (recyclerView != null) {
                recyclerView.invalidate();
            }
        }
    }


    /**
     * Queries day-average records from the start of the epoch day to the end of today, which
     * covers all stored history for the current role. The list is cleared before it is refilled,
     * so calling this again does not duplicate entries.
     */
    private void loadAllData() {
        long startTime = 0;
        String startDateStr = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(new Date(startTime)), "yyyy-MM-dd HH:mm:ss");
        String endDateStr = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(new Date()), "yyyy-MM-dd HH:mm:ss");

        List<BodyCircumEntity> entityList = BodyCircumferenceDataEngine.getInstance(context).getDayAvgEntitiesByTime(DataEngine.getInstance(context).getCurRole(), startDateStr, endDateStr);
        if (entities != null && !entities.isEmpty()) {
            entities.clear();
        }
        LogUtil.i(TAG, "loadData success");
        if (entityList != null) {
            LogUtil.i(TAG, "entityList length:" + entityList.size());
            entities.addAll(entityList);

        }

        loadDateData(TimeUtil.getCurDate("yyyy-MM-dd"), true);
    }

    /**
     * Picks the record for one yyyy-MM-dd day. It keeps records whose measurement-date timestamp
     * is at or after that day's start and before its end. The last match is used only if its date
     * string equals the requested date exactly; otherwise the record becomes null and the list
     * shows empty inputs.
     */
    private void loadDateData(String date, boolean init) {
        String startDateStr = date + " 00:00:00";
        String endDateStr = date + " 23:59:59";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startTimeDate = simpleDateFormat.parse(startDateStr);

            Date endTimeDate = simpleDateFormat.parse(endDateStr);

            long startTime = startTimeDate.getTime();
            startTime = TimeUtil.getZeroTimeOfDay(startTime);

            long endTime = endTimeDate.getTime();
            endTime = TimeUtil.getEndTimeOfDay(endTime);


            List<BodyCircumEntity> chooseIEntity = new LinkedList<>();

            if (entities != null) {
                for (int i = 0; i < entities.size(); i++) {
                    BodyCircumEntity entitie = entities.get(i);
                    long time = TimeUtil.getTimestamp(entitie.getMeasurementDate(), "yyyy-MM-dd");
                    if (time >= startTime && time < endTime) {
                        chooseIEntity.add(entitie);
                    }
                }
            }
            if (!chooseIEntity.isEmpty()) {
                if (Objects.equals(chooseIEntity.get(chooseIEntity.size() - 1).getMeasurementDate(), date)) {
                    bodyCircumEntity = chooseIEntity.get(chooseIEntity.size() - 1);
                } else {
                    bodyCircumEntity = null;
                }
            } else {
                bodyCircumEntity = null;
            }
            // On the first load the view does not exist yet, so initView builds it around the
            // chosen record. The refresh and changeView below would fail on null views.
            if (init) {
                initView();
                return;
            }
            if (bodyCircumferenceInputAdapter != null) {
                bodyCircumferenceInputAdapter.setDataList(bodyCircumEntity);
                if (recyclerView != null) {
                    recyclerView.invalidate();
                }
            }

            // Leaves the picker and shows the refreshed list. If parsing fails, this step is
            // skipped and the picker stays open.
            changeView();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the wheels on the record's measurement date if there is one, otherwise on today.
     * currentDay, currentMonth and currentYear always hold today, so the wheels can be capped at
     * that date.
     */
    private void initView() {
        weelViewHolder = new WeelViewHolder();

        int[] time = TimeUtil.getDate(TimeUtil.getCurDate("yyyy-MM-dd"));
        weelViewHolder.currentDay = time[0];
        // Index 0 of TimeUtil.getDate is read as the day, index 1 as a zero-based month (hence the
        // +1), and index 2 as the year.
        weelViewHolder.currentMonth = time[1] + 1;
        weelViewHolder.currentYear = time[2];

        if (bodyCircumEntity != null && bodyCircumEntity.getMeasurementDate() != null) {
            time = TimeUtil.getDate(bodyCircumEntity.getMeasurementDate());
        }
        weelViewHolder.day = time[0];
        weelViewHolder.month = time[1] + 1;
        weelViewHolder.year = time[2];

        View view = LayoutInflater.from(context).inflate(com.solbevio.btcontrol.R.layout.fragment_body_circumference_input, null, false);
        recyclerView = view.findViewById(com.solbevio.btcontrol.R.id.content_view_rv);

        // initViewHolder reads the year, month and day set just above, so this order must be kept.
        // initRecycleView needs recyclerView to be found first.
        initViewHolder(view);
        initRecycleView();

        scrollView = view.findViewById(com.solbevio.btcontrol.R.id.scroll_view);
        dateLl = view.findViewById(com.solbevio.btcontrol.R.id.date_select_view);
        dateTv = view.findViewById(com.solbevio.btcontrol.R.id.time_tv);

        if (bodyCircumEntity != null && bodyCircumEntity.getMeasurementDate() != null) {
            dateTv.setText(TimeUtil.formatDateTime(new Date(TimeUtil.getTimestamp(bodyCircumEntity.getMeasurementDate(), "yyyy-MM-dd")), TimeUtil.TIME_FORMAT3));
        } else {
            dateTv.setText(TimeUtil.getCurDate(TimeUtil.TIME_FORMAT3));
        }

        closeIv = view.findViewById(com.solbevio.btcontrol.R.id.close_icon);
        okBtn = view.findViewById(com.solbevio.btcontrol.R.id.ok_bt);

        weelLl = view.findViewById(com.solbevio.btcontrol.R.id.weel_view);

        SkinManager skinManager = SkinManager.getInstance();
        skinManager.getColor("main_color_blue");

        okBtn.setBackground(skinManager.getDrawable("new_login_layout_register_bg"));

        dateLl.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        // The root view is added at the requested width and height. The window is anchored to the
        // bottom of the screen.
        dialog.addContentView(view, new LinearLayout.LayoutParams(width,
                height));
        //设置到屏幕底部
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * The date wheels and the measurement list share the dialog, and exactly one of them is
     * visible at a time. isEditDate decides which.
     */
    private void changeView() {
        if (isEditDate) {
            weelLl.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerView.requestLayout();

        } else {
            weelLl.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.requestLayout();
        }
    }


    /**
     * Each wheel's selection is an offset from its adapter's first value. The year list starts at
     * 1900, so a year 30 after 1900 is index 30; months and days start at 1, so month 1 is index
     * 0. The later setDateRanger calls trim the lists when the start date falls in the current
     * year or month.
     */
    private void initViewHolder(View view) {
        weelViewHolder.yearView = (WheelView) view.findViewById(com.solbevio.btcontrol.R.id.date_select_wheel_view_year);
        final int endYear = TimeUtil.getYear(nowDate);
        weelViewHolder.yearAdapter = new WheelViewAdapter(context, 1900, endYear);
        weelViewHolder.yearAdapter.setGravity(Gravity.RIGHT);
        initWheelView(weelViewHolder.yearView, weelViewHolder.yearAdapter, weelViewHolder.year - 1900);
        weelViewHolder.yearView.setOnItemSelectedListener(this);

        weelViewHolder.monthView = (WheelView) view.findViewById(com.solbevio.btcontrol.R.id.date_select_wheel_view_month);
        weelViewHolder.monthAdapter = new WheelViewAdapter(context, 1, 12);
        weelViewHolder.monthAdapter.setGravity(Gravity.CENTER_HORIZONTAL);
        initWheelView(weelViewHolder.monthView, weelViewHolder.monthAdapter, weelViewHolder.month - 1);
        weelViewHolder.monthView.setOnItemSelectedListener(this);

        weelViewHolder.dayView = (WheelView) view.findViewById(com.solbevio.btcontrol.R.id.date_select_wheel_view_day);
        weelViewHolder.dayAdapter = new WheelViewAdapter(context, 1, TimeUtil.getDaysWithDate(weelViewHolder.year + "-" + ((weelViewHolder.month < 10) ? ("0" + weelViewHolder.month) : weelViewHolder.month) + "-01"));
        weelViewHolder.dayAdapter.setGravity(Gravity.LEFT);
        initWheelView(weelViewHolder.dayView, weelViewHolder.dayAdapter, weelViewHolder.day - 1);
        weelViewHolder.dayView.setOnItemSelectedListener(this);

        if (weelViewHolder.currentYear == weelViewHolder.year) {
            weelViewHolder.monthAdapter.setDateRanger(weelViewHolder.currentMonth);
        }

        boolean nowMonth = isNowMonth(weelViewHolder.year, weelViewHolder.month);
        if (nowMonth) {
            weelViewHolder.dayAdapter.setDateRanger(weelViewHolder.currentDay);
        }
    }

    /**
     * Compares against nowDate, which is captured when the dialog object is created, not against
     * the clock at call time.
     */
    private boolean isNowMonth(int year, int month) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            return year == calendar.get(Calendar.YEAR) && (month == calendar.get(Calendar.MONTH) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Single-column grid with 10 dp spacing between rows. The adapter is created only once, so a
     * later call reuses it along with its entered values.
     */
    private void initRecycleView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ViewUtil.dip2px(context, 10), true));
        if (bodyCircumferenceInputAdapter == null) {
            bodyCircumferenceInputAdapter = new BodyCircumferenceInputAdapter(bodyCircumEntity, context, recyclerView);
        }

        recyclerView.setAdapter(bodyCircumferenceInputAdapter);
        bodyCircumferenceInputAdapter.notifyDataSetChanged();
        recyclerView.setItemAnimator(null);
        recyclerView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Sets a transparent background, then the adapter, and then selects and highlights the
     * starting entry. The highlight uses the same colours that onItemSelected applies later.
     */
    private void initWheelView(WheelView wheelView, WheelViewAdapter wheelViewAdapter, int selection) {
        wheelView.setBackgroundColor(0x00000000);
        wheelView.setAdapter(wheelViewAdapter);
        wheelView.setSelection(selection);
        wheelViewAdapter.setTextColor(selection, Color.BLACK, context.getResources().getColor(R.color.darkGrey));
    }

    /**
     * Selected year, month and day plus today's caps. Months are 1-based here, unlike Calendar.
     */
    class WeelViewHolder {
        WheelView yearView;
        private WheelViewAdapter yearAdapter;
        private int year;
        WheelView monthView;
        private WheelViewAdapter monthAdapter;
        private int month;
        WheelView dayView;
        private WheelViewAdapter dayAdapter;
        private int day;
        private int currentYear;
        private int currentMonth;
        private int currentDay;
    }

    /**
     * onAddSuccess follows a successful createBodyCircumEntity call. onDateChange receives the
     * picked date as yyyy-MM-dd and is used only when the dialog does not load data itself.
     */
    public interface OpCallback {
        void onAddSuccess();

        void onDateChange(String newDate);
    }
}
