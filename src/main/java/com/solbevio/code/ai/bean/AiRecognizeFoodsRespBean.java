/*
 * The AI's food-recognition answer: a message for the user and the recognised foods grouped by
 * date (DTO). Gson maps the server JSON onto these field names.
 */
package com.solbevio.code.ai.bean;

import java.util.List;

public class AiRecognizeFoodsRespBean {

    private String message;
    private List<DTO> records;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DTO> getRecords() {
        return records;
    }

    public void setRecords(List<DTO> records) {
        this.records = records;
    }

    public static class DTO {
        private String date;
        private String type;
        private List<AiChatResponseFood> foods;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<AiChatResponseFood> getFoods() {
            return foods;
        }

        public void setFoods(List<AiChatResponseFood> foods) {
            this.foods = foods;
        }
    }
}
