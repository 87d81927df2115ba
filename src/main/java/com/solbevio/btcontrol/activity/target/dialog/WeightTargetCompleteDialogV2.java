/*
 * Shows a bottom dialog, which neither back press nor an outside touch can cancel, that reports a
 * finished weight goal. It lists the goal's initial weight, the latest measured weight, and a time
 * line in which only the weight and unit are tinted with the skin's main colour. The constructor
 * stores the goal and the measurement before it builds the view, so setupView can read them. A
 * null goal or measurement shows "--", or an empty time line. Both buttons log an analytics event,
 * dismiss, and then call the optional callback, while the close icon only dismisses.
 */
package com.solbevio.btcontrol.activity.target.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.dialog.BottomDialog;
import com.example.lib_skin.SkinManager;

/**
 * 目标完成弹窗
 */
public class WeightTargetCompleteDialogV2 extends BottomDialog {
    private static String TAG = WeightTargetCompleteDialogV2.class.getSimpleName();
    private WeightTargetCompleteCallback mCallback;
    private RoleInfo mRoleInfo;
    private WeightGoalInfo mWeightGoalInfo;
    private WeightEntity mWeightEntity;

    /**
     * Any of the data arguments may be null, and the fields are assigned before initView() because
     * the view setup reads them.
     */
    public WeightTargetCompleteDialogV2(final Activity context, RoleInfo roleInfo, WeightGoalInfo weightGoalInfo, WeightEntity weightEntity, WeightTargetCompleteCallback callback) {
        super(context);
        this.mRoleInfo = roleInfo;
        this.mWeightGoalInfo = weightGoalInfo;
        this.mWeightEntity = weightEntity;
        this.mCallback = callback;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then attached with addView, so the view is
        // built once per dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.weight_target_complete_dialog_v2, null);
        setupView(view);
        addView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setupView(View view) {
        int mainColor = SkinManager.getInstance().getColor("main_color_blue");

        // The close icon dismisses without logging and without calling the callback, so the caller
        // hears nothing in that case.
        view.findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView beforeValueTv = (TextView) view.findViewById(R.id.before_value_tv);
        TextView afterValueTv = (TextView) view.findViewById(R.id.after_value_tv);
        TextView timeStampTv = (TextView) view.findViewById(R.id.time_stamp_tv);
        String weightExchangeUnit = context.getString(StandardUtil.getWeightExchangeUnit(context));
        beforeValueTv.setText(mWeightGoalInfo != null ? StandardUtil.getWeightExchangeValue(context, mWeightGoalInfo.getInitWeight(), "", (byte) 1) : "--");
        afterValueTv.setText(mWeightEntity != null ? StandardUtil.getWeightExchangeValue(context, mWeightEntity.getWeight(), "", (byte) 1) : "--");
        // The stored time is passed to TimeUtil with its source pattern yyyy-MM-dd HH:mm:ss, and "
        // : " is appended so the weight follows it on the same line.
        String time = mWeightEntity != null ? TimeUtil.dateFormatChange(mWeightEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT3) + " : " : "";
        String weight = mWeightEntity != null ? StandardUtil.getWeightExchangeValue(context, mWeightEntity.getWeight(), "", (byte) 1) + weightExchangeUnit : "";
        // Both strings are empty only when there is no measurement, and then the time line is
        // cleared.
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(weight)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String text = time + weight;
            spannableStringBuilder.append(text);
            // The weight is found after the time prefix, so the span covers only the weight and
            // its unit. For example, in "<time> : 65.0<unit>" the span begins at the first
            // character of "65.0".
            int i = text.indexOf(weight);
            if (i >= 0) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mainColor), i, i + weight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            timeStampTv.setText(spannableStringBuilder);
        } else {
            timeStampTv.setText("");
        }

        final View targetCompleteBt = view.findViewById(R.id.target_complete_bt);

        View cancelBt = view.findViewById(R.id.cancel_bt);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged first, and the callback runs only after dismiss(), so the
                // dialog is already closing when the caller reacts.
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTGOAL_POPUP_UNDONE");
                dismiss();
                if (mCallback != null) {
                    mCallback.onCancel();
                }
            }
        });

        // The buttons and the close icon call dismiss(), which does not fire this listener. It
        // runs only if the dialog is cancelled.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                MobClicKUtils.calEvent(context, "WEIGHTGOAL_POPUP_CLICKBLANK");
            }
        });

        targetCompleteBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        targetCompleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before dismissing, and onComplete is reached only if a
                // callback was supplied.
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTGOAL_POPUP_DONE");
                dismiss();
                if (mCallback != null) {
                    mCallback.onComplete();
                }
            }
        });
    }

    /**
     * This receives the user's choice from the two buttons. Neither method is called when the
     * close icon is used.
     */
    public interface WeightTargetCompleteCallback {
        void onCancel();

        void onComplete();
    }
}
