/*
 * The plan of one day ("yyyy-MM-dd"): the calorie target, the diet focus and food
 * recommendations (eat more / moderately / less), nutrition advice, the exercise focus with its
 * actions, the small goals of the day, and the user's feedback on the day (feedbackRating, -1 when
 * none was given, and the dislike reasons). Gson maps the plan JSON onto these field names.
 */
package com.solbevio.code.solution.bean;

import java.util.List;

public class AiCustomDailyPlanBean {

    private String date;
    private float calories;
    private String dietFocus;
    private FoodRecommendationsDTO foodRecommendations;
    private String nutritionAdvice;
    private ExerciseDTO exercise;
    private List<GoalsDTO> goals;
    private int feedbackRating = -1;
    private AiCustomDislikeReasonBean dislikeReasons;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public String getDietFocus() {
        return dietFocus;
    }

    public FoodRecommendationsDTO getFoodRecommendations() {
        return foodRecommendations;
    }

    public String getNutritionAdvice() {
        return nutritionAdvice;
    }

    public ExerciseDTO getExercise() {
        return exercise;
    }

    public List<GoalsDTO> getGoals() {
        return goals;
    }

    public int getFeedbackRating() {
        return feedbackRating;
    }

    public AiCustomDislikeReasonBean getDislikeReasons() {
        return dislikeReasons;
    }

    public void setDislikeReasons(AiCustomDislikeReasonBean dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    public static class GoalsDTO {
        private long goalId;
        private String goalType;
        private String content;
        private boolean completed;

        public long getGoalId() {
            return goalId;
        }

        public String getGoalType() {
            return goalType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCompleted() {
            return completed;
        }
    }

    public static class ExerciseDTO {
        private String focus;
        private List<String> actions;

        public String getFocus() {
            return focus;
        }

        public List<String> getActions() {
            return actions;
        }
    }

    public static class FoodRecommendationsDTO {
        private List<String> eatMore;
        private List<String> eatModerate;
        private List<String> eatLess;

        public List<String> getEatMore() {
            return eatMore;
        }

        public List<String> getEatModerate() {
            return eatModerate;
        }

        public List<String> getEatLess() {
            return eatLess;
        }
    }
}
