/*
 * Binds helper behaviour to one input field. A checkbox toggles between plain and password text,
 * and the background changes with empty, filled, or error state. The OnInputLister is told on
 * every edit whether the field has text. Errors come in through onError, which can be obtained
 * with getOnInputErrorLister. The next keystroke hides the error text and replaces the error
 * background with the normal one.
 */
package com.solbevio.btcontrol.new_account.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.new_account.inteface.OnInputErrorLister;
import com.solbevio.btcontrol.new_account.inteface.OnInputLister;
import com.solbevio.code.util.LogUtil;

public class EditTextUtil implements CompoundButton.OnCheckedChangeListener, TextWatcher, OnInputErrorLister {

    private EditText editText;
    private TextView errorView;
    /**
     * These are the default backgrounds for empty, filled and error states. The eight-argument
     * constructor replaces all three.
     */
    private int norViewBg = R.drawable.new_login_layout_editer_bg;
    private int viewBg = R.drawable.new_login_layout_editer_is_no_empty_bg;
    private int errorViewBg = R.drawable.new_login_layout_editer_is_error_bg;
    private OnInputLister onInputLister;
    private static final String TAG = "EditTextUtil";
    private OnForceListener onForceListener;

    public EditTextUtil(EditText editText, CheckBox checkBox, TextView errorView, OnInputLister onInputLister) {
        this.editText = editText;
        this.errorView = errorView;
        this.onInputLister = onInputLister;
        init(checkBox);
    }

    public EditTextUtil(int norViewBg, int viewBg, int errorViewBg, EditText editText, CheckBox checkBox, TextView errorView, OnInputLister onInputLister, OnForceListener onForceListener) {
        this.norViewBg = norViewBg;
        this.viewBg = viewBg;
        this.errorViewBg = errorViewBg;
        this.editText = editText;
        this.errorView = errorView;
        this.onInputLister = onInputLister;
        this.onForceListener = onForceListener;
        init(checkBox);
    }

    private void init(CheckBox checkBox) {
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(this);
        }
        editText.addTextChangedListener(this);
        // Reports "no input" right away for an empty field so the caller can start disabled. A
        // field that already has text gets no report until it is next edited.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            onInputLister.onChange(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.i(TAG, "isChecked" + isChecked);
        // Checked shows the text in plain form, and unchecked masks it as a password.
        editText.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any edit hides the error message. afterTextChanged then also replaces the error background.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text restores the normal background and reports false. Non-empty text uses the filled
     * background, reports true, and notifies the optional OnForceListener. That listener is never
     * called for empty text, and it is always null with the four-argument constructor.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            editText.setBackgroundResource(norViewBg);
            onInputLister.onChange(false);
        } else {
            editText.setBackgroundResource(viewBg);
            onInputLister.onChange(true);
            if (onForceListener != null) {
                onForceListener.onForceChange(editText);
            }
        }
    }

    /**
     * Always applies the error background. The message view is shown only when the text is
     * non-empty and an error view was supplied.
     */
    @Override
    public void onError(String text) {
        editText.setBackgroundResource(errorViewBg);
        if (!TextUtils.isEmpty(text) && this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
            errorView.setText(text);
        }
    }

    /**
     * Returns this helper itself, so validation code can report errors back to this field.
     */
    public OnInputErrorLister getOnInputErrorLister() {
        return this;
    }

    public interface OnForceListener {
        void onForceChange(EditText editText);
    }
}
