/*
 * The AI's analysis of one meal or a whole day: the meal type, the summed calories and
 * macronutrients, a summary message and four titled analysis blocks (calories, macronutrients,
 * energy ratio, food diversity). Any block may be absent (null) in the server reply.
 */
package com.solbevio.code.ai.bean;

/**
 * Only mealType and message have setters; the four totals and the four analysis blocks can only be
 * read from outside, so a new instance keeps them at 0 and null unless a server reply fills them.
 */
public class DieltAnalysisRespBean {

    private String mealType;
    /**
     * The totals are floats, so a reply without them reads as 0 rather than as missing, unlike the
     * analysis blocks, which read as null.
     */
    private float totalCalorie;
    private float totalCarbohydrate;
    private float totalProtein;
    private float totalFat;
    /**
     * message is an object that wraps content, not a plain string, so in the reply it is a nested
     * object with a content key.
     */
    private MessageDTO message;
    private AnalysisDTO calorieAnalysis;
    private AnalysisDTO macronutrientAnalysis;
    private AnalysisDTO energyRatioAnalysis;
    private AnalysisDTO foodDiversityAnalysis;

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public float getTotalCalorie() {
        return totalCalorie;
    }

    public float getTotalCarbohydrate() {
        return totalCarbohydrate;
    }

    public float getTotalProtein() {
        return totalProtein;
    }

    public float getTotalFat() {
        return totalFat;
    }

    public MessageDTO getMessage() {
        return message;
    }

    public void setMessage(MessageDTO message) {
        this.message = message;
    }

    public AnalysisDTO getCalorieAnalysis() {
        return calorieAnalysis;
    }

    public AnalysisDTO getMacronutrientAnalysis() {
        return macronutrientAnalysis;
    }

    public AnalysisDTO getEnergyRatioAnalysis() {
        return energyRatioAnalysis;
    }

    public AnalysisDTO getFoodDiversityAnalysis() {
        return foodDiversityAnalysis;
    }

    /**
     * Holds only the summary text; callers must null-check both the wrapper and its content.
     */
    public static class MessageDTO {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The shared shape of all four analysis blocks is a title and its text, and either may be
     * null.
     */
    public static class AnalysisDTO {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
