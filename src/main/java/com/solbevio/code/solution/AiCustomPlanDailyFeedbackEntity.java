/*
 * Records one day's feedback on a plan: the plan id, the day as a string, an integer rating and
 * the dislike reasons as a single string. All four values are required by the only constructor,
 * and setters can change them later. Nothing here checks the rating's range or the date's format.
 */
package com.solbevio.code.solution;

public class AiCustomPlanDailyFeedbackEntity {

    private long plan_id;
    private String day_date;
    private int rating;
    private String dislikeReasons;


    public AiCustomPlanDailyFeedbackEntity(long plan_id, String day_date, int rating, String dislikeReasons) {
        this.plan_id = plan_id;
        this.day_date = day_date;
        this.rating = rating;
        this.dislikeReasons = dislikeReasons;
    }

    public long getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(long plan_id) {
        this.plan_id = plan_id;
    }

    public String getDay_date() {
        return day_date;
    }

    public void setDay_date(String day_date) {
        this.day_date = day_date;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getDislikeReasons() {
        return dislikeReasons;
    }

    public void setDislikeReasons(String dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }
}
