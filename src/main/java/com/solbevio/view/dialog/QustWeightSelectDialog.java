/*
 * Shows a bottom sheet with two text choices and a header close icon, and reports which choice was
 * tapped. The constructor inflates the layout and wires every click, so the listener can be
 * attached at any time before a tap; seOnChangedListener only stores it. Tapping open calls
 * OnChanged with true, tapping close calls it with false, and either tap then dismisses the sheet.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.code.listener.OnQustWeightChangedListener;
import com.solbevio.view.R;

public class QustWeightSelectDialog extends BottomDialog implements View.OnClickListener {
    private Context mContext;
    private ViewHolder mHolder;
    private View rootView;
    private OnQustWeightChangedListener onChangedListener;

    public QustWeightSelectDialog(Context context) {
        super(context);
        mContext = context;
        initRootView();
    }

    private void initRootView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_quest_select_view, null);

        addView(rootView);

        mHolder = new ViewHolder();

        mHolder.open = (TextView) rootView.findViewById(R.id.open);
        mHolder.close = (TextView) rootView.findViewById(R.id.close);
        mHolder.headerCloseIcon = rootView.findViewById(R.id.header_close_icon);
        // The header icon dismisses without notifying the listener, unlike the two choices.
        mHolder.headerCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mHolder.open.setOnClickListener(this);
        mHolder.close.setOnClickListener(this);
    }

    class ViewHolder {
        TextView open, close;
        View headerCloseIcon;
    }

    /**
     * Without a listener, a tap on either choice still dismisses the sheet silently.
     */
    @Override
    public void onClick(View v) {
        if (mHolder.open == v && onChangedListener != null) {
            onChangedListener.OnChanged(v, true);
        } else if (mHolder.close == v && onChangedListener != null) {
            onChangedListener.OnChanged(v, false);
        }
        dismiss();
    }

    public void seOnChangedListener(OnQustWeightChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }
}
