/*
 * Shows a centred tip with a title, a message and a close image; tapping close or touching outside
 * dismisses it.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.view.R;

public class SmallTipsDialog extends BottomDialog {
    private String mTitle;
    private String mMsg;

    public SmallTipsDialog(Context context, String title, String msg) {
        // Gravity.CENTER is passed to the base constructor, unlike the one-argument form used by
        // QustWeightSelectDialog.
        super(context, Gravity.CENTER);
        mTitle = title;
        mMsg = msg;
        initViews();
    }

    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.small_tip_dialog, null, false);
        TextView titleTv = root.findViewById(R.id.title_tv);
        TextView msgTv = root.findViewById(R.id.msg_tv);

        root.findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The constructor sets both fields before calling initViews, so the title and message are
        // already available here.
        titleTv.setText(mTitle);
        msgTv.setText(mMsg);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        addView(root);
    }
}
