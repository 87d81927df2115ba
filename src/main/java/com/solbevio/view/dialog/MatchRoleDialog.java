/*
 * Shows a weight converted through StandardUtil together with a grid of roles, so the user can
 * confirm which role the reading belongs to. Every exit path, whether a role tap, the cancel icon,
 * a system cancel or the optional timeout, first removes the pending auto-close runnable from
 * mHandler and then hides the dialog through dilogDimiss, which does nothing once the activity is
 * finishing. Listeners are set after construction: a role tap reports the role and its position,
 * the cancel icon and a system cancel report onDialogClose, and the timeout reports
 * onDiaglogOverTime.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbevio.code.listener.OnDialogCloselisenter;
import com.solbevio.code.listener.OnGridItemClicklisenter;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.R;
import com.solbevio.view.adapter.MatchMemberAdapter;
import com.solbevio.view.text.CustomTextView;

import java.util.ArrayList;

/**
 * 体重成员识别确认弹窗
 */
public class MatchRoleDialog extends BaseDialog implements AdapterView.OnItemClickListener,View.OnClickListener,DialogInterface.OnCancelListener {

    private ViewHolder mViewHolder;
    private ArrayList<RoleInfo> roleInfos;
    private Activity activity;
    private OnDialogCloselisenter dialogCloselisenter;
    private OnGridItemClicklisenter itemClicklisenter;
    private MatchMemberAdapter matchMemberAdapter;
    /**
     * width and height size the content view inside the dialog, and isShowAdd is handed to the
     * adapter; roleInfos is kept because item taps index into it by grid position.
     */
    public MatchRoleDialog(Activity activity , ArrayList<RoleInfo> roleInfos , float weight, String unit, byte eneryType, int width,
                           int height, boolean isShowAdd){
        super(activity);
        this.roleInfos=roleInfos;
        this.activity = activity;
        // Replaces the base class dialog with one using dialog_style; registering onCancel lets a
        // cancellation such as a back press still clear the timer.
        dialog =new Dialog(activity,R.style.dialog_style);
        dialog.setOnCancelListener(this);
        View view= LayoutInflater.from(activity).inflate(R.layout.item_role_match,null);
        dialog.addContentView(view,new LinearLayout.LayoutParams(width,height));
        mViewHolder=new ViewHolder();
        mViewHolder.cancel=view.findViewById(R.id.match_cancel);
        mViewHolder.value=view.findViewById(R.id.match_value);
        mViewHolder.unit=view.findViewById(R.id.match_value_unit);
        mViewHolder.roles=view.findViewById(R.id.match_role_gridview);
        mViewHolder.roles.setOnItemClickListener(this);
        mViewHolder.cancel.setOnClickListener(this);


        matchMemberAdapter = null;
        matchMemberAdapter = new MatchMemberAdapter(activity, roleInfos, ImageUtil.dip2px(activity,50),ImageUtil.dip2px(activity,90),isShowAdd);
        mViewHolder.roles.setAdapter(matchMemberAdapter);
        // Four columns with 10 px of vertical spacing between rows.
        mViewHolder.roles.setNumColumns(4);
        mViewHolder.roles.setVerticalSpacing(10);

        mViewHolder.value.setText(StandardUtil.getInstance(activity).getWeightExchangeValue(weight,unit,eneryType));
        mViewHolder.unit.setText(StandardUtil.getInstance(activity).getWeightExchangeUnit());
    }

    /**
     * Runs only on cancellation, because a plain dismiss of the Dialog does not call a cancel
     * listener; the other exit paths report their own events.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mHandler.removeCallbacks(autoCloseRunable);
        if(dialogCloselisenter!=null){
            dialogCloselisenter.onDialogClose();
        }
    }


    /**
     * Posted by setDelayAutoClose; it goes through the overridden dismiss so the timer is cleared
     * too, then reports a timeout rather than a close.
     */
    Runnable autoCloseRunable = new Runnable() {
        @Override
        public void run() {
            dismiss();
            if(dialogCloselisenter != null) {
                dialogCloselisenter.onDiaglogOverTime();
            }
        }


    };

    /**
     * Bound to the looper of the constructing thread, so the dialog must be built on a looper
     * thread and the runnable runs there.
     */
    private Handler mHandler = new Handler();

    /**
     * time is in milliseconds; calling this twice posts the runnable twice, and removeCallbacks in
     * each exit path clears every pending post.
     */
    public void setDelayAutoClose(int time){
        mHandler.postDelayed(autoCloseRunable,time);
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacks(autoCloseRunable);

        dilogDimiss();
    }

    /**
     * 安全的隐藏掉弹窗
     */
    private void dilogDimiss() {
        // Skips the dismiss while the activity is finishing; the isShowing check makes repeated
        // calls do nothing.
        if(activity.isFinishing()) {
            return;
        } else {
            if(dialog!=null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        mHandler.removeCallbacks(autoCloseRunable);

        dilogDimiss();
        if(dialogCloselisenter!=null){
            dialogCloselisenter.onDialogClose();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The timer is stopped before the listener runs, so a timeout cannot fire during or after
        // the selection.
        mHandler.removeCallbacks(autoCloseRunable);
        if(itemClicklisenter!=null){
            // position indexes roleInfos directly, so the grid's positions must line up with that
            // list.
            itemClicklisenter.onItemClick(roleInfos.get(position),position);
        }
        dilogDimiss();
    }

    public void setOnGridItemClicklisenter(OnGridItemClicklisenter l){
        itemClicklisenter =l;
    }

    public void setDialogCloselisenter(OnDialogCloselisenter l){
        dialogCloselisenter=l;
    }

    @Override
    public void showDialog() {
        if(dialog!=null){
            dialog.show();
        }
    }

    private class ViewHolder{
        CustomTextView value;
        CustomTextView unit;
        GridView roles;
        ImageView cancel;
    }
}
