/*
 * The AI report written for one weigh-in: the account, the weigh-in's id, the report text as
 * Markdown and the time it was saved ("yyyy-MM-dd HH:mm:ss").
 */
package com.solbevio.code.weight_report_ai;

public class WeightReportAIEntity {

    private long accountId;
    private long weightId;
    private String markdown;
    private String createTime;

    public WeightReportAIEntity(long accountId, long weightId, String markdown, String createTime) {
        this.accountId = accountId;
        this.weightId = weightId;
        this.markdown = markdown;
        this.createTime = createTime;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getWeightId() {
        return weightId;
    }

    public String getMarkdown() {
        return markdown;
    }

    public String getCreateTime() {
        return createTime;
    }
}
