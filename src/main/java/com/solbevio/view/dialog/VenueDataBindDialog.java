/*
 * A confirmation dialog that asks the user to type a given id and accepts only an exact match. On
 * a match the callback's onOk runs and the dialog closes. On a mismatch a short toast appears and
 * the dialog stays open for another try. Cancel reports onCancel and closes. The confirm button's
 * background comes from the skin manager, looked up by drawable name.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.view.R;
import com.solbevio.view.edit.CustomEditText;
import com.example.lib_skin.SkinManager;

public class VenueDataBindDialog extends BaseDialog implements View.OnClickListener {
    private Context _context;
    /**
     * The value the typed text must equal. The comparison is case-sensitive and does not trim
     * spaces.
     */
    private String bindId;


    private Callback mCallback;
    private TextView sure;
    private TextView cancel;
    /**
     * The input field compared with bindId on confirm. It is public, so code outside the class can
     * reach it.
     */
    public CustomEditText nickname;
    private TextView nikeNameCtv;
    private LinearLayout rootLayout;

    public VenueDataBindDialog(Activity context, String bindId, Callback callback){
        super(context);
        _context = context;
        this.bindId = bindId;
        this.mCallback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.venue_data_bind, null);
        dialog.addContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        nickname = view.findViewById(R.id.edit_id);
        cancel = (TextView) view.findViewById(R.id.edit_cancle);
        sure = (TextView) view.findViewById(R.id.edit_sure);
        nikeNameCtv = (TextView) view.findViewById(R.id.ctv_nikename_title);
        rootLayout = view.findViewById(R.id.root_layout);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        sure.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    @Override
    public void onClick(View view) {
        // TextUtils.equals needs identical characters. With bindId "A12", the input "a12" or "A12
        // " fails. A null bindId never matches, because the field text is converted to a non-null
        // string.
        if (view == sure) {
            if (!TextUtils.equals(nickname.getText().toString(), bindId)) {
                Toast.makeText(context, com.solbevio.code.R.string.venue_data_bind_verify_fail, Toast.LENGTH_SHORT).show();
            } else {
                if (mCallback != null) {
                    mCallback.onOk();
                }
                dismiss();
            }
        } else if (view == cancel) {
            if (mCallback != null) {
                mCallback.onCancel();
            }
            dismiss();
        }
    }

    public interface Callback {
        void onOk();

        void onCancel();
    }
}
