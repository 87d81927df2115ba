package com.solbevio.view.dialog;

import android.content.Context;

/**
 * Same holder as BaseDialog (public dialog, listener l, addView, showDialog, dismiss), used by
 * the one-layout dialogs that are built from an Activity.
 */
public class BaseDialog1 extends BaseDialog {

    public BaseDialog1(Context context) {
        super(context);
    }
}
