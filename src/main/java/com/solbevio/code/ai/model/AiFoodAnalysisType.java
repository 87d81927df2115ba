/*
 * Defines the string constants for meal analysis types, from single meals up to a whole day, plus
 * a mapping to meal types.
 */
package com.solbevio.code.ai.model;

/**
 * AI餐食分析类型常量
 */
public class AiFoodAnalysisType {

    /** 早餐 */
    public static final String ANALYSIS_TYPE_BREAKFAST = "breakfast";
    /** 午餐 */
    public static final String ANALYSIS_TYPE_LUNCH = "lunch";
    /** 晚餐 */
    public static final String ANALYSIS_TYPE_DINNER = "dinner";
    /** 加餐 */
    public static final String ANALYSIS_TYPE_SNACK = "snack";
    /** 全天饮食 */
    public static final String ANALYSIS_TYPE_FULL_DAY = "full_day";

    /**
     * Returns the argument unchanged, so a meal type string is the same as the analysis type
     * string, and null maps to null.
     */
    public static String convertToMealType(String aiType) {
        return aiType;
    }
}
