/*
 * A two-button dialog that shows a fixed re-bind hint text, with the confirm button background
 * taken from the skin manager. Either button calls the matching Callback method when a callback
 * was given. The dialog closes after any click, with no input checked, whereas the bind dialog
 * stays open on a wrong id.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.view.R;
import com.solbevio.view.edit.CustomEditText;
import com.example.lib_skin.SkinManager;

public class VenueDataReBindHintDialog extends BaseDialog implements View.OnClickListener {
    private Context _context;

    private Callback mCallback;
    private TextView sure;
    private TextView cancel;
    public CustomEditText nickname;
    private TextView nikeNameCtv;
    private LinearLayout rootLayout;
    private String boundId;

    public VenueDataReBindHintDialog(Activity context, String boundId, Callback callback) {
        super(context);
        _context = context;
        this.mCallback = callback;
        this.boundId = boundId;
        View view = LayoutInflater.from(context).inflate(R.layout.venue_data_re_bind_hint, null);
        dialog.addContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        cancel = (TextView) view.findViewById(R.id.edit_cancle);
        sure = (TextView) view.findViewById(R.id.edit_sure);
        nikeNameCtv = (TextView) view.findViewById(R.id.ctv_nikename_title);
        // The hint string replaces whatever text the layout defines for this label.
        nikeNameCtv.setText(context.getString(R.string.venue_data_rebind_hint));
        rootLayout = view.findViewById(R.id.root_layout);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        sure.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    /**
     * The choice goes straight to the callback, and dismiss follows for every click this handler
     * receives.
     */
    @Override
    public void onClick(View view) {
        if (view == sure) {
            if (mCallback != null) {
                mCallback.onOk();
            }
        } else if (view == cancel) {
            if (mCallback != null) {
                mCallback.onCancel();
            }
        }
        dismiss();
    }

    /**
     * onOk is called for confirm and onCancel for cancel, each before the dialog is dismissed.
     */
    public interface Callback {
        void onOk();

        void onCancel();
    }
}
