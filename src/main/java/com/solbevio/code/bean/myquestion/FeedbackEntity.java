/*
 * One question the user sent as feedback, as the server lists it and as cs_feedback_data keeps
 * it: id, account, text, times (ts, nts), app id, user agent, status, the picture list (pics)
 * and the replies. reply is 1 while the thread has a reply the user has not read yet.
 */
package com.solbevio.code.bean.myquestion;

import java.util.ArrayList;

public class FeedbackEntity {

    private long id;
    private int account_id;
    private String content;
    private long ts;
    private long nts;
    private String appid;
    private String ua;
    private String status;
    private String auid;
    private int reply;
    private String pics;
    private ArrayList<FeedbackReplyEntity> replies;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public long getNts() {
        return nts;
    }

    public void setNts(long nts) {
        this.nts = nts;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuid() {
        return auid;
    }

    public void setAuid(String auid) {
        this.auid = auid;
    }

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public String getPics() {
        return pics;
    }

    public ArrayList<FeedbackReplyEntity> getReplies() {
        return replies;
    }

    public void setReplies(ArrayList<FeedbackReplyEntity> replies) {
        this.replies = replies;
    }
}
