/*
 * Shows a full-screen pop-up for picking a height, either on one centimetre wheel (80 to 250) or
 * on a feet wheel plus an inch wheel, fixed once by the mode passed to the constructor. The chosen
 * init method inflates the matching layout and wires the shared buttons to onClick and the wheels
 * to onItemSelected. onItemSelected keeps value, feet and inch in step with the wheels. After ok
 * is forwarded, callers read getModeMitr for centimetres or getModeInch for centimetres rebuilt
 * from feet and inches.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.code.util.StandardUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.dialog.BasePopudialog;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class HeightDialog extends BasePopudialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    public static final int MODE_INCH = 0;
    public static final int MODE_MITR = 1;

    /**
     * Height in centimetres: the starting height and, in metric mode only, the latest wheel
     * choice; the feet and inch wheels never change it.
     */
    private int value;
    private int mode;
    private Context mContext;
    private WheelViewAdapter heightAdapter;

    /**
     * Whole feet once a feet item is chosen; before that, the fractional feet converted from
     * value, so the inch remainder can be derived from it.
     */
    private float feet;
    private float inch;

    private WheelViewAdapter feetAdapter;
    private WheelViewAdapter inchAdapter;

    private ViewHolder mHolder;

    /**
     * Builds no views, so mHolder stays null; only the three-argument constructor calls
     * initRootView.
     */
    public HeightDialog(Context context) {
        super(context);
        mode = MODE_MITR;
    }

    public HeightDialog(Context context, int height, int mode) {
        super(context);
        // mContext must be set before initRootView, since the adapters and colour lookups read it.
        this.mContext = context;
        this.value = height;

        this.mode = mode;

        initRootView(context);
    }

    private void initRootView(Context context) {
        // Any mode other than MODE_MITR, not just MODE_INCH, gets the feet and inch wheels.
        if (mode == MODE_MITR) {
            initCmDialog(context);
        } else {
            initInchDialog(context);
        }
    }

    private void initInchDialog(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.item_inch_select_view, null);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popwindow_anim_style);
        //绑定控件的事件
        mHolder = new ViewHolder();
        mHolder.no = (ImageView) content.findViewById(R.id.height_select_button_no);
        mHolder.ok = (ImageView) content.findViewById(R.id.height_select_button_ok);
        mHolder.cancle = content.findViewById(R.id.height_cancleView);
        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);

        mHolder.feetView = (WheelView) content.findViewById(R.id.height_select_wheel_view_feet);
        feetAdapter = new WheelViewAdapter(mContext, 0, 10);
        feetAdapter.setGravity(Gravity.CENTER | Gravity.RIGHT);

        // The integer part of this picks the feet item; the adapter starts at 0, so the index
        // equals the number of feet.
        feet = StandardUtil.getInstance(context).getExchangeLength(value, "cm", "feet");
        // A fraction that rounds to twelve inches is carried into the next whole foot.
        if (Math.round((feet - (int) feet) * 12) == 12) {
            feet = (int) feet + 1;
        }

        initWheelView(mHolder.feetView, feetAdapter, (int) feet);
        mHolder.feetView.setOnItemSelectedListener(this);

        // The fraction times 12 gives inches, kept unrounded; only the wheel index is rounded, so
        // an untouched inch wheel leaves the fraction for getModeInch.
        inch = (feet - (int) feet) * 12;

        mHolder.inchView = (WheelView) content.findViewById(R.id.height_select_wheel_view_inch);
        inchAdapter = new WheelViewAdapter(mContext, 0, 11);
        inchAdapter.setGravity(Gravity.CENTER | Gravity.LEFT);

        initWheelView(mHolder.inchView, inchAdapter, Math.round(inch));
        mHolder.inchView.setOnItemSelectedListener(this);

    }

    private void initCmDialog(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.item_height_select_view, null);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popwindow_anim_style);
        //绑定控件的事件
        mHolder = new ViewHolder();
        mHolder.no = (ImageView) content.findViewById(R.id.height_select_button_no);
        mHolder.ok = (ImageView) content.findViewById(R.id.height_select_button_ok);
        mHolder.cancle = content.findViewById(R.id.height_cancleView);
        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);

        mHolder.heightView = (WheelView) content.findViewById(R.id.height_select_wheel_view_height);
        // Items start at 80, so the index is value minus 80: a height of 170 selects index 90;
        // value is expected to lie within 80 to 250.
        heightAdapter = new WheelViewAdapter(mContext, 80, 250);
        heightAdapter.setGravity(Gravity.CENTER);
        initWheelView(mHolder.heightView, heightAdapter, value - 80);
        mHolder.heightView.setOnItemSelectedListener(this);
    }

    /**
     * Shared by both modes: attaches the adapter, scrolls to index and hands that index with black
     * and the darkGrey colour to the adapter, matching what onItemSelected does later.
     */
    private void initWheelView(WheelView wheelView, WheelViewAdapter adapter, int index) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(adapter);
        wheelView.setSelection(index);
        adapter.setTextColor(index, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
    }

    @Override
    public void onClick(View v) {
        // Every click, including no and the cancel area, closes the pop-up; only ok is forwarded,
        // and before dismiss runs.
        if (v == mHolder.ok) {
            if (l != null) {
                l.onClick(mHolder.ok);
            }
        }

        dismiss();
    }

    class ViewHolder {
        ImageView no, ok;
        WheelView heightView;

        WheelView feetView;
        WheelView inchView;

        View cancle;
    }

    public int getMode() {
        return mode;
    }

    /**
     * In inch mode this is still the height passed in.
     */
    public int getModeMitr() {
        return value;
    }

    public int getModeInch() {
        StandardUtil standardUtil = StandardUtil.getInstance(mContext);
        // Whole feet and inches are each converted to centimetres, summed and truncated.
        int height = (int) (standardUtil.getExchangeLength((int) feet, "feet", "cm")
                        + standardUtil.getExchangeLength(inch, "inch", "cm"));

        //+-1误差返回原结果
        int delt = height - value;
        // A result within one centimetre of value counts as round-trip noise and value is
        // returned: with value 170, a sum of 169 or 171 gives 170, while 182 is returned as is.
        if (delt != 0 && delt != 1 && delt != -1) return height;

        return value;
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int pos, long id) {
        if (mode == MODE_MITR) {
            heightAdapter.setTextColor(pos, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            heightAdapter.setGravity(Gravity.CENTER);
            // The chosen view's label is parsed as an integer, so each item's text must be just
            // its number.
            value = Integer.parseInt(((TextView) view).getText().toString());
        } else {
            // Both imperial wheels share this listener and are told apart by identity; the other
            // wheel's field is left untouched.
            if (parent == mHolder.feetView) {
                feetAdapter.setTextColor(pos, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
                feetAdapter.setGravity(Gravity.CENTER | Gravity.RIGHT);
                feet = Integer.parseInt(((TextView) view).getText().toString());
            } else if (parent == mHolder.inchView) {
                inchAdapter.setTextColor(pos, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
                inchAdapter.setGravity(Gravity.CENTER | Gravity.LEFT);
                inch = Integer.parseInt(((TextView) view).getText().toString());
            }
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }
}
