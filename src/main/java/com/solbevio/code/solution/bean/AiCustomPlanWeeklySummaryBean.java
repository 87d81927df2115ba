/*
 * Holds the weekly action focus of a personalised plan as four separate text fields: diet,
 * behaviour, exercise and mindset. Each is a plain string with a getter and a setter and no
 * validation. Any of them may be null, and none depends on another.
 */
package com.solbevio.code.solution.bean;

/**
 * 一周行动抓手 焦点
 */
public class AiCustomPlanWeeklySummaryBean {
//    weekly_summary 对象：【本周行动抓手】，包含待选焦点：
//
//    饮食（dietFocus）
//    生活行为（behaviorFocus）
//    运动（exerciseFocus）
//    心理（mindsetFocus）
    private String dietFocus;
    private String behaviorFocus;
    private String exerciseFocus;
    private String mindsetFocus;

    public String getDietFocus() {
        return dietFocus;
    }

    public void setDietFocus(String dietFocus) {
        this.dietFocus = dietFocus;
    }

    public String getBehaviorFocus() {
        return behaviorFocus;
    }

    public void setBehaviorFocus(String behaviorFocus) {
        this.behaviorFocus = behaviorFocus;
    }

    public String getExerciseFocus() {
        return exerciseFocus;
    }

    public void setExerciseFocus(String exerciseFocus) {
        this.exerciseFocus = exerciseFocus;
    }

    public String getMindsetFocus() {
        return mindsetFocus;
    }

    public void setMindsetFocus(String mindsetFocus) {
        this.mindsetFocus = mindsetFocus;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null focus prints as 'null' and looks the same
        // as the literal text null.
        return "AiCustomPlanWeeklySummaryBean{" +
                "dietFocus='" + dietFocus + '\'' +
                ", behaviorFocus='" + behaviorFocus + '\'' +
                ", exerciseFocus='" + exerciseFocus + '\'' +
                ", mindsetFocus='" + mindsetFocus + '\'' +
                '}';
    }
}
