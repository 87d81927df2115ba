/*
 * Supplies the boundary arrays used to grade body-composition readings, each listing ascending cut
 * points from a lower to an upper limit. Fixed tables are picked by sex, compared with the literal
 * 男 (and 女 for bone), and by age or a height argument. Other ranges are derived: the weight range
 * from the BMI cut points and a height in centimetres, and kilogram or percent versions through
 * the two conversion helpers, which take the body weight in kilograms. A null sex throws
 * NullPointerException wherever equals is called on it.
 */
package com.solbevio.code.util;

import android.content.Context;

/**
 * 体脂秤各项指标的标准范围
 *
 */
public class HowbodyPomeloStandardUtils {

    /**
     * The context is not used. The int height is widened to float and read as centimetres.
     */
    public static float[] getWeightStandard(Context context, int height) {
        //身高单位cm
        return HowbodyPomeloStandardUtils.getWeightStandardRange(height);
    }

    /**
     * Five BMI cut points. getWeightStandardRange turns each one into a weight for a given height.
     */
    public static float[] getBMIStandardRange() {
        return new float[]{4f,18.5f,24f,28f,55.5f};
    }

    /**
     * @param height 厘米
     */
    private static float[] getWeightStandardRange(float height) {
        //BMI = 体重（kg）/ 身高2（m）
        float bmis[] = getBMIStandardRange();
        //kg
        return new float[]{ getWeightFromBmi(height, bmis[0])
                , getWeightFromBmi(height, bmis[1])
                , getWeightFromBmi(height, bmis[2])
                , getWeightFromBmi(height, bmis[3])
                , getWeightFromBmi(height, bmis[4])};
    }

    /**
     * 按性别和年龄返回体脂率标准分段（%）
     */
    public static float[] getAxungeStandardRange(String sex, int age) {
        // Any sex other than 男 takes the second table. Only the fourth cut point moves with age: a
        // man aged 40 falls in the age <= 59 band and gets 27.
        if (sex.equals("男")) {
            if (age <= 39) {
                return new float[]{3f, 10f, 20f, 26f, 55f};
            } else if (age <= 59) {
                return new float[]{3f, 10f, 20f, 27f, 55f};
            } else {
                return new float[]{3f, 10f, 20f, 29f, 55f};
            }
        } else {
            if (age <= 39) {
                return new float[]{3f, 18f, 28f, 39f, 55f};
            } else if (age <= 59) {
                return new float[]{3f, 18f, 28f, 40f, 55f};
            } else {
                return new float[]{3f, 18f, 28f, 41f, 55f};
            }
        }
    }

    public static float[] getAxungeWeightStandardRange(float weight, String sex, int age) {
        //kg
        return convertFromPercentToWeight(weight, getAxungeStandardRange(sex, age));
    }

    /**
     * Each percent is divided by 100 and multiplied by the weight, so 20% of 70 kg gives 14 kg. A
     * null or empty array is returned unchanged.
     */
    public static float[] convertFromPercentToWeight(float weight, float[] standards) {
        if (standards != null && standards.length > 0) {
            float[] res = new float[standards.length];
            for (int i = 0; i < standards.length; i++) {
                res[i] = standards[i] / 100 * weight;
            }
            return res;
        } else {
            return standards;
        }
    }

    /**
     * @param weight       体重
     * @param standarWeigs 标准重量分段
     */
    public static float[] convertFromWeightToPercent(float weight, float[] standarWeigs) {
        // This is the inverse of the percent conversion: 24.8 kg of a 70 kg body gives about
        // 35.43%. A zero weight, or a null or empty array, returns the input array itself, still
        // in kilograms.
        if (standarWeigs != null && standarWeigs.length > 0 && weight != 0f) {
            float[] res = new float[standarWeigs.length];
            for (int i = 0; i < standarWeigs.length; i++) {
                res[i] = standarWeigs[i] / weight * 100;
            }
            return res;
        } else {
            return standarWeigs;
        }
    }

    public static float[] getGuMuscleWeightStandardRange(String sex, float height) {
        // The middle band includes both of its bounds, so a man of exactly 170 gets 24.8 to 34.6.
        if (sex.equals("男")) {
            if (height < 160) {
                return new float[]{6f, 21.2f, 26.6f, 82f};
            } else if (height >= 160 && height <= 170) {
                return new float[]{6f, 24.8f, 34.6f, 82f};
            } else {
                return new float[]{6f, 29.6f, 43.2f, 82f};
            }
        } else {
            if (height < 150) {
                return new float[]{6f, 16f, 20.6f, 82f};
            } else if (height >= 150 && height <= 160) {
                return new float[]{6f, 18.9f, 23.7f, 82f};
            } else {
                return new float[]{6f, 22.1f, 30.3f, 82f};
            }

        }
    }

    /**
     * Percent version of the table above, obtained by dividing by the given body weight.
     */
    public static float[] getGuMusclePercentStandardRange(float weight, String sex, float height) {
        return convertFromWeightToPercent(weight, getGuMuscleWeightStandardRange(sex, height));
    }

    public static float[] getMuscleWeightStandardRange(String sex, float height) {
        if (sex.equals("男")) {
            if (height < 160) {
                return new float[]{7f, 38.5f, 46.5f, 141.5f};
            } else if (height >= 160 && height <= 170) {
                return new float[]{7f, 44f, 52.4f, 141.5f};
            } else {
                return new float[]{7f, 49.4f, 59.4f, 141.5f};
            }
        } else {
            if (height < 150) {
                return new float[]{7f, 29.1f, 34.7f, 141.5f};
            } else if (height >= 150 && height <= 160) {
                return new float[]{7f, 32.9f, 37.5f, 141.5f};
            } else {
                return new float[]{7f, 36.5f, 42.5f, 141.5f};
            }
        }
    }

    public static float[] getMusclePercentStandardRange(float weight, String sex, float height) {
        return convertFromWeightToPercent(weight, getMuscleWeightStandardRange(sex, height));
    }

    /**
     * 内脏脂肪等级标准分段，男女相同
     */
    public static float[] getVisceraStandardRange() {
        return new float[]{1f,5f,10f,15f,59f};
    }

    /**
     * 按性别返回体水分率标准分段（%）
     */
    public static float[] getWaterStandardRange(String sex) {
        if (sex.equals("男")) {
            return new float[]{20f, 55f, 65f, 85f};
        } else {
            return new float[]{20f, 45f, 60f, 85f};
        }
    }

    /**
     * The water cut points are percentages, turned into kilograms of the given body weight.
     */
    public static float[] getWaterWeightStandardRange(float weight, String sex) {
        return convertFromPercentToWeight(weight, getWaterStandardRange(sex));
    }

    public static float[] getBoneStandardRange(String sex, float height) {
        // Only the second cut point varies. The third is 1.3 times it, passed through
        // DecimalFormatUtils.getOneFloat, so for max 2.9 the raw product is 3.77. A 女 value above
        // 60 matches neither branch and keeps the 2.5 default. A sex other than 男 or 女 uses 2.4.
        float max = 2.5f;
        if (sex.equals("男")) {
            //男性（60以下）
            if (height < 60) {
                max = 2.5f;
                //男性（60-75）
            } else if (height >= 60 && height <= 75) {
                max = 2.9f;
                //男性（75以上）
            } else {
                max = 3.2f;
            }
            //女性
        } else if (sex.equals("女")) {
            if (height < 45) {
                max =1.8f;
            } else if (height >= 45 && height <= 60) {
                max = 2.2f;
            }
        } else {
            //其他
            max = 2.4f;
        }
        return new float[]{0.3f, max, DecimalFormatUtils.getOneFloat(1.3f * max), 5f};
    }

    /**
     * 按性别和年龄返回基础代谢标准分段
     */
    public static float[] getNewMetabolismStandardRange(String sex, int age) {
        // Only the middle value depends on sex and age. Men under 50 share 1500, and the outer
        // bounds 400 and 3500 are fixed.
        float mid = 1500f;
        if (sex.equals("男")) {
            if (age < 30) {
                mid = 1500f;
            } else if (age < 50) {
                mid = 1500f;
            } else if (age < 70) {
                mid = 1350f;
            } else {
                mid = 1220f;
            }
        } else {
            if (age < 30) {
                mid = 1210f;
            } else if (age < 50) {
                mid = 1170f;
            } else if (age < 70) {
                mid = 1110f;
            } else {
                mid = 1010f;
            }
        }
        return new float[]{400,mid,3500};
    }

    /**
     * 蛋白质率标准范围（%）
     */
    public static float[] getProtinStandard() {
        // Only a lower and an upper limit, without the outer bounds the other arrays carry.
        return new float[]{16f,20f};
    }


    /**
     * 将bmi 值转为weight值
     *
     * @param height       cm
     * @param bmiStandarWt bmi 值
     * @return kg
     */
    private static float getWeightFromBmi(float height, float bmiStandarWt) {
        // Squaring centimetres and dividing by 10000 gives square metres: 170 cm and BMI 18.5 give
        // 2.89 × 18.5 = 53.465 kg.
        return height * height / 10000 * bmiStandarWt;
    }

}
