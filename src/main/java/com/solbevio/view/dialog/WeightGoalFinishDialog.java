/*
 * Dialog for a finished weight goal that shows the goal weight, the plan length in days, and how
 * much was lost or gained, all in the user's weight unit. The direction comes from comparing the
 * goal weight with the initial weight, and the amount from the initial and end weights, clamped at
 * zero. The single button closes the dialog and asks the caller to set a new goal.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.view.R;
import com.example.lib_skin.SkinManager;

import java.util.Date;

public class WeightGoalFinishDialog extends BaseDialog1 {
    private WeightGoalInfo mWeightGoalInfo;
    private OpCallback mOpCallback;

    public WeightGoalFinishDialog(Activity activity, WeightGoalInfo weightGoalInfo, OpCallback opCallback) {
        super(activity);

        mWeightGoalInfo = weightGoalInfo;
        mOpCallback = opCallback;
        // A null goal is replaced with a new WeightGoalInfo so setupView can read its fields
        // without null checks.
        if (null == mWeightGoalInfo) {
            mWeightGoalInfo = new WeightGoalInfo();
        }

        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.weight_goal_finish_dialog, null);
        addView(rootView);
        setupView(rootView);
    }

    private void setupView(View rootView) {
        TextView goalValueTv = (TextView) rootView.findViewById(R.id.goal_value_tv);
        TextView goalUnitTv = (TextView) rootView.findViewById(R.id.goal_unit_tv);
        TextView planDaysTv = (TextView) rootView.findViewById(R.id.plan_days_tv);
        TextView weightLoseValueTv = (TextView) rootView.findViewById(R.id.weight_lose_value_tv);
        TextView weightLoseUnitTv = (TextView) rootView.findViewById(R.id.weight_lose_unit_tv);
        TextView setNewGoalBt = (TextView) rootView.findViewById(R.id.set_new_goal_bt);

        setNewGoalBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));

        String weightUnitStr = context.getString(StandardUtil.getWeightExchangeUnit(context));
        goalValueTv.setText(StandardUtil.getWeightExchangeValue(context, mWeightGoalInfo.getGoalWeight(), "", (byte) 1));
        goalUnitTv.setText(context.getString(R.string.goal_unit, weightUnitStr));
        planDaysTv.setText(String.valueOf(TimeUtil.getGapDaysInclude(new Date(mWeightGoalInfo.getStartTime()),
                new Date(mWeightGoalInfo.getEndTime()))));

        // A goal below the initial weight counts as a loss plan; an equal or higher goal is shown
        // as a gain.
        if (mWeightGoalInfo.getGoalWeight() - mWeightGoalInfo.getInitWeight() < 0) {
            // Clamped at zero so a change in the wrong direction shows 0: starting at 70 and
            // ending at 72 on a loss plan gives max(0, -2) = 0.
            float weightLoseValue = Math.max(0, mWeightGoalInfo.getInitWeight() - mWeightGoalInfo.getEndWeight());
            weightLoseValueTv.setText(StandardUtil.getWeightExchangeValue(context, weightLoseValue, "", (byte) 1));
            // The unit label is formatted with an empty argument and its parentheses are removed,
            // so it shows without brackets.
            weightLoseUnitTv.setText(context.getString(R.string.lose_weight_unit, "").replace("(", "").replace(")", ""));
        } else {
            float weightGainValue = Math.max(0, mWeightGoalInfo.getEndWeight() - mWeightGoalInfo.getInitWeight());
            weightLoseValueTv.setText(StandardUtil.getWeightExchangeValue(context, weightGainValue, "", (byte) 1));
            weightLoseUnitTv.setText(context.getString(R.string.gain_weight_unit, "").replace("(", "").replace(")", ""));
        }

        setNewGoalBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback the button does nothing, not even dismiss.
                if (null != mOpCallback) {
                    dismiss();
                    mOpCallback.onSetGoal();
                }
            }
        });
    }

    public interface OpCallback {
        void onSetGoal();
    }
}
