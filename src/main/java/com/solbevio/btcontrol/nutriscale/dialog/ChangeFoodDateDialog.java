/*
 * Shows a bottom-sheet wheel for picking one of a span of recent dates, starting from the
 * "yyyy-MM-dd" string given to the constructor. originDateList holds the raw date strings while
 * the adapter shows a display form of each. Both lists share positions, so onItemSelected maps a
 * wheel position back to a raw date stored in the holder. The confirm button hands that raw string
 * to OpCallback, and the close icon dismisses without reporting anything.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.utils.NutriscaleThemeColorUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.example.lib_skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class ChangeFoodDateDialog extends BottomDialog implements TosAdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAG = "ChangeFoodTypeDialog";

    private Context context;
    private WeelViewHolder weelViewHolder;

    private OpCallback callback;

    private TextView confirmBtn;
    private ImageView closeBtn;

    /**
     * Holds the wheel, its adapter and the currently chosen date, which is always kept in
     * "yyyy-MM-dd" form.
     */
    class WeelViewHolder {
        WheelView dateView;
        private WheelViewAdapter dateAdapter;

        private String date;
    }

    /**
     * Raw dates in wheel order; each position here matches the same adapter position.
     */
    private List<String> originDateList = new ArrayList<>();

    private TextView timeTv;

    public ChangeFoodDateDialog(Context context,String date, OpCallback callback) {
        super(context);
        this.context = context;
        this.weelViewHolder = new WeelViewHolder();
        weelViewHolder.date = date;
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View root = layoutInflater.inflate(R.layout.dialog_nutriscale_date_select, null, false);
        WheelView typeWheelView = root.findViewById(R.id.type_select_wheel_view);
        // The layout's type wheel is hidden, so only the date wheel is used.
        typeWheelView.setVisibility(View.GONE);
        confirmBtn = root.findViewById(R.id.ok_bt);
        timeTv = root.findViewById(R.id.time_tv);
        closeBtn = root.findViewById(R.id.close_icon);
        // The header shows the starting date converted from "yyyy-MM-dd" to TIME_FORMAT3, and
        // later selections never update it.
        timeTv.setText(TimeUtil.dateFormatChange(weelViewHolder.date, "yyyy-MM-dd", TimeUtil.TIME_FORMAT3));

        int color = NutriscaleThemeColorUtils.getNutriscaleThemeColor(SkinManager.getInstance().getColor("main_color_blue"));
        ViewUtil.changeDrawableColor1(confirmBtn, color);
        confirmBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }});
        initHolderView(root);
        addView( root, 0, 0);
    }

    private void initHolderView(View root) {
        weelViewHolder.dateView = root.findViewById(R.id.date_select_wheel_view);
        // The list comes from TimeUtil.getAutoDates, starting at the date 30 days before today
        // with a count of 30.
        List<String> autoDates = TimeUtil.getAutoDates(TimeUtil.addDay(TimeUtil.getCurDate(), -30),30);

        if (originDateList.size() > 0){
            originDateList.clear();
        }
        originDateList.addAll(autoDates);
        weelViewHolder.dateAdapter = new WheelViewAdapter(context, transformDateList(originDateList));
        weelViewHolder.dateAdapter.setGravity(Gravity.CENTER);
        weelViewHolder.dateView.setOnItemSelectedListener(this);

        // indexOf returns -1 when the given date is not in the list; the wheel then starts at the
        // first (oldest) entry, where the wheel clamps -1 to, and that entry is highlighted too.
        initWheelView(weelViewHolder.dateView, weelViewHolder.dateAdapter, Math.max(autoDates.indexOf(weelViewHolder.date), 0));
    }

    private List<String> transformDateList(List<String> originDateList){

        List<String> tmpDateList = new ArrayList<>();
        for (int j = 0; j< originDateList.size();j++){
            // Dates in the current year are shown in TIME_FORMAT_EN_3 and others keep their raw
            // text, so the displayed list always has the same length as originDateList.
            if (TimeUtil.isNowYear(originDateList.get(j),"yyyy-MM-dd")){
                tmpDateList.add(TimeUtil.dateFormatChange(originDateList.get(j),"yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_3));
            }else {
                tmpDateList.add(originDateList.get(j));
            }
        }
        return tmpDateList;
    }

    private void initWheelView(WheelView weelView, WheelViewAdapter wheelViewAdapter, int defaultIndex) {
        weelView.setBackgroundColor(Color.TRANSPARENT);
        weelView.setAdapter(wheelViewAdapter);
        weelView.setSelection(defaultIndex);
        // Colours the items from the default index using black and dark grey; onItemSelected
        // repeats the same call for each new position.
        wheelViewAdapter.setTextColor(defaultIndex, Color.BLACK, context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
    }

    @Override
    public void onClick(View v) {
        // If the user never scrolls, the constructor's date is reported. With a null callback the
        // dialog stays open.
        if (v == confirmBtn){
            if (callback != null){
                callback.onConfirm(weelViewHolder.date);
                dismiss();
            }
        }
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View itemView, int position, long id) {
        if (parent == weelViewHolder.dateView) {
            weelViewHolder.dateAdapter.setTextColor(position, Color.BLACK,context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
            weelViewHolder.dateAdapter.setGravity(Gravity.CENTER);
            TextView textView = (TextView) itemView;
            if (textView != null) {
                LogUtil.i(TAG, textView.getText().toString());
                // Stores the raw string at that position, not the display text, and only when
                // itemView is non-null.
                weelViewHolder.date = originDateList.get(position);
            }
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }


    public interface OpCallback{
        void onConfirm(String date);
    }
}
