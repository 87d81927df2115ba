/*
 * The server's answer to a plan generation or a plan query: the ids of the plan, account, role
 * and questionnaire, the week it covers, its language and times, the weekly action focus and the
 * plan of each day. Gson maps the JSON onto these field names.
 */
package com.solbevio.code.solution.bean;

import java.util.List;

/**
 * Gson fills every field from the reply. Code can afterwards change only accountId, roleId, lang,
 * the two times, weeklySummary and dailyPlans. planId, questionnaireId and the week dates have no
 * setters.
 */
public class AiCustomPlanBean {

    /**
     * planId and the other id fields are primitives, so a reply without them leaves 0 rather than
     * null.
     */
    private long planId;
    private long accountId;
    private long roleId;
    private long questionnaireId;
    /**
     * Week dates stay strings exactly as the server sent them. They are not parsed or checked
     * here.
     */
    private String weekStartDate;
    private String weekEndDate;
    private String lang;
    private String createTime;
    private String updateTime;
    private AiCustomPlanWeeklySummaryBean weeklySummary;
    /**
     * Gson leaves this null when the reply lacks dailyPlans. The getter returns the list itself,
     * so callers that edit it edit this bean.
     */
    private List<AiCustomDailyPlanBean> dailyPlans;

    public long getPlanId() {
        return planId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getQuestionnaireId() {
        return questionnaireId;
    }

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public String getWeekEndDate() {
        return weekEndDate;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public AiCustomPlanWeeklySummaryBean getWeeklySummary() {
        return weeklySummary;
    }

    /**
     * Stores the reference given, not a copy.
     */
    public void setWeeklySummary(AiCustomPlanWeeklySummaryBean weeklySummary) {
        this.weeklySummary = weeklySummary;
    }

    public List<AiCustomDailyPlanBean> getDailyPlans() {
        return dailyPlans;
    }

    /**
     * Replaces the whole list by reference. Later edits to the passed list show through this bean.
     */
    public void setDailyPlans(List<AiCustomDailyPlanBean> dailyPlans) {
        this.dailyPlans = dailyPlans;
    }

    @Override
    public String toString() {
        // Builds a log string of all eleven fields in declaration order. Null fields print as
        // "null". AiCustomDailyPlanBean does not override toString, so each daily plan prints only
        // as its class name and hash.
        return
                "AiCustomPlanBean{planId=" + planId +
                ", accountId=" + accountId +
                ", roleId=" + roleId +
                ", questionnaireId=" + questionnaireId +
                ", weekStartDate=" + weekStartDate +
                ", weekEndDate=" + weekEndDate +
                ", lang=" + lang +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", weeklySummary=" + weeklySummary +
                ", dailyPlans=" + dailyPlans +
                '}';
    }
}
