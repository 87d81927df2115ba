/*
 * A full-screen popup that shows a list of week labels on a wheel, starts at the entry that
 * matches the given label, and records which entry the user scrolls to. The three-argument
 * constructor builds the view at once: initRootView finds the entry to start at, and initWheelView
 * binds the adapter. As the wheel moves, onItemSelected updates selectDate and selectDateIndex.
 * onClick passes the confirm view to l, when l is non-null, and then dismisses. Callers therefore
 * read getSelectDate or getSelectDateIndex from inside that callback.
 */
package com.solbevio.wearable.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BasePopudialog;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;
import com.solbevio.wearable.R;
import com.example.lib_skin.SkinManager;

import java.util.List;
import java.util.Objects;

public class WeekTimeDialog extends BasePopudialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    private Context mContext;
    private View rootView;
    /**
     * Only onItemSelected assigns this, so it is null until that callback has run at least once.
     */
    private Integer selectDateIndex;
    /**
     * Starts as the constructor argument and is replaced with the text of each row the wheel
     * reports as selected.
     */
    private String selectDate;
    private List<String> weeks;
    private WeekTimeDialog.ViewHolder mHolder;
    private WheelViewAdapter wheelViewAdapter;

    /**
     * Only the three-argument constructor inflates the layout, so after this one mHolder, weeks
     * and mContext stay null.
     */
    public WeekTimeDialog(Context context) {
        super(context);
    }

    public WeekTimeDialog(Context context, String selectDate, List<String> weeks) {
        super(context);
        mContext = context;
        this.selectDate = selectDate;
        this.weeks = weeks;
        initRootView();
    }

    public String getSelectDate() {
        return selectDate;
    }

    public Integer getSelectDateIndex() {
        return selectDateIndex;
    }

    private void initRootView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.week_report_date_dialog, null);
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popwindow_anim_style);
        mHolder = new ViewHolder();
        mHolder.no = (ImageView) rootView.findViewById(R.id.date_select_button_cancel);
        mHolder.ok = (TextView) rootView.findViewById(R.id.sureBt);
        mHolder.cancle = rootView.findViewById(R.id.date_cancle);
        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);
        mHolder.wheelView = (WheelView) rootView.findViewById(R.id.date_select_wheel_view);
        wheelViewAdapter = new WheelViewAdapter(mContext, weeks);
        wheelViewAdapter.setGravity(Gravity.CENTER);
        // Finds the first label equal to selectDate; Objects.equals lets a null selectDate match a
        // null entry. With no match, e.g. selectDate "W5" and weeks [W1, W2], the wheel starts at
        // index 0.
        int selectIndex = 0;
        for (int i = 0; i < weeks.size(); i++) {
            if (Objects.equals(weeks.get(i), selectDate)) {
                selectIndex = i;
                break;
            }
        }
        initWheelView(mHolder.wheelView, wheelViewAdapter, selectIndex);
        mHolder.wheelView.setOnItemSelectedListener(this);
        mHolder.ok.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    private void initWheelView(WheelView wheelView, WheelViewAdapter adapter, int currSelect) {
        // A colour int of 0 is fully transparent, so the layout behind the wheel shows through.
        wheelView.setBackgroundColor(0);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(currSelect);
        // Passes the starting index together with black and the darkGrey resource colour;
        // onItemSelected makes the same call for each new position.
        adapter.setTextColor(currSelect, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
    }

    /**
     * Holds the views looked up once in initRootView, so the click and selection callbacks can
     * compare against them without searching again.
     */
    class ViewHolder {

        WheelView wheelView;
        TextView ok;
        ImageView no;
        View cancle;
    }

    @Override
    public void onClick(View v) {
        if (v == mHolder.ok) {
            if (l != null) {
                l.onClick(mHolder.ok);
            }
        }
        dismiss();
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        // Ignores selection events from any view other than this dialog's wheel.
        if (parent == mHolder.wheelView) {
            wheelViewAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            wheelViewAdapter.setGravity(Gravity.CENTER);
            // The label is read from the row view, then looked up in weeks to get its index. With
            // duplicate labels, the index is that of the first match.
            selectDate = ((TextView) view).getText().toString();
            for (int i = 0; i < weeks.size(); i++) {
                if (Objects.equals(selectDate, weeks.get(i))) {
                    selectDateIndex = i;
                    // If the text is not found in weeks, the loop ends without assigning, and
                    // selectDateIndex keeps its previous value.
                    return;
                }
            }
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }
}
