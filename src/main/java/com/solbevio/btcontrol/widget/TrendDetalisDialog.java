/*
 * Bottom dialog that charts the current role's measurements taken on the day of a chosen trend
 * point, for the one metric named by currType. The constructor inflates the layout and loads and
 * filters that day's entries into dataInfos. It then sorts them, converts them to chart units,
 * shows the date and the point's average, and posts the chart setup to the main thread. Tapping a
 * chart point calls checkIndex, which opens ReportDetailActivity for the matching entry.
 */
package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.WeightTrendComparableUtilis;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.utils.Unit;
import com.solbevio.view.utils.WeightTrendTypeUtils;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrendDetalisDialog extends BottomDialog implements SuitLines.CheckPointImp{


    private LinearLayout bgLayout;

    /**
     * Chart whose point taps come back to checkIndex once this dialog registers itself as its
     * listener.
     */
    private SuitLines trendView;

    private RoleDataDBUtil dataDB;

    /**
     * The day's entries kept for currType, in sorted order. units is built from this list, and
     * checkIndex looks entries up in it.
     */
    private List<WeightEntity> dataInfos;

    private TextView dateText, aveText;

    private List<Unit> units;

    private String currType;

    /**
     * The trend point that opened this dialog. Its extX is the day to load, and its value is the
     * average shown.
     */
    private Unit trendPoint;

    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public TrendDetalisDialog(Context mContext) {
        super(mContext);
    }

    public TrendDetalisDialog(Context mContext, Unit unit, String type) {
        super(mContext);
        this.currType = type;
        this.trendPoint = unit;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.trend_detalis_dialog, null);
        this.addView(contentView, 0, 0);

        dataDB = RoleDataDBUtil.getInstance(mContext);
        dateText = contentView.findViewById(R.id.dateText);
        aveText = contentView.findViewById(R.id.aveText);

        bgLayout = contentView.findViewById(R.id.bgLayout);
        trendView = contentView.findViewById(R.id.trendView);

        // The list must exist before initDataInfos fills it, and initDataInfos must run before
        // units is read further down.
        dataInfos = new ArrayList<>();
        initDataInfos();
        dateText.setText(TimeUtil.formatTime5(mContext, unit.getExtX()));
        setAveTextView();
        trendView.setPointImp(this);
        // Without a stored goal, the target weight stays 0.
        float weightGoal = 0;
        DataEngine dataEngine = DataEngine.getInstance(mContext);
        WeightGoalAddRespBean goalRes = dataEngine.getWeightGoalInfo(dataEngine.getCurRole());
        if (goalRes != null){
            weightGoal = goalRes.getTargetWeight();
        }
        final Unit goalUnit =  new Unit(weightGoal,"",StandardUtil.getWeightExchangeValue(mContext, weightGoal, "", (byte) 1));
        // With no entries for the day, the chart is never fed.
        if(units.size() > 0){
            // Queues the chart setup on the main looper, so it runs later than the constructor
            // body itself.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int color = SkinManager.getInstance().getColor("main_color_blue");
                    trendView.setDefaultOneLineColor(new int[]{color,color&0xffffff|0xc000000});
                    // Only the weight metric shows a goal line; every other metric passes null.
                    trendView.setGoalUnit(currType == "weight"?goalUnit:null);
                    trendView.feedWithAnim(units, currType);
                    trendView.setDateSection(0, units.size()-1);
                }
            });
        }
    }

    /**
     * Formats the trend point's value by metric. Weight, muscle and bone are converted to the
     * user's weight unit; fat, water and protein get a percent sign; metabolism gets the
     * kilocalorie string; bmi and viscera are plain numbers. An unmatched type leaves nothing
     * after the label.
     */
    private void setAveTextView(){
        String averageText = "";
        if(currType == "weight"){
            averageText = StandardUtil.getInstance(context).getWeightExchangeValue(context, trendPoint.getValue(), "", (byte) 1) + " " + context.getString(StandardUtil.getInstance(context).getWeightExchangeUnit());
        }
        else if(currType == "bmi"){
            averageText = trendPoint.getValue()+"";
        }
        else if(currType == "fat"){
            averageText = trendPoint.getValue() + "%";
        }
        else if(currType == "muscle"){
            averageText = StandardUtil.getInstance(context).getWeightExchangeValue(context, trendPoint.getValue(), "", (byte) 1) + " " + context.getString(StandardUtil.getInstance(context).getWeightExchangeUnit());
        }
        else if(currType == "metabolism"){
            averageText = trendPoint.getValue() + context.getString(R.string.andkey_sportKilocalorie);
        }
        else if(currType == "water"){
            averageText = trendPoint.getValue() + "%";
        }
        else if(currType == "viscera"){
            averageText = trendPoint.getValue()+"";
        }
        else if(currType == "bone"){
            averageText = StandardUtil.getInstance(context).getWeightExchangeValue(context, trendPoint.getValue(), "", (byte) 1) + " " + context.getString(StandardUtil.getInstance(context).getWeightExchangeUnit());
        }else if (currType == "protein"){
            averageText = trendPoint.getValue() + "%";
        }
        aveText.setText(context.getString(R.string.average) + ":" + averageText);
    }

    public void initDataInfos(){
        // Loads all of the current role's entries for the day given by the trend point's extX.
        List<WeightEntity> list = dataDB.findDayRoleDataAllByRoleIdAndTime(DataEngine.getInstance(context).getCurRole().getId(), trendPoint.getExtX());

        for(WeightEntity bean : list){
            // An entry is kept only if its field for the metric is positive. Protein keeps every
            // entry, and an unmatched type keeps none.
            if(currType == "weight"){
                if(bean.getWeight() > 0){
                    dataInfos.add(bean);
                }
            }
            else if(currType == "fat"){
                if(bean.getAxunge() > 0){
                    dataInfos.add(bean);
                }
            }
            else if(currType == "muscle"){
                if(bean.getMuscle() > 0){
                    dataInfos.add(bean);
                }
            }
            else if(currType == "metabolism"){
                if(bean.getMetabolism() > 0){
                    dataInfos.add(bean);
                }
            }
            else if(currType == "water"){
                if(bean.getWater() > 0){
                    dataInfos.add(bean);
                }
            }
            else if(currType == "bmi"){
                if(bean.getBmi() > 0){
                    dataInfos.add(bean);
                }
            }
            else if(currType == "viscera"){
                if(bean.getViscera() > 0){
                    dataInfos.add(bean);
                }
            }
            else if(currType == "bone"){
                if(bean.getBone() > 0){
                    dataInfos.add(bean);
                }
            }else if (currType == "protein"){
                dataInfos.add(bean);
            }
        }

        // Sorting happens before conversion, so the units follow the comparator's order.
        Collections.sort(dataInfos, new WeightTrendComparableUtilis());
        units = WeightTrendTypeUtils.getTrendDetalisEnityByWeightEntity(context, currType, dataInfos);
    }

    @Override
    public void checkIndex(SuitLines line, int x) {
        // x must be a valid index into dataInfos; otherwise the tap is ignored.
        if(dataInfos != null && dataInfos.size() > x){
            // Default target is the entry at the tapped index, used when no time match is found
            // below.
            WeightEntity bean = dataInfos.get(x);

            if(units != null){
                Unit unit = units.get(x);
                // Picks the first entry whose weight_time, reformatted from yyyy-MM-dd HH:mm:ss to
                // HH:mm, equals the unit's extX. For example, a stored time ending 08:30:15
                // matches a unit labelled 08:30. If two entries fall in the same minute, the
                // earlier one in dataInfos wins.
                for(WeightEntity weightEntity : dataInfos){
                    if(unit != null && TextUtils.equals(TimeUtil.dateFormatChange(weightEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"), unit.getExtX())){
                        bean = weightEntity;
                        break;
                    }
                }
            }

            Intent i = new Intent(context, ReportDetailActivity.class);
            // The chosen entry travels as an extra under HistoryRecyclerviewAdapter.ITEM_DATA.
            i.putExtra(HistoryRecyclerviewAdapter.ITEM_DATA, bean);
            context.startActivity(i);
        }
    }
}
