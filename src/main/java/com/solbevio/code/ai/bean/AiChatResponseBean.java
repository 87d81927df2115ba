/*
 * One AI chat reply as the server returns it, and as it is stored as JSON in ai_chat_history.
 * contentType 0 is a plain text reply (textMessage); other replies carry recognised foods
 * (dietData) or a meal / whole-day analysis (singleMealData, fullDayData). Times are
 * "yyyy-MM-dd HH:mm:ss". nutritionist_role and lang are filled in locally before saving.
 */
package com.solbevio.code.ai.bean;

public class AiChatResponseBean {

    private long id;
    private String sessionId;
    private int contentType;
    private int feedbackType;
    private String createTime;
    private String updateTime;
    private TextMessageDTO textMessage;
    private AiRecognizeFoodsRespBean dietData;
    private DieltAnalysisRespBean singleMealData;
    private DieltAnalysisRespBean fullDayData;
    private String nutritionist_role;
    private String lang;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getFeedbackType() {
        return feedbackType;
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

    public TextMessageDTO getTextMessage() {
        return textMessage;
    }

    public AiRecognizeFoodsRespBean getDietData() {
        return dietData;
    }

    public void setDietData(AiRecognizeFoodsRespBean dietData) {
        this.dietData = dietData;
    }

    public DieltAnalysisRespBean getSingleMealData() {
        return singleMealData;
    }

    public DieltAnalysisRespBean getFullDayData() {
        return fullDayData;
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

    public static class TextMessageDTO {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
