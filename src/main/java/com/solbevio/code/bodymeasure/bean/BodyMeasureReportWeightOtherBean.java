/*
 * Carries twenty float values, laid out as four groups of five fields, through plain getters and
 * setters. Nothing is computed, converted or checked: each value is stored and returned exactly as
 * given. Within every group the field names share the same five prefixes in the same order, so a
 * value's position in one group matches its position in the others.
 */
package com.solbevio.code.bodymeasure.bean;

public class BodyMeasureReportWeightOtherBean {

    /**
     * First group, names ending in fp. Primitive floats default to 0, so a value that was never
     * set reads back as 0 and cannot be told apart from a real zero.
     */
    private float rafp;
    private float lafp;
    private float rlfp;
    private float llfp;
    private float tfp;

    /**
     * Second group, names ending in ffm, in the same prefix order as the first group.
     */
    private float raffm;
    private float laffm;
    private float rlffm;
    private float llffm;
    private float tffm;

    /**
     * Third group, names ending in fm, same prefix order.
     */
    private float rafm;
    private float lafm;
    private float rlfm;
    private float llfm;
    private float tfm;

    /**
     * Fourth group, names ending in m, same prefix order. The setters below accept any float,
     * including negative values or NaN.
     */
    private float ram;
    private float lam;
    private float rlm;
    private float llm;
    private float tm;

    public float getRafp() {
        return rafp;
    }

    public void setRafp(float rafp) {
        this.rafp = rafp;
    }

    public float getLafp() {
        return lafp;
    }

    public void setLafp(float lafp) {
        this.lafp = lafp;
    }

    public float getRlfp() {
        return rlfp;
    }

    public void setRlfp(float rlfp) {
        this.rlfp = rlfp;
    }

    public float getLlfp() {
        return llfp;
    }

    public void setLlfp(float llfp) {
        this.llfp = llfp;
    }

    public float getTfp() {
        return tfp;
    }

    public void setTfp(float tfp) {
        this.tfp = tfp;
    }

    public float getRaffm() {
        return raffm;
    }

    public void setRaffm(float raffm) {
        this.raffm = raffm;
    }

    public float getLaffm() {
        return laffm;
    }

    public void setLaffm(float laffm) {
        this.laffm = laffm;
    }

    public float getRlffm() {
        return rlffm;
    }

    public void setRlffm(float rlffm) {
        this.rlffm = rlffm;
    }

    public float getLlffm() {
        return llffm;
    }

    public void setLlffm(float llffm) {
        this.llffm = llffm;
    }

    public float getTffm() {
        return tffm;
    }

    public void setTffm(float tffm) {
        this.tffm = tffm;
    }

    public float getRafm() {
        return rafm;
    }

    public void setRafm(float rafm) {
        this.rafm = rafm;
    }

    public float getLafm() {
        return lafm;
    }

    public void setLafm(float lafm) {
        this.lafm = lafm;
    }

    public float getRlfm() {
        return rlfm;
    }

    public void setRlfm(float rlfm) {
        this.rlfm = rlfm;
    }

    public float getLlfm() {
        return llfm;
    }

    public void setLlfm(float llfm) {
        this.llfm = llfm;
    }

    public float getTfm() {
        return tfm;
    }

    public void setTfm(float tfm) {
        this.tfm = tfm;
    }

    public float getRam() {
        return ram;
    }

    public void setRam(float ram) {
        this.ram = ram;
    }

    public float getLam() {
        return lam;
    }

    public void setLam(float lam) {
        this.lam = lam;
    }

    public float getRlm() {
        return rlm;
    }

    public void setRlm(float rlm) {
        this.rlm = rlm;
    }

    public float getLlm() {
        return llm;
    }

    public void setLlm(float llm) {
        this.llm = llm;
    }

    public float getTm() {
        return tm;
    }

    public void setTm(float tm) {
        this.tm = tm;
    }
}
