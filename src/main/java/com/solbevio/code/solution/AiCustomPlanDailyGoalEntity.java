/*
 * One row of the ai_custom_plan_daily_goal table: a small goal of one plan day (goal_date,
 * "yyyy-MM-dd"), its type and text, and whether it is done (completed 1) and when. The
 * 10-argument constructor takes the columns in the order AICustomPlanDailyGoalDB reads them.
 */
package com.solbevio.code.solution;

/**
 * Setters exist only for id, account_id, content, create_time and update_time. plan_id, goal_date,
 * goal_type, completed and completed_at are fixed once the row object is built.
 */
public class AiCustomPlanDailyGoalEntity {

    private long id;
    /**
     * plan_id refers to the plan this goal belongs to, the id of an ai_custom_plan row.
     */
    private long plan_id;
    private long account_id;
    private String goal_date;
    private String goal_type;
    private String content;
    /**
     * Done state is an int flag rather than a boolean. Nothing here limits it to 0 or 1, so
     * callers compare against 1 explicitly.
     */
    private int completed;
    /**
     * completed_at is a time string stored as given. It is not derived from completed, so the two
     * can disagree if the caller builds them that way.
     */
    private String completed_at;
    private String create_time;
    private String update_time;

    /**
     * Plain positional assignment of all ten columns. plan_id and account_id are both longs, and
     * completed sits between strings, so a misordered call still compiles.
     */
    public AiCustomPlanDailyGoalEntity(long id, long plan_id, long account_id, String goal_date, String goal_type, String content, int completed, String completed_at, String create_time, String update_time) {
        this.id = id;
        this.plan_id = plan_id;
        this.account_id = account_id;
        this.goal_date = goal_date;
        this.goal_type = goal_type;
        this.content = content;
        this.completed = completed;
        this.completed_at = completed_at;
        this.create_time = create_time;
        this.update_time = update_time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPlan_id() {
        return plan_id;
    }

    public long getAccount_id() {
        return account_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public String getGoal_date() {
        return goal_date;
    }

    public String getGoal_type() {
        return goal_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCompleted() {
        return completed;
    }

    public String getCompleted_at() {
        return completed_at;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
