/*
 * Static helpers for weight goals: a clamped progress percentage, signed text for a weight change,
 * and a day count between a goal's start and end. Unit conversion and number formatting are done
 * by StandardUtil and DecimalFormatUtils.
 */
package com.solbevio.code.goal;

import android.content.Context;

import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.WeightEntity;

import java.util.Date;

public class WeightTargetUtils {

    /**
     * 计算体重目标完成度
     * 目标百分比
     * @param target 体重目标
     * @param weight 当前体重
     * @return the target progress [0,100]
     */
    public static float calTargetProcess(WeightGoalInfo target, WeightEntity weight) {
        if (target == null || weight == null){
            return 0;
        }
        // Progress counts only when the weighing is strictly later than the goal start; an earlier
        // or equal reading gives 0.
        boolean hasStart = false;
        if (null != weight && TimeUtil.getTimestamp(weight.getWeight_time()) > target.getStartTime()){
            hasStart = true;
        }

        float currentWeight;
        if (weight != null){
            currentWeight = weight.getWeight();
        }else {
            currentWeight = target.getInitWeight();
        }

        float totalChange = target.getGoalWeight() - target.getInitWeight();
        float currentChange = currentWeight - target.getInitWeight();

        float rate = 0;
        // Goals whose initial and goal weights differ by less than 0.01 give 0 instead of dividing
        // by a near-zero value.
        if(hasStart && Math.abs(totalChange) >= 0.01f){
            rate = currentChange/totalChange;
        }

      // Clamped to [0, 100]. With init 80 and goal 70: current 75 gives -5 / -10 = 0.5, so 50;
      // current 85 gives -50, shown as 0; current 65 gives 150, shown as 100.
      return Math.min(100f, Math.max(0, rate * 100));
    }

    public static String getWeightChangeValueStr(Context context, float changeWeight){
        String sign = "";
        // A change smaller than 0.01 in size gets no sign. Otherwise the sign goes before the
        // formatted absolute value, so -1.5 becomes "-" plus the converted 1.5 and the unit
        // string.
        if(Math.abs(changeWeight)>=0.01){
            sign = changeWeight > 0 ? "+" : "-";
        }
        return sign + StandardUtil.getWeightExchangeValue(context, Math.abs(changeWeight), "", (byte) 1) + context.getString(StandardUtil.getWeightExchangeUnit(context));
    }

    public static String getWeightChangeValueStrWithoutUnit(Context context, float changeWeight){
        String sign = "";
        if(Math.abs(changeWeight)>=0.01){
            sign = changeWeight > 0 ? "+" : "-";
        }
        return sign + StandardUtil.getWeightExchangeValue(context, Math.abs(changeWeight), "", (byte) 1);
    }

    public static String getChangeValueStr(float changeWeight){
        String sign = "";
        if(Math.abs(changeWeight) >= 0.01){
            sign =  changeWeight > 0 ? "+" : "-";
        }
        return  sign+ DecimalFormatUtils.getTwoFloat(Math.abs(changeWeight)) ;
    }


    public static String getWeightChangeValueAbs(Context context, float changeWeight){
        return StandardUtil.getWeightExchangeValue(context, Math.abs(changeWeight), "", (byte) 1) ;
    }

    public static int calDaysOfTarget(WeightGoalInfo target) {
        // Both times must be positive millisecond values; otherwise the result is 0 days.
        if (target != null && target.getStartTime() > 0 && target.getEndTime() > 0){
            return (int)TimeUtil.getGapDaysInclude(new Date(target.getStartTime()),new Date(target.getEndTime()));
        }else {
            return 0;
        }
    }
}
