package com.solbevio.view.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Themed edit box of the forms and dialogs. It adds nothing to the framework EditText; the
 * constructors only delegate, so layouts can inflate it.
 */
public class CustomEditText extends android.widget.EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
