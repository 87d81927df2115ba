package com.solbevio.code.vip;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.code.R;
import com.solbevio.code.util.TimeUtil;

import java.util.Date;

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
        if (vipInfo.getProductId() != null) {
            switch (vipInfo.getProductId()) {
                case VipConfig.AND_OKOK_INT_MONTH:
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

}
