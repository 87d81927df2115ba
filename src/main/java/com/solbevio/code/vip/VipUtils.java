/*
 * Turns a VipInfo, or a RoleInfo for the greeting, into display text and membership decisions.
 * Most methods map the product id to 1, 6 or 12 months, either through getPlanMonths or through
 * their own switch over the three VipConfig ids. Any other id falls to a generic or empty result.
 * The trial test compares start and end times, and isVipCanUpgrade combines the end time, the
 * trial test and the upgrade list. Most methods answer a null context or null info with "", false
 * or an empty list.
 */
package com.solbevio.code.vip;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.code.R;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description: 会员业务相关工具类
 */
public class VipUtils {

    /**
     * Description: 是否处于会员 试用期状态
     *
     * @param vipInfo 会员信息
     */
    public static boolean isVipFreeDuration(VipInfo vipInfo) {
        if (vipInfo == null) return false;
        // A span under 10 days counts as the free trial. Any paid plan is at least a month, so it
        // always gives a larger gap.
        long gapDays = TimeUtil.getGapDaysInclude(new Date(vipInfo.getVipStartTime()), new Date(vipInfo.getVipEndTime()));
        return gapDays < 10;
    }

    /**
     * Description: 试用期起止时间文案
     */
    public static String getFreeDurationStr(Context context, VipInfo vipInfo) {
        if (vipInfo == null || context == null) return "";
        // Start and end are joined as "start - end", both in TIME_FORMAT3, and passed as the
        // single argument of free_trial2_and.
        return context.getString(R.string.free_trial2_and,
                TimeUtil.formatDateTime(new Date(vipInfo.getVipStartTime()), TimeUtil.TIME_FORMAT3) + " - " +
                        TimeUtil.formatDateTime(new Date(vipInfo.getVipEndTime()), TimeUtil.TIME_FORMAT3));
    }

    /**
     * Description: 按商品id获取会员标题文案
     */
    public static String getVipUserTitleStr(Context context, VipInfo vipInfo) {
        if (vipInfo == null || context == null) return "";
        int resId = R.string.vip_user;
        // A missing or empty product id gives the generic vip_user title. Unknown ids fall through
        // the switch to the same title.
        if (TextUtils.isEmpty(vipInfo.getProductId())) {
            return context.getString(resId);
        }
        switch (vipInfo.getProductId()) {
            case VipConfig.AND_OKOK_INT_MONTH:
                resId = R.string.vip_user_1;
                break;
            case VipConfig.AND_OKOK_INT_6_MONTH:
                resId = R.string.vip_user_2;
                break;
            case VipConfig.AND_OKOK_INT_YEAR:
                resId = R.string.vip_user_3;
                break;
            default:
                break;
        }
        return context.getString(resId);
    }

    /**
     * Description: 获取会员结束时间，按商品id在结束时间上追加对应的月数
     */
    public static String getVipEndTimeWithFree(Context context, VipInfo vipInfo) {
        if (vipInfo == null || context == null) return "";
        long endTime = vipInfo.getVipEndTime();
        // A null or unknown product id leaves the stored end time as it is.
        if (vipInfo.getProductId() != null) {
            switch (vipInfo.getProductId()) {
                case VipConfig.AND_OKOK_INT_MONTH:
                    // The displayed end is one full plan length past the stored end, for example
                    // six months later for the 6-month product.
                    endTime = TimeUtil.getDateOfMonthOffset(new Date(vipInfo.getVipEndTime()), 1).getTime();
                    break;
                case VipConfig.AND_OKOK_INT_6_MONTH:
                    endTime = TimeUtil.getDateOfMonthOffset(new Date(vipInfo.getVipEndTime()), 6).getTime();
                    break;
                case VipConfig.AND_OKOK_INT_YEAR:
                    endTime = TimeUtil.getDateOfMonthOffset(new Date(vipInfo.getVipEndTime()), 12).getTime();
                    break;
                default:
                    break;
            }
        }
        return TimeUtil.formatDateTime(new Date(endTime), TimeUtil.TIME_FORMAT3);
    }

    /**
     * Symbol of an ISO 4217 currency code as written where that currency is used; "" if unknown.
     */
    public static String getCurrencySymbol(String currencyCode) {
        // A null or unknown code makes Currency.getInstance throw, which the outer catch turns
        // into "".
        try {
            Currency currency = Currency.getInstance(currencyCode);
            Locale locale = Locale.getDefault();
            // Takes the first available locale whose own currency is the requested one, so the
            // symbol is the one used in that country. Locales without a country make
            // Currency.getInstance throw, which the inner catch skips. If no locale matches, the
            // default locale is kept.
            for (Locale l : Locale.getAvailableLocales()) {
                try {
                    if (Currency.getInstance(l).equals(currency)) {
                        locale = l;
                        break;
                    }
                } catch (Exception ignored) {
                }
            }
            // When a locale matched, its currency instance is the requested currency, and its
            // symbol is read in that same locale.
            return NumberFormat.getCurrencyInstance(locale).getCurrency().getSymbol(locale);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Months bought by the product (1, 6 or 12); 0 for an unknown product.
     */
    private static int getPlanMonths(String productId) {
        if (productId == null) return 0;
        switch (productId) {
            case VipConfig.AND_OKOK_INT_MONTH:
                return 1;
            case VipConfig.AND_OKOK_INT_6_MONTH:
                return 6;
            case VipConfig.AND_OKOK_INT_YEAR:
                return 12;
            default:
                return 0;
        }
    }

    public static String getVipPlanTypeStr(Context context, VipInfo vipInfo) {
        if (vipInfo == null || context == null) return "";
        // Only the three known plan lengths have a title; anything else gives "".
        switch (getPlanMonths(vipInfo.getProductId())) {
            case 1:
                return context.getString(R.string.vip_order_type_month);
            case 6:
                return context.getString(R.string.vip_order_type_half_year);
            case 12:
                return context.getString(R.string.vip_order_type_year);
            default:
                return "";
        }
    }

    public static String getVipPlanTypeUnit(Context context, VipInfo vipInfo) {
        if (vipInfo == null || context == null) return "";
        switch (getPlanMonths(vipInfo.getProductId())) {
            case 1:
                return context.getString(R.string.months);
            case 6:
                return context.getString(R.string.half_year);
            case 12:
                return context.getString(R.string.years);
            default:
                return "";
        }
    }

    /**
     * Price per day of the product (price in micros, as Play Billing gives it), two decimals.
     */
    public static String getVipProductDiscountPerDay(long priceMicros, String productId) {
        int months = getPlanMonths(productId);
        // A year is counted as 365 days, and other plans as 30 days per month. For example,
        // 29990000 micros on a year plan gives 29.99 / 365, about 0.082, before formatting.
        int days = months == 12 ? 365 : months * 30;
        if (days <= 0) {
            // An unknown product is priced as a single 30-day month.
            days = 30;
        }
        // Dividing by one million turns micros into whole currency units.
        return DecimalFormatUtils.getTwo(priceMicros / 1000000f / days);
    }

    /**
     * Products that last longer than the current plan (none without a plan).
     */
    public static List<String> getUpgradeProductIds(VipInfo vipInfo) {
        List<String> ids = new ArrayList<>();
        if (vipInfo == null) return ids;
        int months = getPlanMonths(vipInfo.getProductId());
        // Without a known current plan there is nothing to upgrade from.
        if (months <= 0) return ids;
        String[] all = {VipConfig.AND_OKOK_INT_MONTH, VipConfig.AND_OKOK_INT_6_MONTH, VipConfig.AND_OKOK_INT_YEAR};
        for (String id : all) {
            // Example: a 6-month plan yields only the year product, and a year plan yields an
            // empty list.
            if (getPlanMonths(id) > months) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * A paid plan that is still running and has a longer plan above it.
     */
    public static boolean isVipCanUpgrade(Context context, VipInfo vipInfo) {
        // An end time at or before now counts as expired.
        if (vipInfo == null || vipInfo.getVipEndTime() <= System.currentTimeMillis()) return false;
        // A running trial is never offered an upgrade, even when its product id maps to a plan.
        if (isVipFreeDuration(vipInfo)) return false;
        return !getUpgradeProductIds(vipInfo).isEmpty();
    }

    public static CharSequence getVipWelcomeTips(Context context, RoleInfo roleInfo) {
        if (context == null) return "";
        // A missing role or a blank nickname gets the generic greeting.
        if (roleInfo == null || TextUtils.isEmpty(roleInfo.getNickname())) {
            return context.getString(R.string.hello_friend);
        }
        return context.getString(R.string.hello_and, roleInfo.getNickname());
    }

}
