/*
 * Lets the user pick a height either on a single centimetre wheel or on paired feet and inch
 * wheels, chosen by mode at construction. The constructor stores the starting height in value, in
 * centimetres, and initRootView then inflates the matching layout and positions the wheels from
 * it. onItemSelected keeps value, or feet and inch, in step with the wheels by parsing the
 * selected label text. A tap on ok passes the ok view to l when it is set and then dismisses,
 * after which callers read getModeMitr or getModeInch according to getMode.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.code.util.StandardUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.WheelViewAdapter;
import com.solbevio.view.wheel.TosAdapterView;
import com.solbevio.view.wheel.WheelView;

public class HeightSelectDialog extends BasePopudialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {
    private Context mContext;
    /**
     * Starting height in centimetres; in centimetre mode it follows the wheel, and getModeInch
     * compares against it.
     */
    private int value;
    /**
     * Fractional feet at setup; after a feet wheel selection it holds a whole number, as inch does
     * after an inch selection.
     */
    private float feet;
    private float inch;

    public final static int MODE_INCH = 0;
    public final static int MODE_MITR = 1;

    private int mode = 1;

    private WheelViewAdapter heightAdapter;
    private WheelViewAdapter feetAdapter;
    private WheelViewAdapter inchAdapter;

    private ViewHolder mHolder;

    /**
     * Inflates nothing and leaves mContext, mHolder and the adapters unset, so only the
     * three-argument constructor yields a dialog with content.
     */
    public HeightSelectDialog(Context context) {
        super(context);
    }

    /**
     * modeMitr is the starting height in centimetres; mode must be stored before initRootView
     * because it selects the layout.
     */
    public HeightSelectDialog(Context context,int modeMitr, int mode) {
        super(context);
        this.mContext = context;
        this.value = modeMitr;
        this.mode = mode;
        initRootView(context);
    }

    private void initRootView(Context context) {
        // Any mode other than MODE_MITR, not only MODE_INCH, gets the feet and inch layout.
        if (mode == MODE_MITR) {
            initCmDialog(context);
        } else {
            initInchDialog(context);
        }
    }

    private void initInchDialog(Context context){
        View view=LayoutInflater.from(context).inflate(R.layout.item_inch_select_view,null);
        setContentView(view);
        setWidth(-1);
        setHeight(-1);
        setAnimationStyle(R.style.popwindow_anim_style);
        mHolder = new ViewHolder();
        mHolder.no = view.findViewById(R.id.height_select_button_no);
        mHolder.ok = view.findViewById(R.id.height_select_button_ok);
        mHolder.cancle = view.findViewById(R.id.height_cancleView);

        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);

        mHolder.feetView =  view.findViewById(R.id.height_select_wheel_view_feet);
        feetAdapter = new WheelViewAdapter(mContext, 0, 10);
        feetAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // A result of 5.5 feet, for example, puts the feet wheel on 5 and the inch wheel on 6.
        feet = StandardUtil.getInstance(context).getExchangeLength(value, "cm", "feet");
        // A fraction that rounds to twelve inches is carried into the next whole foot.
        if (Math.round((feet - (int) feet) * 12) == 12) {
            feet = (int) feet + 1;
        }
        initWheelView(mHolder.feetView, feetAdapter, (int) feet);
        mHolder.feetView.setOnItemSelectedListener(this);

        // Computed after the carry so it uses the adjusted feet; wheel positions can equal values
        // because both adapters are built with 0 as their first argument.
        inch = (feet - (int) feet) * 12;
        mHolder.inchView =  view.findViewById(R.id.height_select_wheel_view_inch);
        inchAdapter = new WheelViewAdapter(mContext, 0, 11);
        inchAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        initWheelView(mHolder.inchView, inchAdapter, Math.round(inch));
        mHolder.inchView.setOnItemSelectedListener(this);

    }

    private void initCmDialog(Context context){
        View view=LayoutInflater.from(context).inflate(R.layout.item_height_select_view,null);
        setContentView(view);
        setWidth(-1);
        setHeight(-1);
        setAnimationStyle(R.style.popwindow_anim_style);
        mHolder = new ViewHolder();
        mHolder.no = view.findViewById(R.id.height_select_button_no);
        mHolder.ok = view.findViewById(R.id.height_select_button_ok);
        mHolder.cancle = view.findViewById(R.id.height_cancleView);

        mHolder.no.setOnClickListener(this);
        mHolder.ok.setOnClickListener(this);
        mHolder.cancle.setOnClickListener(this);

        mHolder.heightView =  view.findViewById(R.id.height_select_wheel_view_height);
        heightAdapter = new WheelViewAdapter(mContext, 80, 250);
        heightAdapter.setGravity(Gravity.CENTER);
        // The position is the height minus 80, the adapter's first argument, so 170 cm selects
        // position 90.
        initWheelView(mHolder.heightView, heightAdapter, value - 80);
        mHolder.heightView.setOnItemSelectedListener(this);
    }

    /**
     * Shared by both layouts: attaches the adapter, moves to index and passes black and darkGrey
     * to the adapter for that index.
     */
    private void initWheelView(WheelView wheelView, WheelViewAdapter wa, int index) {
        wheelView.setBackgroundColor(Color.TRANSPARENT);
        wheelView.setAdapter(wa);
        wheelView.setSelection(index);
        wa.setTextColor(index, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
    }

    @Override
    public void onClick(View v) {
        // Only the ok view reaches l; the no and cancle views just dismiss.
        if (v == mHolder.ok) {
            if (l != null) {
                l.onClick(mHolder.ok);
            }
        }
        dismiss();
    }

    public int getMode() {
        return mode;
    }

    public int getModeMitr() {
        return value;
    }

    /**
     * Converts the whole feet and the inch value back to centimetres and truncates the sum, so 5
     * ft 7 in converting to 170.18 gives 170. A start of 170 that converts back to 169 still
     * returns 170, while a change to 6 ft 0 in returns the new figure.
     */
    public int getModeInch() {
        StandardUtil instans=StandardUtil.getInstance(mContext);
        int height =(int) (instans.getExchangeLength((int) feet, "feet", "cm") +instans.getExchangeLength(inch, "inch", "cm"));
        int val =height-value;
        // keep the original value when the converted height only differs by rounding
        if(val!=0 && val!=1 && val!=-1){
           return height;
        }else {
            return value;
        }
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        if (mode == MODE_MITR) {
            heightAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
            heightAdapter.setGravity(Gravity.CENTER);
            value = Integer.parseInt(((TextView) view).getText().toString());
        } else {
            // In the inch layout the wheel that fired is found by comparing parent with the
            // holder's views.
            if (parent == mHolder.feetView) {
                feetAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
                feetAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                feet = Integer.parseInt(((TextView) view).getText().toString());
            } else if (parent == mHolder.inchView) {
                inchAdapter.setTextColor(position, Color.BLACK, mContext.getResources().getColor(R.color.darkGrey));
                inchAdapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                inch = Integer.parseInt(((TextView) view).getText().toString());
            }
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }

    /**
     * Holds the views of the layout that was inflated; the wheels of the other layout stay null.
     */
    class ViewHolder {
        WheelView heightView;
        WheelView feetView;
        WheelView inchView;
        ImageView no;
        ImageView ok;
        View cancle;
    }
}
