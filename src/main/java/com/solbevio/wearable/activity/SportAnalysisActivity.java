/*
 * Shows sport analysis for a chosen period. The scale selector and the back and forward arrows
 * only pass user input to SportAnalysisViewModel, and the activity redraws from that view model.
 * Four observers, one each for scale, current date, in-period data and all-time data, call a
 * matching update method. updateViews runs the same four methods once during setup, so the screen
 * is filled before any change arrives. Week, month and year scales show a dated bar chart with a
 * record list; the all scale hides those and shows a summary pane with a pie chart and a per-sport
 * percentage list.
 */
package com.solbevio.wearable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.wearable.R;
import com.solbevio.wearable.adapter.SportAnalysisRecordAdapter;
import com.solbevio.wearable.databinding.SportAnalysisActivityBinding;
import com.solbevio.wearable.databinding.SportItemPercentBinding;
import com.solbevio.wearable.model.SportAnalysisDataType1;
import com.solbevio.wearable.model.SportAnalysisDataType2;
import com.solbevio.wearable.model.SportAnalysisItemPercent;
import com.solbevio.wearable.utils.DataItemColorUtils;
import com.solbevio.wearable.view.AnalysisDateSelectViewManager;
import com.solbevio.wearable.viewmodel.SportAnalysisViewModel;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SportAnalysisActivity extends SimpleActivity {
    private static  final  String  TAG="SportAnalysisActivity";

    private SportAnalysisActivityBinding mBinding;


    private AnalysisDateSelectViewManager            mDataScaleManager;

    private SportAnalysisViewModel mViewModel;

    private SportAnalysisRecordAdapter               mSportRecordAdapter;

    /**
     * Starts the screen with no extras; a null caller is ignored rather than throwing.
     */
    public static void toSportAnalysisActivity( Activity activity ) {
        if (activity==null){

            return;
        }
        Intent intent = new Intent( activity, SportAnalysisActivity.class );
        activity.startActivity( intent );

    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        mBinding = SportAnalysisActivityBinding.inflate( LayoutInflater.from( this ), null, false );
        setContentView( mBinding.getRoot() );
        // The view model must exist before initViews, because that method reads it for the first
        // paint and its listeners write to it; observers are attached last so they follow that
        // initial state.
        mViewModel = new ViewModelProvider( this ).get( SportAnalysisViewModel.class );
        mViewModel.setAttachContext( this );

        initViews();
        observeModels();
    }

    private void initViews() {

        mBinding.backImg.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
        // The selector starts on the week scale and offers week, month, year and all; each pick is
        // only forwarded to the view model, and the screen changes when the scale observer fires.
        mDataScaleManager = new AnalysisDateSelectViewManager( mBinding.dateScaleView.getRoot(),
                                                               AnalysisDateSelectViewManager.DateScale.WEEK,
                                                               new AnalysisDateSelectViewManager.DateScale[]{ AnalysisDateSelectViewManager.DateScale.WEEK,
                                                                                                               AnalysisDateSelectViewManager.DateScale.MONTH,
                                                                                                               AnalysisDateSelectViewManager.DateScale.YEAR,
                                                                                                               AnalysisDateSelectViewManager.DateScale.ALL },
                                                               new AnalysisDateSelectViewManager.DateScaleChangeListener() {
                                                                   @Override
                                                                   public void onDateScaleChanged( AnalysisDateSelectViewManager.DateScale scale ) {
                                                                       mViewModel.setDateScale(scale);
                                                                   }
                                                               } );
        // Back and forward only ask the view model to move the date; whether each arrow is visible
        // is decided in updateDateTime.
        mBinding.dateBackIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
               mViewModel.setDateBack();
            }
        } );
        mBinding.dateFowardIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
               mViewModel.setDateFoward();
            }
        } );

       // Vertical list of the period's sport records; it is filled only from updateDataInTime when
       // in-period data is present.
       mSportRecordAdapter= new SportAnalysisRecordAdapter();
        mBinding.sportRecordsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mBinding.sportRecordsView.setAdapter(mSportRecordAdapter);


        // Paints the view model's current values once, since the observers are registered only
        // afterwards in observeModels.
        updateViews();
    }

    /**
     * updateDateTime reads the scale from the view model rather than from the first call here, so
     * the date label follows the view model's current scale.
     */
    private void updateViews(){
        updateViewMode(mViewModel.getDateScale());
        updateDateTime(mViewModel.getCurrentDate());
        updateDataInTime(mViewModel.getDataInTime());
        updateDataAll(mViewModel.getDataAll());
    }

    private void observeModels(){
        mViewModel.observeDateScale(this, new Observer<AnalysisDateSelectViewManager.DateScale>() {
            @Override
            public void onChanged(AnalysisDateSelectViewManager.DateScale dateScale) {
                updateViewMode(dateScale);
            }
        });
        mViewModel.observeCurrentDate(this, new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                updateDateTime(date);
            }
        });
        mViewModel.observeDataInTime(this, new Observer<SportAnalysisDataType1>() {
            @Override
            public void onChanged(SportAnalysisDataType1 sportAnalysisDataType1) {
                updateDataInTime(sportAnalysisDataType1);
            }
        });
        mViewModel.observeDataAll(this, new Observer<SportAnalysisDataType2>() {
            @Override
            public void onChanged(SportAnalysisDataType2 sportAnalysisDataType2) {
                updateDataAll(sportAnalysisDataType2);
            }
        });
    }

    private void updateDataAll(SportAnalysisDataType2 dataAll){
        // The captions are reset on every call, null or not, so the summary pane always shows the
        // same four labels.
        mBinding.sportSummaryInfoPan.value1LabelTv.setText(R.string.number_of_exercises);
        mBinding.sportSummaryInfoPan.value2LabelTv.setText(R.string.total_duration);
        mBinding.sportSummaryInfoPan.value3LabelTv.setText(R.string.total_consumption_unit);
        mBinding.sportSummaryInfoPan.value4LabelTv.setText(R.string.total_distance);
        // With no summary, the four values read 0, the range text is blank, and both the pie chart
        // and the percent list are emptied.
        if (dataAll==null){
            mBinding.sportSummaryInfoPan.totalTimeTv.setText("");
            mBinding.sportSummaryInfoPan.value1Tv.setText("0");
            mBinding.sportSummaryInfoPan.value2Tv.setText("0");
            mBinding.sportSummaryInfoPan.value3Tv.setText("0");
            mBinding.sportSummaryInfoPan.value4Tv.setText("0");

            mBinding.sportsPercentView.pieChartView.setDatas(null,null);
            mBinding.sportsPercentView.sportsPercentList.removeAllViews();

        }else {
            // The range text is the start date in TIME_FORMAT3, then " ~ " and the up-to-now
            // string; without a start date it is blank.
            mBinding.sportSummaryInfoPan.totalTimeTv.setText( dataAll.getStartDate()!=null?  TimeUtil.formatDateTime(dataAll.getStartDate(),TimeUtil.TIME_FORMAT3   )+ " ~ "+getString(R.string.up_to_now) : "");
            mBinding.sportSummaryInfoPan.value1Tv.setText(dataAll.getTopValue());
            mBinding.sportSummaryInfoPan.value2Tv.setText(dataAll.getTopValue2());
            mBinding.sportSummaryInfoPan.value3Tv.setText(dataAll.getTopValue3());
            mBinding.sportSummaryInfoPan.value4Tv.setText(dataAll.getTopValue4());

            // The list is cleared before rebuilding so repeated updates do not stack rows from
            // earlier data.
            mBinding.sportsPercentView.sportsPercentList.removeAllViews();
            List<SportAnalysisItemPercent> dataList = dataAll.getmSportItemsPercent();
            if (null!=dataList&&!dataList.isEmpty()){
                // colors and percents are parallel arrays indexed like dataList, so pie slice i
                // matches list row i; three items give three slices and three rows.
                int[] colors = new int[dataList.size()];
                float[] percents = new float[dataList.size()];
                for (int i=0; i<dataList.size(); i++  ){
                    SportAnalysisItemPercent item  = dataList.get(i);
                    // An item without a type gets the fixed fallback color both here and in
                    // genSportPercentView, so its slice and its row share a color.
                    colors[i]= item.getType()!=null?item.getType().getColor():0xFF48D997;
                    percents[i] = item.getPercent();
                   View pView =  genSportPercentView(this,mBinding.sportsPercentView.sportsPercentList, item);
                   if (pView!=null ){
                       mBinding.sportsPercentView.sportsPercentList.addView(pView);
                   }

                }
                mBinding.sportsPercentView.pieChartView.setDatas(percents, colors);

            }else {

                // A null or empty list leaves the percent list empty and clears the pie.
                mBinding.sportsPercentView.pieChartView.setDatas(null,null);
            }


        }

    }
    /**
     * Builds one percent row with a duration text, the type name plus the formatted percent in
     * parentheses, and a color flag. It returns null only for a null context or item. The row is
     * inflated against the container without attaching, so the caller adds it.
     */
    private View genSportPercentView(Context context, ViewGroup container, SportAnalysisItemPercent item){
        if (context==null|| item ==null){
            return null;

        }

      SportItemPercentBinding binding =  SportItemPercentBinding.inflate(LayoutInflater.from(context), container,false);

        binding.timeTv.setText(TimeUtil.formatTimeDuration( context,item.getDuration()));
        // A missing type gives an empty name, so the text starts directly with " (" and the
        // percent.
        binding.namePercentTv.setText((item.getType()!=null?item.getType().getName(context):"")+ " ("+ DecimalFormatUtils.getZero(  item.getPercent())+"%)");
        int color = item.getType()!=null?item.getType().getColor():0xFF48D997;
        ViewUtil.setBkDBColor(binding.flag,color);
        return binding.getRoot();
    }

    /**
     * Fills the period view: the calorie value and count, the bar chart from the model's points,
     * axis and bar settings with animation on, and the record list.
     */
    private void updateDataInTime(SportAnalysisDataType1 dataInTime){
        if (dataInTime==null){
            // Without data, both values show 0, the units stay set, and the chart gets no points
            // with fixed default axis arguments and no animation; the record list keeps its
            // previous contents.
            mBinding.sportBarChartView.valueTv.setText("0");
            mBinding.sportBarChartView.unitTv.setText(R.string.andkey_sportKilocalorie);
            mBinding.sportBarChartView.value2Tv.setText("0");
            mBinding.sportBarChartView.unit2Tv.setText(R.string.times);

            mBinding.sportBarChartView.chartView.setDatas(null,0,0,24,6,null,DataItemColorUtils.SPORT_COLOR,false);
        }else {
            mBinding.sportBarChartView.valueTv.setText(dataInTime.getTopValue());
            mBinding.sportBarChartView.unitTv.setText(R.string.andkey_sportKilocalorie);
            mBinding.sportBarChartView.value2Tv.setText(dataInTime.getTopValue2());
            mBinding.sportBarChartView.unit2Tv.setText(R.string.times);
            mBinding.sportBarChartView.chartView.setDatas(dataInTime.getDataPoints(),dataInTime.getxMax(),dataInTime.getxMin(),dataInTime.getMaxBarCount(),dataInTime.getBarWidth(),dataInTime.getxTexts(),dataInTime.getBarColor(),true);
            mSportRecordAdapter.updateSportRecords(dataInTime.getSportRecords());
        }

    }

    /**
     * A null date blanks the label and hides both arrows; otherwise back is always shown and
     * forward depends on the day comparison below.
     */
    private void updateDateTime(Date date){
        if (date==null){

            mBinding.dateTv.setText("");
            mBinding.dateBackIcon.setVisibility(View.GONE);
            mBinding.dateFowardIcon.setVisibility(View.GONE);
        }else {
            mBinding.dateBackIcon.setVisibility(View.VISIBLE);
            // forward is only possible while the date's local day count (ms / one day) is before today's
            long now = new Date().getTime();
            TimeZone tz = TimeZone.getDefault();
            // In a zone one hour ahead, a moment 30 minutes before UTC midnight gains 3,600,000 ms
            // and lands on the next local day. It then compares equal to a now on that same local
            // day, so forward stays hidden.
            mBinding.dateFowardIcon.setVisibility((date.getTime() + tz.getOffset(date.getTime()))/ 86400000L < (now + tz.getOffset(now))/ 86400000L?View.VISIBLE:View.GONE);
            // The label format comes from the view model's scale: a single date for day, week
            // start to week end for week, month or year formats, and no text for all.
            switch ( mViewModel.getDateScale()){
                case DAY:
                    mBinding.dateTv.setText(TimeUtil.formatDateTime(date,TimeUtil.TIME_FORMAT_EN_6 ));
                    break;
                case WEEK:
                    mBinding.dateTv.setText(TimeUtil.formatDateTime(TimeUtil.getWeekStart(date),TimeUtil.TIME_FORMAT_EN_6  )+" - "+ TimeUtil.formatDateTime(TimeUtil.getWeekEnd(date),TimeUtil.TIME_FORMAT_EN_6  ));
                    break;
                case MONTH:
                    mBinding.dateTv.setText(TimeUtil.formatDateTime(date,TimeUtil.TIME_FORMAT_EN_9 ));
                    break;
                case YEAR:
                    mBinding.dateTv.setText(TimeUtil.formatDateTime(date,"yyyy" ));

                    break;
                case ALL:
                    mBinding.dateTv.setText("");
                    break;
            }

        }

    }

    /**
     * Every scale other than ALL shows the date row and the period view and hides the summary; ALL
     * does the reverse.
     */
    private void updateViewMode( AnalysisDateSelectViewManager.DateScale dateScale ){
        switch (dateScale){
            default:
                mBinding.dateTimeView.setVisibility(View.VISIBLE);
                mBinding.dataInTimeView.setVisibility(View.VISIBLE);
                mBinding.dataAllView.setVisibility(View.GONE);
                break;
            case ALL:
                mBinding.dateTimeView.setVisibility(View.GONE);
                mBinding.dataInTimeView.setVisibility(View.GONE);
                mBinding.dataAllView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
