/*
 * Holds constants for the membership feature: three subscription product ids (month, half year,
 * year) and the role limits, 8 for ordinary users and 16 for members.
 */
package com.solbevio.code.vip;

public class VipConfig {

    /**
     * 会员产品，包月。商品id
     */
    public static final String AND_OKOK_INT_MONTH = "and_okok_int_month";

    /**
     * 会员产品，半年。商品id
     */
    public static final String AND_OKOK_INT_6_MONTH = "and_okok_int_6_month";

    /**
     * 会员产品，一年。商品id
     */
    public static final String AND_OKOK_INT_YEAR = "and_okok_int_year";

    /**
     * Description: 非会员用户。最大角色数
     */
    public static final int MAX_ROLE_COUNT_OF_NORMAL = 8;

    /**
     * Description: 会员用户。最大角色数
     */
    public static final int MAX_ROLE_COUNT_OF_VIP = 16;

}
