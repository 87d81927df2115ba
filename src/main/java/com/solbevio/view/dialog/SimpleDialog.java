/*
 * Builds a confirm/cancel dialog with a title and two text buttons, whose texts can be given as
 * strings or resource ids. Every constructor calls findView first, because the TextViews stay null
 * until it inflates the layout. Either button is forwarded to l as its own view, so the caller can
 * tell which one was tapped, and the dialog then closes.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.view.R;

public class SimpleDialog extends BaseDialog1 implements View.OnClickListener {
    private TextView cancelText, titleText, exitText;

    public SimpleDialog(Activity activity) {
        super(activity);
        findView();
    }

    public SimpleDialog(Activity activity, String title) {
        super(activity);
        findView();
        titleText.setText(title);
    }

    public SimpleDialog(Activity activity, int title, int sureBtoText, int cancelBtoText) {
        super(activity);
        findView();
        titleText.setText(title);
        exitText.setText(sureBtoText);
        cancelText.setText(cancelBtoText);
    }

    public SimpleDialog(Activity activity, String title, String sureBtoText, String cancelBtoText) {
        super(activity);
        findView();
        titleText.setText(title);
        exitText.setText(sureBtoText);
        cancelText.setText(cancelBtoText);
    }

    /**
     * Takes a colour resource id and resolves it through getResources; setSureBtoColor2 takes a
     * colour value directly.
     */
    public void setSureBtoColor(int id) {
        exitText.setTextColor(context.getResources().getColor(id));
    }

    public void setSureBtoColor2(int color) {
        exitText.setTextColor(color);
    }


    public SimpleDialog(Activity activity, String title, int sureBtoText, int cancelBtoText) {
        super(activity);
        findView();
        titleText.setText(title);
        exitText.setText(sureBtoText);
        cancelText.setText(cancelBtoText);
    }

    private void findView() {
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.base_dialog_layout, null);
        addView(rootView);
        titleText = rootView.findViewById(R.id.titleText);
        cancelText = rootView.findViewById(R.id.cancelText);
        exitText = rootView.findViewById(R.id.exitText);
        cancelText.setOnClickListener(this);
        exitText.setOnClickListener(this);
    }

    /**
     * After hiding, only the confirm button is left to tap.
     */
    public void hideCancelBt() {
        if (cancelText != null) {
            cancelText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Any view other than exitText is reported as cancelText.
        if (v == exitText) {
            if (l != null)
                l.onClick(exitText);
        } else {
            if (l != null)
                l.onClick(cancelText);
        }

        dismiss();
    }

}
