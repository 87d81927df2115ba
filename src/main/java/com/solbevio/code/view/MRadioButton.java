/*
 * RadioButton whose two-argument constructor, used when inflating from layout XML, reads localText
 * from the MTextView styleable and sets it as the label. The other constructors only pass their
 * arguments to RadioButton.
 */
package com.solbevio.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.solbevio.code.R;

public class MRadioButton extends RadioButton {


    public MRadioButton(Context context) {
        super(context);
    }

    public MRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MTextView);
        String textValue = array.getString(R.styleable.MTextView_localText);
        setText(textValue);
        array.recycle();

    }

    public MRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



}
