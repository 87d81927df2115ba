/*
 * Shows a title and description about a permission with sure and cancel controls.
 * showPermissionDescDialog shows the dialog only while the PrefsUtil show status is true and
 * otherwise calls onSure at once. Pressing sure clears that status and calls onSure, so later
 * requests skip the dialog, while the other clickable view calls onCancel; both paths dismiss.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevio.code.util.PrefsUtil;
import com.solbevio.view.R;

/**
 * 权限描述弹窗
 */
public class PermissionDescriptionDialog extends BaseDialog1 implements View.OnClickListener {

    private TextView titleText;
    private TextView descText;
    private ImageView cancelBt;
    private TextView exitText;
    private PermissionOpenCallback mPermissionOpenCallback;

    public static void showPermissionDescDialog(Activity activity, String title, String desc, PermissionOpenCallback callback) {
        // A null activity does nothing, not even calling the callback.
        if (activity != null) {
            if (PrefsUtil.getInstance(activity).getPermissionDescriptionShowStatus()) {
                new PermissionDescriptionDialog(activity, title, desc, callback).showDialog();
            } else {
                if (callback != null) {
                    callback.onSure();
                }
            }
        }
    }

    public PermissionDescriptionDialog(Activity activity, String title, String desc, PermissionOpenCallback callback) {
        super(activity);
        findView();
        titleText.setText(title);
        descText.setText(desc);
        mPermissionOpenCallback = callback;
    }

    //自定义确认按钮颜色
    public void setSureBtoColor(int resourceId) {
        // resourceId must be a colour resource id, not a colour value.
        exitText.setTextColor(context.getResources().getColor(resourceId));
    }

    private void findView() {
        View view = LayoutInflater.from(context).inflate(R.layout.permission_description_dialog_layout, null);
        addView(view);
        titleText = view.findViewById(R.id.titleText);
        descText = view.findViewById(R.id.desc_tv);
        cancelBt = view.findViewById(R.id.cancel_bt);
        exitText = view.findViewById(R.id.sure_bt);
        cancelBt.setOnClickListener(this);
        exitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == exitText) {
            if (mPermissionOpenCallback != null) {
                // The status is cleared only when a callback is set, so with a null callback the
                // dialog will still show on the next request.
                PrefsUtil.getInstance(context).setPermissionDescriptionShowStatus(false);
                mPermissionOpenCallback.onSure();
            }
        } else {
            // cancelBt is the only other view registered with this listener.
            if (mPermissionOpenCallback != null) {
                mPermissionOpenCallback.onCancel();
            }
        }
        dismiss();
    }

    public interface PermissionOpenCallback {
        void onSure();

        void onCancel();
    }

}
