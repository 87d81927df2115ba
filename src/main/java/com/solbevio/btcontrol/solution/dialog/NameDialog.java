/*
 * Dialog for entering a short text such as a nickname: the constructor inflates the layout into
 * the base dialog, wires cancel and sure to onClick and installs a filter that drops lone newline
 * insertions. Callers may set the title, starting text and maxLength before showing. On sure,
 * onClick validates the text and forwards the click only when it passes; cancel just dismisses.
 */
package com.solbevio.btcontrol.solution.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.code.util.StandardUtil;
import com.solbevio.view.R;
import com.solbevio.view.dialog.BaseDialog;
import com.solbevio.view.edit.CustomEditText;

public class NameDialog extends BaseDialog implements View.OnClickListener {
    private Context _context;
    private TextView cancel, sure, nikeNameCtv;
    public CustomEditText nickname;

    /**
     * 昵称编辑框 最大长度
     */
    private int maxLength = 20;

    public NameDialog(Activity context, int width, int height) {
        super(context);
        _context = context;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.item_nickname, null);
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(width, height));
        nickname = (CustomEditText) contentView
                .findViewById(R.id.edit_nickname);
        cancel = contentView.findViewById(R.id.edit_cancle);
        sure = contentView.findViewById(R.id.edit_sure);
        nikeNameCtv = (TextView) contentView.findViewById(R.id.ctv_nikename_title);
        rootLayout = (LinearLayout) contentView.findViewById(R.id.root_layout);

        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        nickname.setFilters(new InputFilter[] { filter });
        nickname.setHint(context.getString(com.solbevio.btcontrol.R.string.p_enter));

        sure.setBackgroundResource(com.solbevio.btcontrol.R.drawable.questionnaire_start_btn);
    }

    private LinearLayout rootLayout;

    /**
     * text must not be null, since its length is read to put the cursor at the end.
     */
    public void setText(String text) {
        if (nickname != null) {
            nickname.setText(text);
            nickname.setSelection(text.length());
        }
    }

    public void setTitle(String title){
        if (nikeNameCtv != null){
            nikeNameCtv.setText(title);
        }
    }

    public void setText(int textInt) {
        // Resolves the resource id through context, which this class doesn't declare, then reuses
        // setText(String).
        setText(context.getString(textInt));
    }

    /**
     * 设置此Dialog的最大长度
     * @param maxLength
     */
    public void setMaxLength(int maxLength){
        // Only checked when sure is pressed; the input filter doesn't cap what can be typed.
        this.maxLength = maxLength;
    }

    /**
     * Returns the editor's text rather than a String; onClick calls toString on it.
     */
    public Object getText() {
        if (nickname == null) {
            return null;
        }

        return nickname.getText();
    }

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Only an insertion whose whole text is a single newline is replaced by nothing;
            // returning null keeps any other input, including pasted text that merely contains
            // newlines.
            if (source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    private void show(int id){
        Toast.makeText(_context, id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        if (view == sure) {

            // Blank text keeps the dialog open with an enter prompt. Text over maxLength keeps it
            // open too; that toast appears only when maxLength is 20 or 30, and other limits show nothing.
            if (getText().toString().trim().equals("")) {
                show(com.solbevio.btcontrol.R.string.p_enter);
                return;
            }
            if (StandardUtil.isTextLengthLimitOver(getText().toString(),maxLength)){
                if (maxLength == 20){
                    show(R.string.max_20_chars);
                } else if (maxLength == 30){
                    show(R.string.max_30_chars);
                }
                return;
            }

            if (l != null) {
                l.onClick(sure);
            }
        }

        dismiss();
    }
}
