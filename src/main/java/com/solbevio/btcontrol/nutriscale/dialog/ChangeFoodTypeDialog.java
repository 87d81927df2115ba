/*
 * Lets the user pick a date and a FoodType meal type on two wheels in a bottom dialog. Each
 * wheel's selection is written into the WeelViewHolder, and the confirm button hands the holder's
 * values to OpCallback, then dismisses. Dates are kept as "yyyy-MM-dd" strings in originDateList,
 * in the same order as the wheel's display strings, so a wheel position maps back to its raw date.
 * The type is mapped back from the shown name.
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
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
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

public class ChangeFoodTypeDialog extends BottomDialog implements TosAdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final String TAG = "ChangeFoodTypeDialog";
    private Context context;
    private WeelViewHolder weelViewHolder;
    /**
     * Raw "yyyy-MM-dd" dates, index-aligned with the date wheel's entries.
     */
    private List<String> originDateList = new ArrayList<>();
    private TextView confirmBtn;
    private TextView timeTv;
    private ImageView closeBtn;
    private OpCallback callback;

    /**
     * The date must be a "yyyy-MM-dd" string. It is parsed with that pattern for the header and
     * looked up in the date list to place the wheel.
     */
    public ChangeFoodTypeDialog(Context context, String date, FoodType foodType, OpCallback cb) {
        super(context);
        this.context = context;
        weelViewHolder = new WeelViewHolder();
        weelViewHolder.date = date;
        weelViewHolder.type = foodType;
        this.callback = cb;
        initViews();
    }

    private void initViews() {
        View contentV = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_date_select, null, false);
        confirmBtn = (TextView) contentV.findViewById(R.id.ok_bt);
        timeTv = (TextView) contentV.findViewById(R.id.time_tv);
        closeBtn = (ImageView) contentV.findViewById(R.id.close_icon);
        // The header is set once from the initial values and is not changed when the wheels move.
        timeTv.setText(TimeUtil.dateFormatChange(weelViewHolder.date, "yyyy-MM-dd", TimeUtil.TIME_FORMAT3)
                + " " + FoodType.getValueName(context, weelViewHolder.type));
        int color = SkinManager.getInstance().getColor("main_color_blue");
        // The confirm button is re-tinted unless the RGB part of the theme color equals 0x649cfd.
        // The alpha byte is masked off before comparing.
        if ((color & 0x00ffffff) != 0x00649cfd) {
            ViewUtil.changeDrawableColor1(confirmBtn, color);
        }

        confirmBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initHolderView(contentV);
        addView(contentV, Gravity.NO_GRAVITY, 0);
    }

    private void initHolderView(View contentV) {
        weelViewHolder.dateView = (WheelView) contentV.findViewById(R.id.date_select_wheel_view);
        // Dates run from 30 days before today, as TimeUtil.getAutoDates builds them for a count of
        // 30.
        List<String> dateList = TimeUtil.getAutoDates(TimeUtil.addDay(TimeUtil.getCurDate(), -30), 30);
        // Clearing first stops the list from doubling if this runs again, which would break the
        // position mapping.
        if (originDateList.size() > 0) {
            originDateList.clear();
        }
        originDateList.addAll(dateList);

        weelViewHolder.dateAdapter = new WheelViewAdapter(context, transformDateList(originDateList));
        weelViewHolder.dateAdapter.setGravity(Gravity.CENTER);
        weelViewHolder.dateView.setOnItemSelectedListener(this);
        // If the passed date is not among these, indexOf gives -1, which reaches setSelection
        // unchanged.
        initWheelView(weelViewHolder.dateView, weelViewHolder.dateAdapter, dateList.indexOf(weelViewHolder.date));

        weelViewHolder.typeView = (WheelView) contentV.findViewById(R.id.type_select_wheel_view);
        List<String> foodTypeList = new ArrayList<>();
        // Every FoodType is listed in enum order, by its display name.
        for (int i = 0; i < FoodType.values().length; i++) {
            foodTypeList.add(FoodType.getValueName(context, FoodType.values()[i]));
        }
        weelViewHolder.typeAdapter = new WheelViewAdapter(context, foodTypeList);
        weelViewHolder.typeAdapter.setGravity(Gravity.CENTER);
        weelViewHolder.typeView.setOnItemSelectedListener(this);
        // The initial position is found by matching the display name of the passed type.
        initWheelView(weelViewHolder.typeView, weelViewHolder.typeAdapter, foodTypeList.indexOf(FoodType.getValueName(context, weelViewHolder.type)));
    }


    // dates in the current year are shown in the shorter TIME_FORMAT_EN_3 form
    private List<String> transformDateList(List<String> dateList) {
        // Output has the same length and order as the input, which index-based lookup in
        // onItemSelected depends on.
        List<String> cnDateList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            if (TimeUtil.isNowYear(dateList.get(i), "yyyy-MM-dd")) {
                cnDateList.add(TimeUtil.dateFormatChange(dateList.get(i), "yyyy-MM-dd", TimeUtil.TIME_FORMAT_EN_3));
            } else {
                cnDateList.add(dateList.get(i));
            }
        }
        return cnDateList;
    }

    private void initWheelView(final WheelView wheelView, final WheelViewAdapter wheelViewAdapter, int selIndex) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(wheelViewAdapter);
        wheelView.setSelection(selIndex);
        // The selected row is drawn black and every other row dark grey.
        wheelViewAdapter.setTextColor(selIndex, Color.BLACK, context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
    }


    @Override
    public void onClick(View v) {
        if (v == confirmBtn) {
            // With no callback, the confirm button neither reports nor dismisses.
            if (callback != null) {
                callback.onConfirm(this.weelViewHolder.date, this.weelViewHolder.type);
                this.dismiss();
            }
        }
    }

    public interface OpCallback {
        void onConfirm(String date, FoodType foodType);
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        // The parent view tells the two wheels apart, since both share this listener.
        if (parent == weelViewHolder.dateView) {
            weelViewHolder.dateAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
            weelViewHolder.dateAdapter.setGravity(Gravity.CENTER);
            TextView textView = (TextView) view;
            if (textView != null) {
                LogUtil.i(TAG, textView.getText().toString());
                // The date is read from originDateList by position, because the shown text may be
                // in the shortened form.
                weelViewHolder.date = originDateList.get(position);
            }
        } else if (parent == weelViewHolder.typeView) {
            weelViewHolder.typeAdapter.setTextColor(position, Color.BLACK, context.getResources().getColor(com.solbevio.view.R.color.darkGrey));
            weelViewHolder.typeAdapter.setGravity(Gravity.CENTER);
            TextView textView = (TextView) view;
            if (textView != null) {
                LogUtil.i(TAG, textView.getText().toString());
                // The type is resolved from the shown text via FoodType.getValueByName.
                weelViewHolder.type = FoodType.getValueByName(context, textView.getText().toString());
            }
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

    /**
     * Holds both wheels, their adapters and the current choice.
     */
    class WeelViewHolder {
        WheelView dateView, typeView;
        private String date;
        private FoodType type;
        private WheelViewAdapter dateAdapter;
        private WheelViewAdapter typeAdapter;
    }
}
