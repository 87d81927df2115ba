/*
 * Mutable holder for one test-result display: two background colour ints, an image value, a title
 * and three description values, all stored as ints, plus a commitValue string. The no-argument
 * constructor leaves every int at 0 and the string null, so callers fill each field through its
 * setter before use.
 */
package com.solbevio.btcontrol.solution.bean;

public class QuestionnaireTestResultBean {
    private int bgColor;
    private int bgColor1;

    private int imgSource;
    private int title;
    private int des1;
    private int desc2;
    private int desc3;

    /**
     * The only text field. It stays null until setCommitValue is called.
     */
    private String commitValue;

    public QuestionnaireTestResultBean() {
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor1() {
        return bgColor1;
    }

    public void setBgColor1(int bgColor1) {
        this.bgColor1 = bgColor1;
    }

    public int getImgSource() {
        return imgSource;
    }

    public void setImgSource(int imgSource) {
        this.imgSource = imgSource;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getDes1() {
        return des1;
    }

    public void setDes1(int des1) {
        this.des1 = des1;
    }

    public int getDesc2() {
        return desc2;
    }

    public void setDesc2(int desc2) {
        this.desc2 = desc2;
    }

    public int getDesc3() {
        return desc3;
    }

    public void setDesc3(int desc3) {
        this.desc3 = desc3;
    }

    public String getCommitValue() {
        return commitValue;
    }

    public void setCommitValue(String commitValue) {
        this.commitValue = commitValue;
    }
}
