/*
 * Holds a personalised plan response: one weekly summary of focus areas plus a list of daily plan
 * entries. Both are plain references that stay null until set, and the list is stored and returned
 * exactly as given, with no copy.
 */
package com.solbevio.code.solution.bean;

import java.util.List;

/**
 * 我的个性化方案 响应对象
 */
public class AiCustomPlanContentBean {
    /**
     * 包含本周行动抓手焦点：饮食、运动、生活行为、心理
     */
    private AiCustomPlanWeeklySummaryBean weeklySummary;
    /**
     * Element order is whatever the caller passed to setDailyPlans; nothing here sorts or checks
     * it.
     */
    private List<AiCustomDailyPlanBean> dailyPlans;

    public AiCustomPlanWeeklySummaryBean getWeeklySummary() {
        return weeklySummary;
    }

    public void setWeeklySummary(AiCustomPlanWeeklySummaryBean weeklySummary) {
        this.weeklySummary = weeklySummary;
    }

    public List<AiCustomDailyPlanBean> getDailyPlans() {
        return dailyPlans;
    }

    public void setDailyPlans(List<AiCustomDailyPlanBean> dailyPlans) {
        this.dailyPlans = dailyPlans;
    }

    @Override
    public String toString() {
        // The output depends on the nested beans' toString.
        return "AiCustomPlanContentBean{" +
                "weeklySummary=" + weeklySummary +
                ", dailyPlans=" + dailyPlans +
                '}';
    }
}
