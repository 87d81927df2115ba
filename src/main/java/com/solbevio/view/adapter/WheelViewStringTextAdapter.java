/*
 * Supplies the rows of a TosGallery-based wheel from a list of strings: getCount and getItem read
 * the current list, and getView binds each row, reusing a TextView when one is passed back.
 * setTextColor records which position is highlighted and rebinds every row, so the highlight
 * follows the index the caller last passed. setGravity changes no row until the next bind, and
 * setTextData swaps the list and rebinds.
 */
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
 * Rows for a WheelView taken from a list of strings (e.g. decimal parts such as "0.5"). getItem
 * returns the string; each row is a TextView and the row set by setTextColor is highlighted.
 */
public class WheelViewStringTextAdapter extends BaseAdapter {

    private final Context context;
    private List<String> textList;
    /** -1 matches no row, so every row uses the other color until setTextColor is called. */
    private int selectedIndex = -1;
    private int selectedColor = 0xFF000000;
    private int othersColor = 0xFF999999;
    private int gravity = Gravity.CENTER;
    private final int rowHeight;

    public WheelViewStringTextAdapter(Context context, List<String> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and getView is never asked for a
        // row.
        this.textList = list != null ? list : new ArrayList<String>();
        // Row height is 40dp in pixels, rounded to nearest: at density 2.0 that is 40 * 2 + 0.5 =
        // 80.5, cast to 80.
        this.rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Replaces the rows and refreshes the wheel.
     */
    public void setTextData(List<String> list) {
        this.textList = list != null ? list : new ArrayList<String>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return textList.size();
    }

    @Override
    public Object getItem(int position) {
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setTextColor(int index, int selectedColor, int othersColor) {
        this.selectedIndex = index;
        this.selectedColor = selectedColor;
        this.othersColor = othersColor;
        notifyDataSetChanged();
    }

    /**
     * Only stored, with no notify call, so rows already on screen keep the old gravity until they
     * are bound again.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled TextView already carries the layout params and the single-line setting, so
        // only the per-position state below is reset.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setLayoutParams(new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            textView.setSingleLine(true);
        }
        int g = gravity;
        // A gravity with no vertical part, such as Gravity.RIGHT, gets CENTER_VERTICAL added so
        // the text sits in the middle of the row height.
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
        textView.setText(textList.get(position));
        return textView;
    }
}
