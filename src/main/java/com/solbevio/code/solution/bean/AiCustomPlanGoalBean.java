/*
 * The server's answer to toggling a small goal of a plan day: the goal id, its type and text,
 * and whether it is now completed.
 */
package com.solbevio.code.solution.bean;

public class AiCustomPlanGoalBean {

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
