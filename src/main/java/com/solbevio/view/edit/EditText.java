package com.solbevio.view.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Edit box of the account screens (same simple name as the framework class). It adds nothing to
 * the framework EditText; the constructors only delegate, so layouts can inflate it.
 */
public class EditText extends android.widget.EditText {

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
