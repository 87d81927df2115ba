/*
 * Fills a two-column comparison screen from two weight records and their optional photos. It reads
 * both records, turns each into body-composition items keyed by item type through DataEngine, and
 * fills the day gap, summary changes, timestamps, weights and photos. Then it rebuilds one row per
 * item type. Each item's change is right minus left, formatted by item type, with a sign only when
 * it is large enough. The rows are colored by that sign. A missing record or image is shown as
 * "--", as an empty text or as a hidden photo area, not as an error.
 */
package com.solbevio.btcontrol.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.WeightImgEntity;
import com.solbevio.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Stateless holder of static binding helpers; nothing is kept between calls, so each call rebuilds
 * the screen from its arguments.
 */
public class DataCompareInfoBindUtils {

    /**
     * Tag for the log line that prints the formatted day string.
     */
    private static String TAG = "DataCompareInfoBindUtils";

    /**
     * @param leftEntity     左边的数据实体
     * @param rightEntity    右边的实体数据
     * @param leftImgEntity  左边的图片实体
     * @param rightImgEntity 右边的图片实体
     */
    public static void bindDataCompareInfo(Context context, View parent, RoleInfo userInfo,
                                           WeightEntity leftEntity, WeightEntity rightEntity,
                                           WeightImgEntity leftImgEntity, WeightImgEntity rightImgEntity) {
        // Without a context or a root view nothing can be looked up or formatted, so the call does
        // nothing.
        if (context == null || parent == null) {
            return;
        }
        TextView compare_days_tv = parent.findViewById(R.id.compare_days_tv);
        TextView change_weight_value_tv = parent.findViewById(R.id.change_weight_value_tv);
        TextView change_weight_label_tv = parent.findViewById(R.id.change_weight_label_tv);
        TextView change_bmi_value_tv = parent.findViewById(R.id.change_bmi_value_tv);
        TextView change_bmi_label_tv = parent.findViewById(R.id.change_bmi_label_tv);
        TextView change_fat_value_tv = parent.findViewById(R.id.change_fat_value_tv);
        TextView change_fat_label_tv = parent.findViewById(R.id.change_fat_label_tv);

        // The day count stays "0" and unit stays 1 unless both records are present.
        String daysStr = "0";
        byte unit = 1;
        if (leftEntity != null && rightEntity != null) {
            long leftTime = TimeUtil.getTimestamp(leftEntity.getWeight_time());
            long rightTime = TimeUtil.getTimestamp(rightEntity.getWeight_time());
            int sizeDays = (int) TimeUtil.getGapDaysInclude(new Date(leftTime), new Date(rightTime));
            daysStr = String.valueOf(sizeDays);

            // If either record has bits 0x06 equal to 0x04 in its scale property, unit becomes 4
            // for both sides, so every mass difference is formatted in the same unit.
            if ((leftEntity.getScaleProperty() & 0x06) == 0x04 || (rightEntity.getScaleProperty() & 0x06) == 0x04) {
                unit = 4;
            }
        }
        // The raw count is put into a localized template before it is logged and shown.
        daysStr = context.getString(R.string.data_comparison_report_day_tag, daysStr);
        LogUtil.i(TAG, "daysStr " + daysStr);
        compare_days_tv.setText(daysStr);

        //获取用于比较的数据
        StandardUtil standardUtil = StandardUtil.getInstance(context);
        DataEngine dataEngine = DataEngine.getInstance(context);
        // These stay null for a missing side, and the null is passed on to
        // bodyItemListToMapByName.
        java.util.List weightItemFormat0 = null;
        java.util.List weightItemFormat1 = null;
        if (leftEntity != null) {
            weightItemFormat0 = dataEngine.onRoleDateItem(leftEntity, userInfo);
        }
        if (rightEntity != null) {
            weightItemFormat1 = dataEngine.onRoleDateItem(rightEntity, userInfo);
        }

        //按项目名称分组，用于数据比较
        Map<DataEngine.BodyItemProperty, Map<String, Object>> itemGroupByName0 = dataEngine.bodyItemListToMapByName(weightItemFormat0);
        Map<DataEngine.BodyItemProperty, Map<String, Object>> itemGroupByName1 = dataEngine.bodyItemListToMapByName(weightItemFormat1);
        // The weight label carries the current weight unit name, taken from StandardUtil.
        change_weight_label_tv.setText(context.getString(R.string.andkey_reportWeight, context.getString(StandardUtil.getWeightExchangeUnit(context))));
        // The three summary values use the same difference rule as the item rows but are not
        // colored; any missing side shows "--".
        change_weight_value_tv.setText(getDiffValueStr(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.WEIGHT, unit));
        change_bmi_value_tv.setText(getDiffValueStr(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.BMI, unit));
        change_fat_value_tv.setText(getDiffValueStr(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.BFP, unit));

        TextView left_time_tv = parent.findViewById(R.id.left_time_tv);
        // The time labels parse weight_time with the pattern yyyy-MM-dd HH:mm:ss and reformat it
        // with TIME_FORMAT13; a missing record leaves the label empty.
        left_time_tv.setText(leftEntity != null ? TimeUtil.dateFormatChange(leftEntity.getWeight_time(),
                "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT13) : "");
        TextView right_time_tv = parent.findViewById(R.id.right_time_tv);
        right_time_tv.setText(rightEntity != null ? TimeUtil.dateFormatChange(rightEntity.getWeight_time(),
                "yyyy-MM-dd HH:mm:ss", TimeUtil.TIME_FORMAT13) : "");
        TextView weight_left_value = parent.findViewById(R.id.weight_left_value);
        TextView weight_right_value = parent.findViewById(R.id.weight_right_value);

        //图片绑定
        View img_compare_view = parent.findViewById(R.id.img_compare_view);
        RoundCornerImageView leftImg = parent.findViewById(R.id.left_img);
        RoundCornerImageView rightImg = parent.findViewById(R.id.right_img);
        // Each image gets a nonzero radius in a different argument position: the first for the
        // left image, the second for the right.
        leftImg.setCornerRadius(16, 0, 0, 0);
        rightImg.setCornerRadius(0, 16, 0, 0);

        // Weights are converted from each record's own weight, scale weight and scale property; a
        // missing record shows "--".
        weight_left_value.setText(leftEntity != null ? StandardUtil.getWeightExchangeValue(context,
                leftEntity.getWeight(), leftEntity.getScaleWeight(), leftEntity.getScaleProperty()) : "--");
        weight_right_value.setText(rightEntity != null ? StandardUtil.getWeightExchangeValue(context,
                rightEntity.getWeight(), rightEntity.getScaleWeight(), rightEntity.getScaleProperty()) : "--");

        Bitmap leftBitmap = null;
        Bitmap rightBitmap = null;
        // Bitmaps are decoded only when an image entity exists; BitmapFactory.decodeFile returns
        // null for a file it cannot read, and setImageBitmap(null) then clears the view.
        if (leftImgEntity != null) {
            leftBitmap = BitmapFactory.decodeFile(WeightImgDataEngine.getImgUrl(context, leftImgEntity.getImg()));
        }
        if (rightImgEntity != null) {
            rightBitmap = BitmapFactory.decodeFile(WeightImgDataEngine.getImgUrl(context, rightImgEntity.getImg()));
        }
        // The photo area is shown when at least one side has a non-empty image name, even if only
        // one bitmap decodes.
        img_compare_view.setVisibility((leftImgEntity != null && !TextUtils.isEmpty(leftImgEntity.getImg()))
                || (rightImgEntity != null && !TextUtils.isEmpty(rightImgEntity.getImg()))
                ? View.VISIBLE : View.GONE);
        leftImg.setImageBitmap(leftBitmap);
        rightImg.setImageBitmap(rightBitmap);
        //由左右数据比较动态创建各项目的View
        LinearLayout compare_items_view = parent.findViewById(R.id.compare_items_view);
        // Old rows are cleared first so binding the same parent again does not stack duplicate
        // rows.
        compare_items_view.removeAllViews();
        // The rows are added in a fixed order, each built fresh by bindItemView; that order is the
        // order the user sees.
        View child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.WEIGHT, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.BMI, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.ACTUAL_AGE, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.HEIGHT, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.BFP, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.BFM, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.MUSCLEP, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.MUSCLEM, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.GUMUSCLEP, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.GUMUSCLEM, unit);
        compare_items_view.addView(child);

        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.WATERP, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.WATERM, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.VFR, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.BONE, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.META, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.PP, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.THIN, unit);
        compare_items_view.addView(child);
        child = bindItemView(context, itemGroupByName0, itemGroupByName1, DataEngine.BodyItemProperty.BODY_AGE, unit);
        compare_items_view.addView(child);
    }

    /**
     * Builds one comparison row for nameKey: the item name with its unit, the left and right
     * display values, and the signed change from getDiffValueStr, colored by the sign.
     */
    private static View bindItemView(Context context, Map<DataEngine.BodyItemProperty, Map<String, Object>> map0, Map<DataEngine.BodyItemProperty, Map<String, Object>> map1, DataEngine.BodyItemProperty nameKey, byte unit) {
        // Inflated with no parent, so the row's root layout parameters are not applied until
        // addView gives it default ones.
        View child = LayoutInflater.from(context).inflate(R.layout.data_compare_item_view, null, false);
        TextView left_item_value_tv = child.findViewById(R.id.left_item_value_tv);
        TextView right_item_value_tv = child.findViewById(R.id.right_item_value_tv);
        TextView item_name_tv = child.findViewById(R.id.item_name_tv);
        TextView item_change_value_tv = child.findViewById(R.id.item_change_value_tv);
        // If either side's map is null, the row is returned with all four texts empty rather than
        // "--".
        if (map0 == null || map1 == null) {
            left_item_value_tv.setText("");
            right_item_value_tv.setText("");
            item_name_tv.setText("");
            item_change_value_tv.setText("");
            return child;
        }

        //左右两侧的数值及变化值，增加为红色，减少为绿色
        Map<String, Object> data1 = map1.get(nameKey);
        Map<String, Object> data0 = map0.get(nameKey);

        item_name_tv.setText(DataEngine.getItemNameWithUnit(context, nameKey));
        // Each side shows the item's formatted "value" entry, or "--" when that item is absent for
        // the side.
        left_item_value_tv.setText(data0 != null ? String.valueOf(data0.get("value")) : "--");
        right_item_value_tv.setText(data1 != null ? String.valueOf(data1.get("value")) : "--");

        String changeStr = getDiffValueStr(context, map0, map1, nameKey, unit);
        item_change_value_tv.setText(changeStr);
        // The "--" test is needed because the missing-data marker also starts with "-" and must
        // not be colored as a decrease.
        if (!TextUtils.isEmpty(changeStr) && changeStr.startsWith("+")) {
            item_change_value_tv.setTextColor(Color.parseColor("#FA5454"));
        } else if (!TextUtils.isEmpty(changeStr) && changeStr.startsWith("-") && !TextUtils.equals(changeStr, "--")) {
            item_change_value_tv.setTextColor(Color.parseColor("#71D871"));
        } else {
            // Changes below the sign threshold, such as "0.0", and "--" fall through to the
            // neutral color.
            item_change_value_tv.setTextColor(Color.parseColor("#721D1D1F"));
        }
        return child;
    }

    /**
     * Returns the change of nameKey from map0 (left) to map1 (right) as text: "--" when any input
     * or either item is missing, otherwise the magnitude formatted for the item type, prefixed
     * with "+" or "-" when it is at least 0.1.
     */
    private static String getDiffValueStr(Context context, Map<DataEngine.BodyItemProperty, Map<String, Object>> map0,
                                          Map<DataEngine.BodyItemProperty, Map<String, Object>> map1, DataEngine.BodyItemProperty nameKey, byte unit) {
        if (map0 == null || map1 == null || context == null) {
            return "--";
        }
        Map<String, Object> data0 = map0.get(nameKey);
        Map<String, Object> data1 = map1.get(nameKey);
        if (data0 == null || data1 == null) {
            return "--";
        }
        // The unformatted numbers are read from "valueRaw"; a missing entry counts as 0.
        Object wTempCache0 = data0.get("valueRaw");
        Object wTempCache1 = data1.get("valueRaw");
        float diffValue;
        float raw0 = 0;
        float raw1 = 0;
        if (wTempCache0 != null) {
            // An Integer is widened to float; any other value is cast as a Float.
            if (wTempCache0 instanceof Integer) {
                raw0 = (int) wTempCache0;
            } else {
                raw0 = (float) wTempCache0;
            }
        }
        if (wTempCache1 != null) {
            if (wTempCache1 instanceof Integer) {
                raw1 = (int) wTempCache1;
            } else {
                raw1 = (float) wTempCache1;
            }
        }
        // Positive means the right record is higher; for example, left 60.0 and right 58.5 give
        // -1.5.
        diffValue = raw1 - raw0;
        String valueStr;
        // Mass-type items go through the weight converter with the shared unit, height uses the
        // height formatter, and the rest use DecimalFormatUtils.getOne; all three format the
        // absolute value, and the sign is added afterwards.
        if (nameKey == DataEngine.BodyItemProperty.WEIGHT || nameKey == DataEngine.BodyItemProperty.THIN
                || nameKey == DataEngine.BodyItemProperty.BFM || nameKey == DataEngine.BodyItemProperty.MUSCLEM
                || nameKey == DataEngine.BodyItemProperty.GUMUSCLEM || nameKey == DataEngine.BodyItemProperty.WATERM
                || nameKey == DataEngine.BodyItemProperty.BONE) {
            valueStr = StandardUtil.getInstance(context).getWeightExchangeValue(Math.abs(diffValue), "", unit);
        } else if (nameKey == DataEngine.BodyItemProperty.HEIGHT) {
            valueStr = DataEngine.getInstance(context).getHeightStr(Math.abs(diffValue));
        } else {
            valueStr = DecimalFormatUtils.getOne(Math.abs(diffValue));
        }
        // Example: a difference of -1.5 becomes "-" plus the formatted 1.5, while 0.05 gets no
        // sign and is shown in the neutral color by bindItemView.
        if (Math.round(Math.abs(diffValue) * 100) >= 10) {
            if (diffValue > 0) {
                valueStr = "+" + valueStr;
            } else {
                valueStr = "-" + valueStr;
            }
        }
        return valueStr;
    }
}
