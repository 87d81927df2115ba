package com.solbevio.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevio.view.wheel.TosGallery;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for a WheelView. Either a range of whole numbers, start to end inclusive, where getItem
 * returns the Integer value start + position and the row shows that number as plain text; or a
 * list of strings, where getItem returns the string. Each row is a TextView; the row set by
 * setTextColor gets the selected color and a larger text size.
 */
public class WheelViewAdapter extends BaseAdapter {

    private final Context context;
    private final boolean isRange;
    private int start;
    private int end;
    private List<String> textList;
    /** -1 matches no row, so every row uses the other color until setTextColor is called. */
    private int selectedIndex = -1;
    private int selectedColor = 0xFF000000;
    private int othersColor = 0xFF999999;
    private int gravity = Gravity.CENTER;
    private final int rowHeight;

    public WheelViewAdapter(Context context, int start, int end) {
        this.context = context;
        this.isRange = true;
        this.start = start;
        this.end = end;
        this.rowHeight = dip2px(context, 40);
    }

    public WheelViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.isRange = false;
        this.textList = list != null ? list : new ArrayList<String>();
        this.rowHeight = dip2px(context, 40);
    }

    private static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public int getCount() {
        if (isRange) {
            return end >= start ? end - start + 1 : 0;
        }
        return textList.size();
    }

    /**
     * The value at the position: an Integer (start + position) for a range, else the string.
     */
    @Override
    public Object getItem(int position) {
        if (isRange) {
            return start + position;
        }
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Moves the end of the range (e.g. the number of days in a month) and refreshes the wheel.
     */
    public void setDateRanger(int end) {
        this.end = end;
        notifyDataSetChanged();
    }

    /**
     * Highlights the row at index and redraws every row.
     */
    public void setTextColor(int index, int selectedColor, int othersColor) {
        this.selectedIndex = index;
        this.selectedColor = selectedColor;
        this.othersColor = othersColor;
        notifyDataSetChanged();
    }

    /**
     * Horizontal gravity of the row text; rows are always centred vertically. Applied when the
     * rows are next bound.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setLayoutParams(new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            textView.setSingleLine(true);
        }
        int g = gravity;
        if ((g & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            g |= Gravity.CENTER_VERTICAL;
        }
        textView.setGravity(g);
        if (position == selectedIndex) {
            textView.setTextColor(selectedColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else {
            textView.setTextColor(othersColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
