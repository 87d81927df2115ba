package com.solbevio.mode.utls;

import com.solbevio.mode.IndexType;

/**
 * Description: 健康指标类型转换
 * <p>
 * Maps an indicator to the type name the weight trend page uses for its tabs ("weight", "bmi",
 * "fat", "water", "viscera", "bone", "metabolism", "protein", "muscle").
 */
public class HealthIndicesTypeUtils {

    public static final String WEIGHT = "weight";

    /**
     * The trend tab of an indicator. Indicators that have no tab of their own on the weight trend
     * page (and null) give "weight", the page's default tab.
     */
    public static String indexTypeToWeightType(IndexType indexType) {
        if (indexType == null) {
            return WEIGHT;
        }
        switch (indexType) {
            case BMI:
                return "bmi";
            case BODY_FAT_PERCENTAGE:
                return "fat";
            case MOISTURE:
                return "water";
            case VISCERAL_FAT:
                return "viscera";
            case BONE_MASS:
                return "bone";
            case BASAL_METABOLISM:
                return "metabolism";
            case PROTEIN:
                return "protein";
            case MUSCLE_WEIGHT:
                return "muscle";
            case WEIGHT:
            default:
                return WEIGHT;
        }
    }
}
