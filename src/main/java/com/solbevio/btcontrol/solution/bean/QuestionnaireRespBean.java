/*
 * The server's answer to submitting the AI custom plan questionnaire: the id the server gave the
 * questionnaire.
 */
package com.solbevio.btcontrol.solution.bean;

public class QuestionnaireRespBean {

    private long id;

    public long getId() {
        return id;
    }
}
