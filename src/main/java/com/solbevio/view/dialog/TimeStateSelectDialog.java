/*
 * A bottom sheet that lists three repeat modes. Clicking one reports that mode's string resource
 * id (once, every day or weekdays) to the OnChangedListener and then closes the sheet. The
 * listener is set after construction through seOnChangedListener. If none is set, a click only
 * dismisses the sheet.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.code.listener.OnChangedListener;
import com.solbevio.view.R;

public class TimeStateSelectDialog extends BottomDialog implements View.OnClickListener {

    private Context mContext;
    private ViewHolder mHolder;
    private View rootView;
    private OnChangedListener onChangedListener;

    public TimeStateSelectDialog(Context context) {
        super(context);
        this.mContext = context;
        initRootView();
    }

    private void initRootView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_time_state_select_view, null);
        addView(rootView);

        mHolder = new ViewHolder();
        mHolder.state1 = (TextView) rootView.findViewById(R.id.item_time_state_1);
        mHolder.state2 = (TextView) rootView.findViewById(R.id.item_time_state_2);
        mHolder.state3 = (TextView) rootView.findViewById(R.id.item_time_state_3);

        mHolder.state1.setOnClickListener(this);
        mHolder.state2.setOnClickListener(this);
        mHolder.state3.setOnClickListener(this);

    }

    /**
     * Matches the clicked view to state1, state2 or state3 by identity and picks the resource id
     * for it. Dismiss runs after every click, including one from a view that matches none of the
     * three.
     */
    @Override
    public void onClick(View v) {
        if (v == mHolder.state1) {
            if (onChangedListener != null) {
                onChangedListener.OnChanged(v, R.string.repeat_once);
            }
        } else if (v == mHolder.state2) {
            if (onChangedListener != null) {
                onChangedListener.OnChanged(v, R.string.repeat_everyday);
            }
        } else if (v == mHolder.state3) {
            if (onChangedListener != null) {
                onChangedListener.OnChanged(v, R.string.repeat_weekdays);
            }
        }
        dismiss();
    }

    /**
     * Keeps a single listener and replaces any earlier one. Passing null stops reporting, but
     * clicks still dismiss the sheet.
     */
    public void seOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    class ViewHolder {
        TextView state1, state2, state3;
    }
}
