/*
 * One row of the ai_chat_history table: a message the user sent or a reply from the AI
 * nutritionist. The 15-argument constructor takes the columns in the order AiChatHistoryDB reads
 * them (_id first). source is 0 for the user and 1 for the AI; content_type is 0 text, 1 image,
 * 2 structured reply and -1 for a reply placeholder; readOnly is 0 or 1. Accessors are named after
 * the columns and do no checks.
 */
package com.solbevio.code.ai.model;

/**
 * Every column has both a getter and a setter, and none of them validates, so codes outside the
 * documented ranges are kept as given.
 */
public class AiChatContentEntity {

    /**
     * _id and id are two separate longs; setting one never touches the other, so code that reads a
     * row must choose the one it means.
     */
    private long _id;
    private long id;
    /**
     * session_id is text while account_id and role_id are longs; nothing here ties them together.
     */
    private String session_id;
    private long account_id;
    private long role_id;
    private int source;
    private String content;
    private String image_url;
    /**
     * A plain int rather than an enum, so the -1 placeholder is stored and read like any other
     * code.
     */
    private int content_type;
    /**
     * feedback_type has no codes defined in this class and is copied as given.
     */
    private int feedback_type;
    /**
     * Both times are kept as text and are never parsed or compared here, so their format is
     * whatever the writer supplied.
     */
    private String create_time;
    private String update_time;
    /**
     * An int, not a boolean, so values other than 0 and 1 survive a round trip unchanged.
     */
    private int readOnly;
    /**
     * nutritionist_role and lang are plain text and match the two fields of the same names in
     * AiChatResponseBean.
     */
    private String nutritionist_role;
    private String lang;

    /**
     * With no arguments every field is 0 or null, so a fresh entity reads as a user (source 0)
     * text message (content_type 0) with readOnly 0 until its setters run.
     */
    public AiChatContentEntity() {
    }

    /**
     * The parameter order must match the order in which the columns are read; swapping two
     * arguments of the same type, such as account_id and role_id, compiles but stores wrong
     * values.
     */
    public AiChatContentEntity(long _id, long id, String session_id, long account_id, long role_id, int source, String content, String image_url, int content_type, int feedback_type, String create_time, String update_time, int readOnly, String nutritionist_role, String lang) {
        this._id = _id;
        this.id = id;
        this.session_id = session_id;
        this.account_id = account_id;
        this.role_id = role_id;
        this.source = source;
        this.content = content;
        this.image_url = image_url;
        this.content_type = content_type;
        this.feedback_type = feedback_type;
        this.create_time = create_time;
        this.update_time = update_time;
        this.readOnly = readOnly;
        this.nutritionist_role = nutritionist_role;
        this.lang = lang;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getFeedback_type() {
        return feedback_type;
    }

    public void setFeedback_type(int feedback_type) {
        this.feedback_type = feedback_type;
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

    public int getReadOnly() {
        return readOnly;
    }

    /**
     * setReadOnly, like every setter here, stores any int it is given.
     */
    public void setReadOnly(int readOnly) {
        this.readOnly = readOnly;
    }

    public String getNutritionist_role() {
        return nutritionist_role;
    }

    public void setNutritionist_role(String nutritionist_role) {
        this.nutritionist_role = nutritionist_role;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
