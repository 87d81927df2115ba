/*
 * Edits a nickname in a field whose filter drops typed spaces and line breaks. Tapping sure checks
 * the text in two steps, first for emptiness or a name rejected by StandardUtil.isNameOk, then for
 * blank content or a length over the limit of 16; any failure shows a short toast and keeps the
 * dialog open. When both checks pass, l receives the sure view and the dialog closes, while the
 * cancel view just closes it.
 */
package com.solbevio.view.dialog;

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
import com.solbevio.view.edit.CustomEditText;
import com.example.lib_skin.SkinManager;

public class NickNameDialog extends BaseDialog implements View.OnClickListener {
    private TextView sure;
    private TextView cancel;
    public CustomEditText nickname;
    private Context _context;
    private TextView nikeNameCtv;
    private LinearLayout rootLayout;

    public NickNameDialog(Activity activity, int width, int height) {
        super(activity);
        this._context = activity;
        View v = LayoutInflater.from(activity).inflate(R.layout.item_nickname, null);
        dialog.addContentView(v, new LinearLayout.LayoutParams(width, height));
        nickname = (CustomEditText) v.findViewById(R.id.edit_nickname);
        cancel = (TextView) v.findViewById(R.id.edit_cancle);
        sure = (TextView) v.findViewById(R.id.edit_sure);
        nikeNameCtv = (TextView) v.findViewById(R.id.ctv_nikename_title);
        rootLayout = (LinearLayout) v.findViewById(R.id.root_layout);

        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        nickname.setFilters(new InputFilter[]{filter});

        // The sure button background is looked up by name from SkinManager.
        sure.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    /**
     * text must not be null because its length is read; the cursor is placed after the last
     * character.
     */
    public void setText(String text) {
        if (nickname != null) {
            nickname.setText(text);
            nickname.setSelection(text.length());
        }
    }

    public void setTitle(String text) {
        if (null != nikeNameCtv) {
            nikeNameCtv.setText(text);
        }
    }

    public void setText(int textId) {
        // Resolves the string resource through the base class context.
        setText(context.getString(textId));
    }

    /**
     * Returns the editor's text as an Object; callers call toString on it to get the nickname.
     */
    public Object getText() {
        if (nickname != null) {
            return nickname.getText();
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sure) {

            // Because of this order, an empty field reports the illegal-name message and not the
            // length message.
            if (getText().toString().equals("") || !StandardUtil.isNameOk(getText().toString())) {
                show(R.string.nickname_illegal_error);
                return;
            }

            if (getText().toString().trim().equals("") || StandardUtil.isTextLengthLimitOver(getText().toString(), 16)) {
                show(R.string.andkey_nameLengthOver);
                return;
            }

            if (l != null) {
                l.onClick(sure);
            }
        }
        dismiss();
    }

    // drops spaces and line breaks typed into the nickname
    private InputFilter filter = new InputFilter() {

        // Returning "" discards the inserted text and null keeps it; only input that is exactly
        // one space or one newline is dropped, so pasted text such as "a b" keeps its space.
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }

    };

    /**
     * Shows the message as a short toast using the activity stored at construction.
     */
    private void show(int textId) {
        Toast.makeText(_context, textId, Toast.LENGTH_SHORT).show();
    }
}
