/*
 * One row of the ai_custom_plan table: the plan of one week (week_start_date to week_end_date,
 * "yyyy-MM-dd") generated for one questionnaire. plan_content is the JSON of an
 * AiCustomPlanContentBean (weekly summary and daily plans). The 12-argument constructor takes the
 * columns in the order AICustomPlanDB reads them.
 */
package com.solbevio.code.solution;

/**
 * Fields carry the table's column names. Only id, account_id, role_id, lang, create_time and
 * update_time have setters. The questionnaire link, the week dates, plan_content, ai_source and
 * model_version stay as they were at construction.
 */
public class AICustomPlanEntity {

    private long id;
    /**
     * account_id and role_id name the owner of the plan. Together with questionnaire_id they tie
     * the row to the questionnaire it was generated from.
     */
    private long account_id;
    private long role_id;
    private long questionnaire_id;
    /**
     * Both week dates are held as plain strings. Nothing here parses them or checks that the start
     * comes before the end.
     */
    private String week_start_date;
    private String week_end_date;
    /**
     * Kept as raw JSON text and parsed outside this class, so a malformed string only fails where
     * it is read.
     */
    private String plan_content;
    /**
     * ai_source and model_version are stored as given and have no setters, so they keep whatever
     * the row was built with.
     */
    private String ai_source;
    private String model_version;
    private String lang;
    private String create_time;
    private String update_time;

    /**
     * Assigns each argument as given, with no checks. Several arguments share a type (four longs,
     * eight strings), so swapping two of them compiles silently. Callers must keep the column
     * order.
     */
    public AICustomPlanEntity(long id, long account_id, long role_id, long questionnaire_id, String week_start_date, String week_end_date, String plan_content, String ai_source, String model_version, String lang, String create_time, String update_time) {
        this.id = id;
        this.account_id = account_id;
        this.role_id = role_id;
        this.questionnaire_id = questionnaire_id;
        this.week_start_date = week_start_date;
        this.week_end_date = week_end_date;
        this.plan_content = plan_content;
        this.ai_source = ai_source;
        this.model_version = model_version;
        this.lang = lang;
        this.create_time = create_time;
        this.update_time = update_time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccount_id() {
        return account_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public long getRole_id() {
        return role_id;
    }

    public void setRole_id(long role_id) {
        this.role_id = role_id;
    }

    public long getQuestionnaire_id() {
        return questionnaire_id;
    }

    public String getWeek_start_date() {
        return week_start_date;
    }

    public String getWeek_end_date() {
        return week_end_date;
    }

    public String getPlan_content() {
        return plan_content;
    }

    public String getAi_source() {
        return ai_source;
    }

    public String getModel_version() {
        return model_version;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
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
