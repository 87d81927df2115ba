package com.solbevio.btcontrol.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Date;

/**
 * One day cell of CalendarPickerView. Its content comes from a DayViewAdapter, which hands over
 * the day number text, the data tag image and, for the weight calendar, the weight text. The
 * cell shows its state itself: a filled circle in the theme colour for a selected day or the
 * ends of a selected range, a light band for the days inside a range, grey text for days that
 * cannot be picked, and nothing at all for days of the neighbouring months.
 */
public class CalendarCellView extends FrameLayout {

    static final int RANGE_NONE = 0;
    static final int RANGE_FIRST = 1;
    static final int RANGE_MIDDLE = 2;
    static final int RANGE_LAST = 3;

    private TextView dayOfMonthTextView;
    private ImageView dataTagImageView;
    private TextView weightText;

    private Date date;
    private boolean currentMonth;
    private boolean selectable;
    private boolean today;
    private boolean hasData;
    private int rangeState = RANGE_NONE;
    private int themeColor = 0xFF649CFD;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }

    public void setDataTagImageView(ImageView imageView) {
        dataTagImageView = imageView;
    }

    public void setWeightText(TextView textView) {
        weightText = textView;
    }

    TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    Date getDate() {
        return date;
    }

    boolean isSelectable() {
        return currentMonth && selectable;
    }

    /**
     * Shows one day. weightText and weightColorRes (a colour resource, 0 for none) fill the weight
     * text when the content has one.
     */
    void bind(Date date, int dayOfMonth, boolean currentMonth, boolean selectable, boolean today,
              boolean hasData, boolean selected, int rangeState, int themeColor,
              String weight, int weightColorRes) {
        this.date = date;
        this.currentMonth = currentMonth;
        this.selectable = selectable;
        this.today = today;
        this.hasData = hasData;
        this.rangeState = rangeState;
        this.themeColor = themeColor;

        setVisibility(currentMonth ? View.VISIBLE : View.INVISIBLE);
        setEnabled(currentMonth && selectable);
        setSelected(selected);
        setClickable(currentMonth && selectable);

        if (dayOfMonthTextView != null) {
            dayOfMonthTextView.setText(String.valueOf(dayOfMonth));
            int textColor;
            if (!selectable) {
                textColor = 0xFFCCCCCC;
            } else if (selected && rangeState != RANGE_MIDDLE) {
                textColor = Color.WHITE;
            } else if (today) {
                textColor = themeColor;
            } else {
                textColor = 0xFF333333;
            }
            dayOfMonthTextView.setTextColor(textColor);
            dayOfMonthTextView.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (dataTagImageView != null) {
            dataTagImageView.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        }
        if (weightText != null) {
            if (weight != null) {
                weightText.setVisibility(View.VISIBLE);
                weightText.setText(weight);
                if (selected && rangeState != RANGE_MIDDLE) {
                    weightText.setTextColor(Color.WHITE);
                } else if (weightColorRes != 0) {
                    weightText.setTextColor(ContextCompat.getColor(getContext(), weightColorRes));
                }
            } else {
                weightText.setVisibility(View.INVISIBLE);
            }
        }
        updateBackground(selected);
    }

    private void updateBackground(boolean selected) {
        if (!selected || !currentMonth) {
            setBackground(null);
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        if (rangeState == RANGE_MIDDLE) {
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor((themeColor & 0x00FFFFFF) | 0x33000000);
        } else {
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(themeColor);
        }
        setBackground(drawable);
    }
}
