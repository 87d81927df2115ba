/*
 * The server's AI estimate of the calories of a sport: whether the estimate succeeded and the
 * estimated exercise with its calories.
 */
package com.solbevio.code.sport.bean;

public class SportCaloryAiCalResp {

    private boolean success;
    private ExerciseDTO exercise;

    public boolean isSuccess() {
        return success;
    }

    public ExerciseDTO getExercise() {
        return exercise;
    }

    public static class ExerciseDTO {
        private float calorie;

        public float getCalorie() {
            return calorie;
        }

        public void setCalorie(float calorie) {
            this.calorie = calorie;
        }
    }
}
