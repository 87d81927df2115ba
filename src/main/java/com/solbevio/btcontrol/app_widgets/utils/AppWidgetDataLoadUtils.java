/*
 * Builds the values that app widgets show for one role: today's weight with its change from the
 * previous record, today's calorie total, and a seven-day bar chart of daily average weight. Each
 * loader reads the role's records through the database helpers, formats numbers through
 * StandardUtil or DecimalFormatUtils, and fills a value bean. A missing or zero reading appears as
 * "--" or an empty string, not as a number. The week loader averages each day with genDayAvgWeight
 * and scales the averages into bar fractions of the kind genWeekWeightBarImgBitmap draws. The
 * other static methods map a style or color index to drawable, color-resource or ARGB values, and
 * they share no state.
 */
package com.solbevio.btcontrol.app_widgets.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.app_widgets.bean.SmallDataWidgetStyleResource;
import com.solbevio.btcontrol.app_widgets.bean.TodayDataWidgetStyleResource;
import com.solbevio.btcontrol.app_widgets.bean.TodayDataWidgetValue;
import com.solbevio.btcontrol.app_widgets.bean.WidgetWeekWeightValue;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.util.Date;
import java.util.List;

/**
 * 小部件数据加载工具类
 */

public class AppWidgetDataLoadUtils {

    /**
     * 加载今日体重微件数据
     *
     * @param ct 上下文
     * @param role 数据主体
     * @param otherCt 获取字符串的Context对象
     * @return 今日体重微件数据
     */

    public static TodayDataWidgetValue loadTodayWeightWidgetData(Context ct, RoleInfo role, Context otherCt) {
        // The card starts with fixed weight artwork and a fixed value color, and only value, unit
        // and summary depend on the records. ct is used for database access and the weight-unit
        // setting, and otherCt supplies every label string.
        TodayDataWidgetValue v = new TodayDataWidgetValue();

        v.defaultCardBg = R.drawable.small_data_widget_weight_bg;
        v.icon = R.mipmap.data_widget_weight_icon;
        v.label = R.mipmap.app_widget_small_data_weight_label;
        v.name = otherCt.getString(R.string.weight);
        // valueColor is a literal ARGB int with full alpha, not a color resource id.
        v.valueColor = 0xff649cfd;

        List<WeightEntity> entitys = null;
        WeightEntity latestEntity = null;
        WeightEntity secEntity = null;
        if (role != null) {
            // With a null role nothing is read, so the card falls through to the "--" placeholder
            // with the no-weight tip.
            entitys = RoleDataDBUtil.getInstance(ct).findLastTwoRoleDataByRoleId(role);
        }

        if (entitys != null && !entitys.isEmpty()) {
            // Entry 0 is treated as the newest record and entry 1 as the one before it. Entry 0 is
            // shown only when its weight_time, parsed with the "yyyy-MM-dd HH:mm:ss" pattern,
            // falls on the current day.
            latestEntity = entitys.get(0);
            if (latestEntity != null) {
                if (!TimeUtil.isSameDay(new Date(), new Date(TimeUtil.getTimestamp(latestEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss")))) {
                    latestEntity = null;
                }
            }

            // The second record is kept even when the newest is dropped for being from another
            // day, but it is read only in the branch where the newest survived. It may come from
            // any earlier day, not just yesterday.
            if (entitys.size() >= 2) {
                secEntity = entitys.get(1);
            }
        }
        // The unit label is looked up once and used for both the main value and the difference
        // text.
        String weightUnit = otherCt.getString(StandardUtil.getWeightExchangeUnit(ct));

        if (latestEntity == null) {
            v.value = "--";
            v.unit = "";
            v.summary = otherCt.getString(R.string.app_widget_small_weight_none_tips);
        } else {
            // The main value goes through the converter with the record's scaleweight and
            // scaleproperty. The difference below is instead built from the bare getWeight values
            // with the empty-string, 4 form of the call.
            v.value = StandardUtil.getWeightExchangeValue(ct, latestEntity.getWeight(), latestEntity.getScaleweight(), latestEntity.getScaleproperty());
            v.unit = weightUnit;

            // For example, a newest reading of 70.5 and a previous 71.0 give -0.5. That takes the
            // negative branch and yields the than_last_time text, ": -", the converted 0.5 and the
            // unit.
            float weightDiff = 0;
            if (secEntity != null) {
                weightDiff = latestEntity.getWeight() - secEntity.getWeight();
            }

            // The sign is written out and the magnitude passed through Math.abs. A zero
            // difference has no sign, and with no second record there is no comparison.
            if (secEntity == null) {
                v.summary = "";
            } else if (weightDiff > 0) {
                v.summary = otherCt.getString(R.string.than_last_time) + ": +" + StandardUtil.getWeightExchangeValue(ct, Math.abs(weightDiff), "", (byte) 4) + weightUnit;
            } else if (weightDiff < 0) {
                v.summary = otherCt.getString(R.string.than_last_time) + ": -" + StandardUtil.getWeightExchangeValue(ct, Math.abs(weightDiff), "", (byte) 4) + weightUnit;
            } else {
                v.summary = otherCt.getString(R.string.than_last_time) + ": " + StandardUtil.getWeightExchangeValue(ct, Math.abs(weightDiff), "", (byte) 4) + weightUnit;
            }
        }

        return v;
    }

    /**
     * 加载今日饮食微件数据
     *
     * @param ct 上下文
     * @param role 数据主体
     * @param otherCt 获取字符串的Context对象
     * @return 今日饮食微件数据
     */

    public static TodayDataWidgetValue loadTodayFoodsWidgetData(Context ct, RoleInfo role, Context otherCt) {
        // The layout matches the weight loader but uses food artwork and value color. The summary
        // text is the same whether or not any calories were logged.
        TodayDataWidgetValue v = new TodayDataWidgetValue();

        v.defaultCardBg = R.drawable.small_data_widget_foods_bg;
        v.icon = R.mipmap.data_widget_food_icon;
        v.label = R.mipmap.app_widget_small_data_food_label;
        v.name = otherCt.getString(R.string.food);
        v.valueColor = 0xff50cda5;

        Date curDate = new Date();
        // Both range bounds are the same string, today's date in yyyy-MM-dd form with no time
        // part.
        String startTime = TimeUtil.formatDateTime(curDate, "yyyy-MM-dd");
        String endTime = TimeUtil.formatDateTime(curDate, "yyyy-MM-dd");
        List<FoodEntity> datas = null;
        if (role != null) {
            datas = FoodDBUtil.getInstance(ct).getEntitiesByTime(role.getId(), role.getAccount_id(),
                    startTime, endTime);
        }
        // The calories of every returned entry are summed. A null role or null list leaves the
        // total at 0.
        float kcall = 0;
        if (datas != null) {
            for (FoodEntity entity : datas) {
                kcall += entity.getCalory();
            }
        }

        // A total of 0, whether from no entries or from entries with zero calories, shows the "--"
        // placeholder with no unit. A positive total is formatted by DecimalFormatUtils.getZero
        // and labelled kcal.
        if (kcall > 0) {
            v.value = DecimalFormatUtils.getZero(kcall);
            v.unit = "kcal";
            v.summary = otherCt.getString(R.string.widget_title_calory_eat);
        } else {
            v.value = "--";
            v.unit = "";
            v.summary = otherCt.getString(R.string.widget_title_calory_eat);
        }

        return v;
    }

    /**
     * Resolves the role image, background drawable and color resource for the small data card,
     * each chosen independently from its own index.
     */
    public static SmallDataWidgetStyleResource getSmallDataWidgetStyleResource(int roleCardStyle, int colorType) {
        int cardRoleImgResId = R.mipmap.app_widget_small_data_card_vip_role_1;
        int bgResId = R.drawable.small_data_widget_vip_bg_1;
        int colorResId = R.color.widgets_color_dark_blue;

        switch (roleCardStyle) {
            // The default label sits directly above case 1 and falls through into it, so any
            // roleCardStyle outside 1 to 4 gets the first role image.
            default:
            case 1:
                cardRoleImgResId = R.mipmap.app_widget_small_data_card_vip_role_1;
                break;
            case 2:
                cardRoleImgResId = R.mipmap.app_widget_small_data_card_vip_role_2;
                break;
            case 3:
                cardRoleImgResId = R.mipmap.app_widget_small_data_card_vip_role_3;
                break;
            case 4:
                cardRoleImgResId = R.mipmap.app_widget_small_data_card_vip_role_4;
                break;
        }

        // colorType 0 to 6 picks one of seven background and color pairs. Any other value keeps
        // the initial pair, which equals case 0.
        switch (colorType) {
            case 0:
                bgResId = R.drawable.small_data_widget_vip_bg_1;
                colorResId = R.color.widgets_color_dark_blue;
                break;
            case 1:
                bgResId = R.drawable.small_data_widget_vip_bg_2;
                colorResId = R.color.widgets_color_sky_blue;
                break;
            case 2:
                bgResId = R.drawable.small_data_widget_vip_bg_3;
                colorResId = R.color.widgets_color_sea_blue;
                break;
            case 3:
                bgResId = R.drawable.small_data_widget_vip_bg_4;
                colorResId = R.color.widgets_color_purple;
                break;
            case 4:
                bgResId = R.drawable.small_data_widget_vip_bg_5;
                colorResId = R.color.widgets_color_pink;
                break;
            case 5:
                bgResId = R.drawable.small_data_widget_vip_bg_6;
                colorResId = R.color.widgets_color_green;
                break;
            case 6:
                bgResId = R.drawable.small_data_widget_vip_bg_7;
                colorResId = R.color.widgets_color_yellow;
                break;
            default:
                break;
        }

        // The bean is filled only after both switches have settled their values.
        SmallDataWidgetStyleResource styleResource = new SmallDataWidgetStyleResource();
        styleResource.roleImgResId = cardRoleImgResId;
        styleResource.bgResId = bgResId;
        styleResource.colorResId = colorResId;

        return styleResource;
    }

    /**
     * Resolves the background and color resource for the today-data card with the same colorType
     * table as the small card. Values outside 0 to 6 keep the case 0 pair from the initializers.
     */
    public static TodayDataWidgetStyleResource getTodayDataWidgetStyleResource(int roleCardStyle, int colorType) {
        int bgResId = R.drawable.small_data_widget_vip_bg_1;
        int colorResId = R.color.widgets_color_dark_blue;

        switch (colorType) {
            case 0:
                bgResId = R.drawable.small_data_widget_vip_bg_1;
                colorResId = R.color.widgets_color_dark_blue;
                break;
            case 1:
                bgResId = R.drawable.small_data_widget_vip_bg_2;
                colorResId = R.color.widgets_color_sky_blue;
                break;
            case 2:
                bgResId = R.drawable.small_data_widget_vip_bg_3;
                colorResId = R.color.widgets_color_sea_blue;
                break;
            case 3:
                bgResId = R.drawable.small_data_widget_vip_bg_4;
                colorResId = R.color.widgets_color_purple;
                break;
            case 4:
                bgResId = R.drawable.small_data_widget_vip_bg_5;
                colorResId = R.color.widgets_color_pink;
                break;
            case 5:
                bgResId = R.drawable.small_data_widget_vip_bg_6;
                colorResId = R.color.widgets_color_green;
                break;
            case 6:
                bgResId = R.drawable.small_data_widget_vip_bg_7;
                colorResId = R.color.widgets_color_yellow;
                break;
            default:
                break;
        }

        TodayDataWidgetStyleResource styleResource = new TodayDataWidgetStyleResource();
        styleResource.bgResId = bgResId;
        styleResource.colorResId = colorResId;

        return styleResource;
    }

    /**
     * Resolves the color resource alone, in the same colorType order as the two style tables. The
     * explicit default returns the case 0 color for anything outside 0 to 6, negatives included.
     */
    public static int getWidgetColorResId(int colorType) {
        int colorResId = R.color.widgets_color_dark_blue;

        switch (colorType) {
            case 0:
                colorResId = R.color.widgets_color_dark_blue;
                break;
            case 1:
                colorResId = R.color.widgets_color_sky_blue;
                break;
            case 2:
                colorResId = R.color.widgets_color_sea_blue;
                break;
            case 3:
                colorResId = R.color.widgets_color_purple;
                break;
            case 4:
                colorResId = R.color.widgets_color_pink;
                break;
            case 5:
                colorResId = R.color.widgets_color_green;
                break;
            case 6:
                colorResId = R.color.widgets_color_yellow;
                break;
            default:
                colorResId = R.color.widgets_color_dark_blue;
                break;
        }

        return colorResId;
    }

    /**
     * @param ct 上下文
     * @param role 数据主体
     * @param otherCt 获取字符串的Context对象
     * @return 填充好一周七天柱状图view所需要的数据
     */
    public static WidgetWeekWeightValue loadWeekWeightData(Context ct, RoleInfo role, Context otherCt) {
        // Fills seven day slots starting at the date from TimeUtil.getWeekStart2, plus the newest
        // reading overall. It then scales every bar between the week's lightest and heaviest
        // recorded daily averages.
        WidgetWeekWeightValue val = new WidgetWeekWeightValue();

        Date curDate = new Date();
        Date curWeekStartDate = TimeUtil.getWeekStart2(curDate);

        String weightUnit = otherCt.getString(StandardUtil.getWeightExchangeUnit(ct));

        val.unit = weightUnit;

        float maxAvgWeight = 0, minAvgWeight = 0;
        //最近一条记录
        WeightEntity latestWeightEntity = null;
        if (role != null) {
            // The recent value comes from the newest record of any date, not only this week. With
            // no role or no record it shows "--" and an empty time stamp.
            latestWeightEntity = RoleDataDBUtil.getInstance(ct).findLastRoleDataByRoleId(role);
        }
        val.recentValue = latestWeightEntity != null ? StandardUtil.getWeightExchangeValue(ct, latestWeightEntity.getWeight(), latestWeightEntity.getScaleweight(), latestWeightEntity.getScaleproperty()) : "--";
        // The stored time string is passed to TimeUtil.dateFormatChange with the storage pattern
        // and the "MM/dd  HH:mm" display pattern.
        val.recentValueTimeStamp = latestWeightEntity != null ? TimeUtil.dateFormatChange(latestWeightEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss", "MM/dd  HH:mm") : "";

        // 第一天
        float week1AvgWeight = genDayAvgWeight(ct, curWeekStartDate, role);

        // A day average of 0 means the day has no records. Its value text stays empty and it adds
        // nothing to the maximum. Day one always takes the first color because it has no earlier
        // day to compare with.
        val.week1.weekName = otherCt.getString(R.string.week1);
        val.week1.time = TimeUtil.formatDateTime(curWeekStartDate, TimeUtil.TIME_FORMAT_EN_3);
        val.week1.value = week1AvgWeight > 0 ? StandardUtil.getWeightExchangeValue(ct, week1AvgWeight, "", (byte) 4) : "";
        val.week1.color = 0xff50cda5;

        if (week1AvgWeight > 0) {
            maxAvgWeight = week1AvgWeight;
        }

        // 第二天
        Date secWeekDate = TimeUtil.getBeforeOrAfterDate(curWeekStartDate, 1);
        float week2AvgWeight = genDayAvgWeight(ct, secWeekDate, role);

        val.week2.weekName = otherCt.getString(R.string.week2);
        val.week2.time = TimeUtil.formatDateTime(secWeekDate, TimeUtil.TIME_FORMAT_EN_3);
        val.week2.value = week2AvgWeight > 0 ? StandardUtil.getWeightExchangeValue(ct, week2AvgWeight, "", (byte) 4) : "";
        // A day takes the second color only when its average exceeds the previous day's and the
        // previous day has records. For example, 70.2 after 70.0 takes the second color, while any
        // value after an empty day keeps the first.
        val.week2.color = (week2AvgWeight > week1AvgWeight && week1AvgWeight > 0) ? 0xfff06978 : 0xff50cda5;

        if (week2AvgWeight > maxAvgWeight) {
            maxAvgWeight = week2AvgWeight;
        }

        // minAvgWeight tracks the smallest positive daily average so far and stays 0 until some
        // day has records. Day one seeds it when positive. Otherwise day two's average is copied
        // in, even if that is 0, and each later day repeats the same seed-then-lower steps.
        if (minAvgWeight <= 0 && week1AvgWeight > 0) {
            minAvgWeight = week1AvgWeight;
        }

        if (minAvgWeight <= 0) {
            minAvgWeight = week2AvgWeight;
        }
        // Once seeded, the minimum is replaced only by a positive average lower than it, so empty
        // days cannot pull it back to 0.
        if (minAvgWeight > 0) {
            if (week2AvgWeight > 0 && week2AvgWeight < minAvgWeight) {
                minAvgWeight = week2AvgWeight;
            }
        }

        // 第三天
        Date thirdWeekDate = TimeUtil.getBeforeOrAfterDate(curWeekStartDate, 2);
        float week3AvgWeight = genDayAvgWeight(ct, thirdWeekDate, role);

        val.week3.weekName = otherCt.getString(R.string.week3);
        val.week3.time = TimeUtil.formatDateTime(thirdWeekDate, TimeUtil.TIME_FORMAT_EN_3);
        val.week3.value = week3AvgWeight > 0 ? StandardUtil.getWeightExchangeValue(ct, week3AvgWeight, "", (byte) 4) : "";
        val.week3.color = (week3AvgWeight > week2AvgWeight && week2AvgWeight > 0) ? 0xfff06978 : 0xff50cda5;

        // This is the same max and min bookkeeping as day two, repeated for every remaining day.
        if (week3AvgWeight > maxAvgWeight) {
            maxAvgWeight = week3AvgWeight;
        }

        if (minAvgWeight <= 0) {
            minAvgWeight = week3AvgWeight;
        }
        if (minAvgWeight > 0) {
            if (week3AvgWeight > 0 && week3AvgWeight < minAvgWeight) {
                minAvgWeight = week3AvgWeight;
            }
        }

        // 第四天
        Date fourthWeekDate = TimeUtil.getBeforeOrAfterDate(curWeekStartDate, 3);
        float week4AvgWeight = genDayAvgWeight(ct, fourthWeekDate, role);

        val.week4.weekName = otherCt.getString(R.string.week4);
        val.week4.time = TimeUtil.formatDateTime(fourthWeekDate, TimeUtil.TIME_FORMAT_EN_3);
        val.week4.value = week4AvgWeight > 0 ? StandardUtil.getWeightExchangeValue(ct, week4AvgWeight, "", (byte) 4) : "";
        val.week4.color = ((week4AvgWeight > week3AvgWeight) && week3AvgWeight > 0) ? 0xfff06978 : 0xff50cda5;

        if (week4AvgWeight > maxAvgWeight) {
            maxAvgWeight = week4AvgWeight;
        }

        if (minAvgWeight <= 0) {
            minAvgWeight = week4AvgWeight;
        }
        if (minAvgWeight > 0) {
            if (week4AvgWeight > 0 && week4AvgWeight < minAvgWeight) {
                minAvgWeight = week4AvgWeight;
            }
        }

        // 第五天
        Date fifthWeekDate = TimeUtil.getBeforeOrAfterDate(curWeekStartDate, 4);
        float week5AvgWeight = genDayAvgWeight(ct, fifthWeekDate, role);

        val.week5.weekName = otherCt.getString(R.string.week5);
        val.week5.time = TimeUtil.formatDateTime(fifthWeekDate, TimeUtil.TIME_FORMAT_EN_3);
        val.week5.value = week5AvgWeight > 0 ? StandardUtil.getWeightExchangeValue(ct, week5AvgWeight, "", (byte) 4) : "";
        val.week5.color = ((week5AvgWeight > week4AvgWeight) && week4AvgWeight > 0) ? 0xfff06978 : 0xff50cda5;

        if (week5AvgWeight > maxAvgWeight) {
            maxAvgWeight = week5AvgWeight;
        }

        if (minAvgWeight <= 0) {
            minAvgWeight = week5AvgWeight;
        }
        if (minAvgWeight > 0) {
            if (week5AvgWeight > 0 && week5AvgWeight < minAvgWeight) {
                minAvgWeight = week5AvgWeight;
            }
        }

        // 第六天
        Date sixthDate = TimeUtil.getBeforeOrAfterDate(curWeekStartDate, 5);
        float week6AvgWeight = genDayAvgWeight(ct, sixthDate, role);

        val.week6.weekName = otherCt.getString(R.string.week6);
        val.week6.time = TimeUtil.formatDateTime(sixthDate, TimeUtil.TIME_FORMAT_EN_3);
        val.week6.value = week6AvgWeight > 0 ? StandardUtil.getWeightExchangeValue(ct, week6AvgWeight, "", (byte) 4) : "";
        val.week6.color = ((week6AvgWeight > week5AvgWeight) && week5AvgWeight > 0) ? 0xfff06978 : 0xff50cda5;

        if (week6AvgWeight > maxAvgWeight) {
            maxAvgWeight = week6AvgWeight;
        }

        if (minAvgWeight <= 0) {
            minAvgWeight = week6AvgWeight;
        }
        if (minAvgWeight > 0) {
            if (week6AvgWeight > 0 && week6AvgWeight < minAvgWeight) {
                minAvgWeight = week6AvgWeight;
            }
        }

        // 第七天
        Date seventhDate = TimeUtil.getBeforeOrAfterDate(curWeekStartDate, 6);
        float week7AvgWeight = genDayAvgWeight(ct, seventhDate, role);

        val.week7.weekName = otherCt.getString(R.string.week7);
        val.week7.time = TimeUtil.formatDateTime(seventhDate, TimeUtil.TIME_FORMAT_EN_3);
        val.week7.value = week7AvgWeight > 0 ? StandardUtil.getWeightExchangeValue(ct, week7AvgWeight, "", (byte) 4) : "";
        // Day seven compares against day six and is the last to update the max and min, which must
        // both be final before the scaling below.
        val.week7.color = ((week7AvgWeight > week6AvgWeight) && week6AvgWeight > 0) ? 0xfff06978 : 0xff50cda5;

        if (week7AvgWeight > maxAvgWeight) {
            maxAvgWeight = week7AvgWeight;
        }

        if (minAvgWeight <= 0) {
            minAvgWeight = week7AvgWeight;
        }
        if (minAvgWeight > 0) {
            if (week7AvgWeight > 0 && week7AvgWeight < minAvgWeight) {
                minAvgWeight = week7AvgWeight;
            }
        }

        // 计算各个柱状图的百分比
        float maxVal = 0.3f * maxAvgWeight;
        // halfVal is a baseline subtracted from each average, so bars show differences rather than
        // absolute weight. When the lightest day exceeds 30% of the heaviest, halfVal puts the
        // lightest at exactly 0.3 of full height. With max 60 and min 50, maxVal is 18, halfVal is
        // (50 - 18) / 0.7 ≈ 45.71 and the range is ≈ 14.29, giving 0.3 for 50 and 1.0 for 60.
        float halfVal = 0;
        if (minAvgWeight > maxVal) {
            halfVal = (minAvgWeight - maxVal) / 0.7f;
        } else {
            // Otherwise the baseline is a fifth of the minimum. With max 100 and min 20, halfVal
            // is 4 and the range is 96, so the lightest day gets 16 / 96 ≈ 0.17 and the heaviest
            // gets 1.0.
            halfVal = 0.2f * minAvgWeight;
        }

        float max = maxAvgWeight - halfVal;
        // The range is zero when no day has records. It is also zero when every recorded day has
        // the same average, since halfVal then equals maxAvgWeight. In that case every recorded
        // day is the heaviest and fills the bar.
        max = Math.max(0, max);

        if (max > 0) {
            // An empty day has average 0, and Math.max clamps its numerator to 0 so its bar is
            // empty rather than negative. The heaviest day's numerator equals the range, giving 1.
            val.week1.percent = Math.max(0, week1AvgWeight - halfVal) / max;
            val.week2.percent = Math.max(0, week2AvgWeight - halfVal) / max;
            val.week3.percent = Math.max(0, week3AvgWeight - halfVal) / max;
            val.week4.percent = Math.max(0, week4AvgWeight - halfVal) / max;
            val.week5.percent = Math.max(0, week5AvgWeight - halfVal) / max;
            val.week6.percent = Math.max(0, week6AvgWeight - halfVal) / max;
            val.week7.percent = Math.max(0, week7AvgWeight - halfVal) / max;
        } else if (maxAvgWeight > 0) {
            // This branch runs when some day has records but the range has collapsed to 0. With no
            // records at all neither branch runs, and the percent fields keep their initial
            // values.
            val.week1.percent = week1AvgWeight > 0 ? 1f : 0f;
            val.week2.percent = week2AvgWeight > 0 ? 1f : 0f;
            val.week3.percent = week3AvgWeight > 0 ? 1f : 0f;
            val.week4.percent = week4AvgWeight > 0 ? 1f : 0f;
            val.week5.percent = week5AvgWeight > 0 ? 1f : 0f;
            val.week6.percent = week6AvgWeight > 0 ? 1f : 0f;
            val.week7.percent = week7AvgWeight > 0 ? 1f : 0f;
        }

        return val;
    }

    // 获取某一天的平均体重
    private static float genDayAvgWeight(Context ct, Date date, RoleInfo role) {
        // Returns the plain mean of the getWeight values recorded on the given day, for example
        // 70.5 for readings of 70.0 and 71.0. It returns 0 when any argument is null or the day
        // has no records, and the week loader treats 0 as an empty day.
        float weight = 0;

        if (ct != null && date != null && role != null) {
            // The day's bounds come from TimeUtil's start-of-day and end-of-day helpers and use
            // the same "yyyy-MM-dd HH:mm:ss" pattern the weight loader parses stored times with.
            String startTime = TimeUtil.formatDateTime(TimeUtil.getZeroTimeOfDay(date), "yyyy-MM-dd HH:mm:ss");
            String endTime = TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDayExclude24H(date), "yyyy-MM-dd HH:mm:ss");

            List<WeightEntity> datas = RoleDataDBUtil.getInstance(ct).findRoleDataByTime(role, startTime, endTime);
            if (datas != null && !datas.isEmpty()) {
                for (WeightEntity entity : datas) {
                    weight += entity.getWeight();
                }
                // The emptiness check above guarantees a divisor of at least 1.
                weight = weight / (float) datas.size();
            }
        }

        return weight;
    }

    public static Bitmap genWeekWeightBarImgBitmap(Context ct, float percent, int color) {
        // The bar canvas has a fixed size of 8 by 50 units passed through ViewUtil.dip2px. Only
        // the bar itself is painted, and the area above it is left undrawn.
        Bitmap bm = Bitmap.createBitmap(ViewUtil.dip2px(ct, 8), ViewUtil.dip2px(ct, 50), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bm);

        float width = bm.getWidth();
        float height = bm.getHeight();

        Paint maxPaint = new Paint();
        maxPaint.setAntiAlias(true);
        maxPaint.setStyle(Paint.Style.FILL);
        if (percent > 0) {
            maxPaint.setColor(color);

            // A percent above 1 is clamped so the bar never passes the canvas top, and the bar
            // grows up from the bottom. For example, with a 150-pixel height and percent 0.3, top
            // is 105 and the bottom 45 pixels are filled.
            float top = height - (float) (Math.min(1.0, percent) * height);

            // A corner radius of half the width rounds both ends of the bar.
            mCanvas.drawRoundRect(0, top, width, height, width / 2, width / 2, maxPaint);
        } else {
            // A zero or negative percent, such as the 0 given to a day without records, draws a
            // full-height track in a fixed color instead of the caller's color.
            maxPaint.setColor(0xffededed);

            mCanvas.drawRoundRect(0, 0, width, height, width / 2, width / 2, maxPaint);
        }

        return bm;
    }

    public static int getWidgetStyleColor(int mWidgetStyle) {
        // Returns an ARGB color value rather than a resource id for styles 0 to 6. Any other value
        // keeps the case 0 color set here.
        int cardWidgetStyle = 0xff649cfd;

        switch (mWidgetStyle) {
            case 0:
                cardWidgetStyle = 0xff649cfd;
                break;
            case 1:
                cardWidgetStyle = 0xff02aafd;
                break;
            case 2:
                cardWidgetStyle = 0xff57c7e6;
                break;
            case 3:
                cardWidgetStyle = 0xffa987e4;
                break;
            case 4:
                cardWidgetStyle = 0xfffc8db0;
                break;
            case 5:
                cardWidgetStyle = 0xff92da7f;
                break;
            case 6:
                cardWidgetStyle = 0xfffddb50;
                break;
            default:
                break;
        }

        return cardWidgetStyle;

    }

}
