/*
 * Shows, in a bottom sheet, every body-circumference reading of one day for one measurement type.
 * The constructor inflates the layout and loads the day's records for the role. It keeps each
 * record's positive value for currType as a chart point, then fills in the date and average text.
 * If any points were found, it posts the chart setup to the main thread.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.utils.Unit;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 具体日数据记录弹框（多条数据）
 */
public class BodyCircumferenceTrendDetalisDialog extends BottomDialog implements SizeSuitLines.CheckPointImp {
    /**
     * The role whose records are queried. If it is null, initDataInfos leaves units empty and no
     * chart is drawn.
     */
    private RoleInfo mRoleInfo;

    private RoleDataDBUtil dataDB;

    private LinearLayout bgLayout;
    private TextView dateText;
    private TextView aveText;
    private SizeSuitLines trendView;

    /**
     * Its extX gives the day to show and its value is shown as the day's average.
     */
    private Unit trendPoint;
    /**
     * Filled by initDataInfos with one point per valid reading. The constructor reads its size
     * right after, so initDataInfos must run first.
     */
    private List<Unit> units;
    private List<Object> dataInfos;

    /**
     * Selects which circumference value genTypeValuePoint takes from each record.
     */
    private BodyCircumferenceParamType currType;

    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * This constructor inflates nothing and sets no fields, so it shows an empty sheet.
     */
    public BodyCircumferenceTrendDetalisDialog(Context context) {
        super(context);
    }

    public BodyCircumferenceTrendDetalisDialog(Context context, Unit point, BodyCircumferenceParamType currType, RoleInfo mRoleInfo) {
        super(context);
        this.mRoleInfo = mRoleInfo;
        this.currType = currType;
        this.trendPoint = point;
        View contentView = LayoutInflater.from(context).inflate(R.layout.body_circumference_trend_detalis_dialog, null);
        addView(contentView, 0, 0);
        dataDB = RoleDataDBUtil.getInstance(context);
        dateText = (TextView) contentView.findViewById(R.id.dateText);
        aveText = (TextView) contentView.findViewById(R.id.aveText);
        bgLayout = (LinearLayout) contentView.findViewById(R.id.bgLayout);
        trendView = (SizeSuitLines) contentView.findViewById(R.id.trendView);
        dataInfos = new ArrayList<>();
        // This must run before units.size() is checked below, because units is only created here.
        initDataInfos();
        dateText.setText(TimeUtil.formatTime5(context, trendPoint.getExtX()));
        setAveTextView();
        trendView.setPointImp(this);
        if (units.size() > 0) {
            // Posting to the main looper defers the chart setup until after the constructor has
            // returned.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int color = SkinManager.getInstance().getColor("main_color_blue");
                    // The second color keeps the RGB bits and sets alpha to 0x0c, about 5%
                    // opacity. For example, 0xFF123456 becomes 0x0C123456. Here & binds tighter
                    // than |.
                    trendView.setDefaultOneLineColor(new int[]{color, color & 0x00FFFFFF | 0x0c000000});
                    trendView.setGoalUnit(null);
                    trendView.setTimeFormatHour(true);
                    trendView.feedWithAnim(units, "size");
                    // The visible section runs from index 0 to the last point, so all of the day's
                    // readings are in view.
                    trendView.setDateSection(0, units.size() - 1);
                }
            });
        }

    }


    private void setAveTextView() {
        String aveTxt = "";
        if (trendPoint != null) {
            // With no trend point the text ends right after the colon.
            aveTxt = DataEngine.getInstance(getContext()).getHeightStr(trendPoint.getValue());
        }
        aveText.setText(context.getString(R.string.average) + ":" + aveTxt);
    }

    public void initDataInfos() {
        units = new LinkedList<>();
        if (trendPoint != null && mRoleInfo != null) {
            // extX is parsed with the day-only pattern. The query then spans from 00:00 to the end
            // of that day.
            Date date = new Date(TimeUtil.getTimestamp(trendPoint.getExtX(), "yyyy-MM-dd"));
            Date startDate = TimeUtil.getZeroTimeOfDay(date);
            Date endDate = TimeUtil.getEndTimeOfDay(date);
            List<BodyCircumEntity> list = BodyCircumferenceDataEngine.getInstance(getContext()).getEntitiesByTime(
                    mRoleInfo,
                    TimeUtil.formatDateTime(startDate, "yyyy-MM-dd HH:mm:ss"),
                    TimeUtil.formatDateTime(endDate, "yyyy-MM-dd HH:mm:ss"));
            if (list != null) {
                for (BodyCircumEntity mb : list) {
                    Unit temp = BodyCircumferenceDataEngine.genTypeValuePoint(getContext(), mb, currType);
                    // Null results and readings of zero or less are dropped, so records without a
                    // value for currType are not plotted.
                    if (temp != null && temp.getValue() > 0) {
                        units.add(temp);
                    }
                }
            }
        }
    }

    /**
     * Implements the chart's point callback, which the constructor registers through setPointImp.
     */
    @Override
    public void checkIndex(SizeSuitLines view, int index) {
        if (dataInfos != null) {
            final int count = dataInfos.size();
        }
    }

}
