/*
 * Moves or strips the sign in scale weight-change strings. getChangeValue moves a minus sign from
 * the second colon-separated part to the front. getChangeValue1 strips the sign and, unless cindex
 * is 1, prefixes a localized add or reduce label, chosen by whether the text contains a plus.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.code.R;

/**
 * 磅秤数据处理
 */
public class PoundUtil {

    /**
     ** 获取变化值
     **
     * @param historyChangeValue
     * @return
     */
    public static String getChangeValue(String historyChangeValue) {
        // Text with no colon, or whose second part has no minus, is returned unchanged. The part
        // after the colon must not be empty, because index 1 is read without a length check.
        if (historyChangeValue.contains(":")) {
            String[] changeValues = historyChangeValue.split(":");
            if (changeValues[1].contains("-")) {
                // The test is whether the first part contains any 0 digit. For example, "0:-30"
                // becomes "-0:30", while "1:-20" becomes "1:20" with the sign dropped.
                if (changeValues[0].contains("0")) {
                    String value = changeValues[1].replace("-", "");
                    return "-" + changeValues[0] + ":" + value;
                } else {
                    String value = changeValues[1].replace("-", "");
                    return changeValues[0] + ":" + value;
                }
            }
        }
        return historyChangeValue;
    }

    /**
     ** 获取弹窗上要显示的估算文字
     **
     * @param changeValue
     * @return
     */
    public static String getChangeValue1(String changeValue, int cindex, Context context) {
        if (changeValue.contains(":")) {
            // A plus anywhere picks the add branch; otherwise the text is treated as a reduction,
            // even if it carries no sign.
            if (changeValue.contains("+")) {
                String[] changeValues = changeValue.split(":");
                String value = "";
                if (changeValues[0].contains("+")) {
                    value = changeValues[0].replace("+", "");
                } else {
                    value = changeValues[0];
                }
                String value2 = "";
                if (changeValues[1].contains("+")) {
                    value2 = changeValues[1].replace("+", "");
                } else {
                    value2 = changeValues[1];
                }
                // With cindex 1 only the unsigned pair is returned, so "+1:30" gives "1:30"; any
                // other index puts the add-weight string in front of it.
                return cindex == 1 ? value + ":" + value2 :
                        context.getResources().getString(R.string.andkey_food_add_weight) + value + ":" + value2;
            } else {
                String[] changeValues = changeValue.split(":");
                String value = "";
                if (changeValues[0].contains("-")) {
                    value = changeValues[0].replace("-", "");
                } else {
                    value = changeValues[0];
                }
                String value2 = "";
                if (changeValues[1].contains("-")) {
                    value2 = changeValues[1].replace("-", "");
                } else {
                    value2 = changeValues[1];
                }
                return cindex == 1 ? value + ":" + value2 :
                        context.getResources().getString(R.string.andkey_food_reduce_weight) + value + ":" + value2;
            }
        } else if (changeValue.contains("+")) {
            // Without a colon the single value is handled the same way; for example, "-5" with
            // cindex 1 gives "5".
            return cindex == 1 ? (changeValue.replace("+", "")) :
                    context.getResources().getString(R.string.andkey_food_add_weight) + (changeValue.replace("+", ""));
        } else {
            return cindex == 1 ? (changeValue.replace("-", "")) :
                    context.getResources().getString(R.string.andkey_food_reduce_weight) + (changeValue.replace("-", ""));
        }
    }
}
