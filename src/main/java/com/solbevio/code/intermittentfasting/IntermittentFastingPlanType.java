/*
 * Lists four fixed fasting plans plus a custom one. Each plan maps to a fasting hour count, a
 * difficulty score, an icon and a background color. getTypeFromTime turns an hour count back into
 * a plan and treats any unmatched count as custom.
 */
package com.solbevio.code.intermittentfasting;

import com.solbevio.code.R;

public enum IntermittentFastingPlanType {
    TYPE_14_10,
    TYPE_16_8,
    TYPE_18_6,
    TYPE_20_4,

    TYPE_CUSTOM
    ;

    /**
     * TYPE_CUSTOM has no fixed hours and returns 0, the same value as the fallback.
     */
    public int getTime() {
        switch (this) {
            case TYPE_14_10:
                return 14;
            case TYPE_16_8:
                return 16;
            case TYPE_18_6:
                return 18;
            case TYPE_20_4:
                return 20;
        }
        return 0;
    }

    /**
     * Scores rise from 1 to 4 across the fixed plans; TYPE_CUSTOM scores 3, the same as TYPE_18_6.
     */
    public int getHardScore() {
        switch (this) {
            case TYPE_14_10:
                return 1;
            case TYPE_16_8:
                return 2;
            case TYPE_18_6:
                return 3;
            case TYPE_20_4:
                return 4;
            case TYPE_CUSTOM:
                return 3;
        }
        return 0;
    }

    public int getIconResId() {
        switch (this) {
            case TYPE_14_10:
                return R.mipmap.intermittent_fasting_plan_1;
            case TYPE_16_8:
                return R.mipmap.intermittent_fasting_plan_2;
            case TYPE_18_6:
                return R.mipmap.intermittent_fasting_plan_3;
            case TYPE_20_4:
                return R.mipmap.intermittent_fasting_plan_4;
            case TYPE_CUSTOM:
                return R.mipmap.intermittent_fasting_plan_5;
        }
        return R.mipmap.intermittent_fasting_plan_1;
    }

    /**
     * Returns packed color ints. TYPE_14_10 and TYPE_20_4 share one value, which is also the
     * fallback.
     */
    public int getColor(){
        switch (this) {
            case TYPE_16_8:
                return  0xFFFFFBEB;
            case TYPE_18_6:
                return  0xFFF1FFEB;
            case TYPE_20_4:
            case TYPE_14_10:
                return  0xFFEBF5FF;
            case TYPE_CUSTOM:
                return  0xFFEFF1FF;
        }
        return  0xFFEBF5FF;
    }


    /**
     * The inverse of getTime for 14, 16, 18 and 20. Any other value, such as 15 or the 0 that
     * TYPE_CUSTOM returns, yields TYPE_CUSTOM, so every constant survives a round trip through
     * getTime and this method.
     */
    public static IntermittentFastingPlanType getTypeFromTime(int time) {
        IntermittentFastingPlanType resType = IntermittentFastingPlanType.TYPE_CUSTOM;
        switch (time) {
            case 14:
                return IntermittentFastingPlanType.TYPE_14_10;
            case 16:
                return IntermittentFastingPlanType.TYPE_16_8;
            case 18:
                return IntermittentFastingPlanType.TYPE_18_6;
            case 20:
                return IntermittentFastingPlanType.TYPE_20_4;
        }
        return resType;
    }
}
