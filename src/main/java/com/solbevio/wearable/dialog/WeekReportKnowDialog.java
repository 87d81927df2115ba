/*
 * Inflates week_report_know_dialog into a bottom dialog that closes when its know_tv view is
 * tapped.
 */
package com.solbevio.wearable.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solbevio.view.dialog.BottomDialog;
import com.solbevio.wearable.R;

public class WeekReportKnowDialog extends BottomDialog {
    public WeekReportKnowDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.week_report_know_dialog, null, false);
        // The layout must contain know_tv, since the listener is set on the lookup result
        // directly.
        view.findViewById(R.id.know_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addView(view);
    }
}
