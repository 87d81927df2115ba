/*
 * Shows a two-button prompt inside the dialog held by BaseDialog1, using the inflated
 * item_data_abnomal view. The class itself is the click listener for both buttons. Only the delete
 * button forwards its click to the base class's listener l. Every click then closes the dialog.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;

public class AbnomalDataTipDialog extends BaseDialog1 implements View.OnClickListener {

    private ViewHolder mViewHolder;

    private class ViewHolder {
        private TextView cancel;
        private CustomTextView delete;
    }

    public AbnomalDataTipDialog(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_data_abnomal, null);
        addView(view);
        mViewHolder = new ViewHolder();
        mViewHolder.cancel = view.findViewById(R.id.abnomal_cancel);
        mViewHolder.delete = view.findViewById(R.id.delete_abnomal);
        mViewHolder.cancel.setOnClickListener(this);
        mViewHolder.delete.setOnClickListener(this);
    }

    @Override
    public void showDialog() {
       // Showing and dismissing are skipped quietly when the base class has no dialog object.
       if(dialog != null){
           dialog.show();
       }
    }

    @Override
    public void dismiss() {
       if(dialog != null){
           dialog.dismiss();
       }
    }

    @Override
    public void onClick(View v) {
        // The cancel button skips the listener entirely and only falls through to dismiss.
        if(v == mViewHolder.delete){
            if(l != null){
                l.onClick(v);
            }
        }
        // This runs after the listener for delete clicks, so the listener is called while the
        // dialog is still open.
        dismiss();
    }
}
