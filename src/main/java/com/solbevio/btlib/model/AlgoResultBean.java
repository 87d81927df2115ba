/*
 * Body-composition results of one measurement, as CSAlgoUtils.doCsAlgoForRn8 fills them from the
 * algorithm (code.algorithm.CsAlgoBuilder): masses in kg, shares in % of body weight.
 */
package com.solbevio.btlib.model;

public class AlgoResultBean {

    // body fat % of weight
    private float bfp;
    // soft lean mass kg
    private float slm;
    // body water % of weight
    private float bwp;
    // bone mineral content kg
    private float bmc;
    // visceral fat level
    private float vfl;
    // protein % of weight
    private float pp;
    // skeletal muscle mass kg
    private float smm;
    // standard weight kg
    private float swt;
    // muscle control kg
    private float mc;
    // weight control kg
    private float wc;
    // fat control kg
    private float fc;
    // waist-to-hip ratio
    private float whr;
    // waist cm
    private float wl;
    // hip cm
    private float hl;
    // basal metabolic rate kcal
    private float bmr;
    // body type
    private float bt;
    // metabolic age
    private float ma;
    // body-composition score
    private float sbc;
    // soft lean mass % of weight
    private float slp;
    // body fat mass kg
    private float bfm;
    // fat-free mass kg
    private float ffm;
    // body water kg
    private float bwm;
    // protein kg
    private float pm;
    // skeletal muscle index kg/m2
    private float smi;
    // trunk fat %
    private float bhBodyFatRateTrunk;
    // left leg fat %
    private float bhBodyFatRateLeftLeg;
    // right leg fat %
    private float bhBodyFatRateRightLeg;
    // left arm fat %
    private float bhBodyFatRateLeftArm;
    // right arm fat %
    private float bhBodyFatRateRightArm;
    // trunk muscle kg
    private float bhMuscleKgTrunk;
    // left leg muscle kg
    private float bhMuscleKgLeftLeg;
    // right leg muscle kg
    private float bhMuscleKgRightLeg;
    // left arm muscle kg
    private float bhMuscleKgLeftArm;
    // right arm muscle kg
    private float bhMuscleKgRightArm;
    // subcutaneous fat kg
    private float sfm;
    // subcutaneous fat % of weight
    private float sfp;
    // intracellular water kg
    private float icw;
    // extracellular water kg
    private float ecw;
    // body cell mass kg
    private float body_cell_mass;

    public void setBfp(float bfp) {
        this.bfp = bfp;
    }

    public void setSlm(float slm) {
        this.slm = slm;
    }

    public void setBwp(float bwp) {
        this.bwp = bwp;
    }

    public void setBmc(float bmc) {
        this.bmc = bmc;
    }

    public void setVfl(float vfl) {
        this.vfl = vfl;
    }

    public void setPp(float pp) {
        this.pp = pp;
    }

    public void setSmm(float smm) {
        this.smm = smm;
    }

    public void setSwt(float swt) {
        this.swt = swt;
    }

    public void setMc(float mc) {
        this.mc = mc;
    }

    public void setWc(float wc) {
        this.wc = wc;
    }

    public void setFc(float fc) {
        this.fc = fc;
    }

    public void setWhr(float whr) {
        this.whr = whr;
    }

    public void setWl(float wl) {
        this.wl = wl;
    }

    public void setHl(float hl) {
        this.hl = hl;
    }

    public void setBmr(float bmr) {
        this.bmr = bmr;
    }

    public void setBt(float bt) {
        this.bt = bt;
    }

    public void setMa(float ma) {
        this.ma = ma;
    }

    public void setSbc(float sbc) {
        this.sbc = sbc;
    }

    public void setSlp(float slp) {
        this.slp = slp;
    }

    public void setBfm(float bfm) {
        this.bfm = bfm;
    }

    public void setFfm(float ffm) {
        this.ffm = ffm;
    }

    public void setBwm(float bwm) {
        this.bwm = bwm;
    }

    public void setPm(float pm) {
        this.pm = pm;
    }

    public void setSmi(float smi) {
        this.smi = smi;
    }

    public void setBhBodyFatRateTrunk(float bhBodyFatRateTrunk) {
        this.bhBodyFatRateTrunk = bhBodyFatRateTrunk;
    }

    public void setBhBodyFatRateLeftLeg(float bhBodyFatRateLeftLeg) {
        this.bhBodyFatRateLeftLeg = bhBodyFatRateLeftLeg;
    }

    public void setBhBodyFatRateRightLeg(float bhBodyFatRateRightLeg) {
        this.bhBodyFatRateRightLeg = bhBodyFatRateRightLeg;
    }

    public void setBhBodyFatRateLeftArm(float bhBodyFatRateLeftArm) {
        this.bhBodyFatRateLeftArm = bhBodyFatRateLeftArm;
    }

    public void setBhBodyFatRateRightArm(float bhBodyFatRateRightArm) {
        this.bhBodyFatRateRightArm = bhBodyFatRateRightArm;
    }

    public void setBhMuscleKgTrunk(float bhMuscleKgTrunk) {
        this.bhMuscleKgTrunk = bhMuscleKgTrunk;
    }

    public void setBhMuscleKgLeftLeg(float bhMuscleKgLeftLeg) {
        this.bhMuscleKgLeftLeg = bhMuscleKgLeftLeg;
    }

    public void setBhMuscleKgRightLeg(float bhMuscleKgRightLeg) {
        this.bhMuscleKgRightLeg = bhMuscleKgRightLeg;
    }

    public void setBhMuscleKgLeftArm(float bhMuscleKgLeftArm) {
        this.bhMuscleKgLeftArm = bhMuscleKgLeftArm;
    }

    public void setBhMuscleKgRightArm(float bhMuscleKgRightArm) {
        this.bhMuscleKgRightArm = bhMuscleKgRightArm;
    }

    public void setSfm(float sfm) {
        this.sfm = sfm;
    }

    public void setSfp(float sfp) {
        this.sfp = sfp;
    }

    public void setIcw(float icw) {
        this.icw = icw;
    }

    public void setEcw(float ecw) {
        this.ecw = ecw;
    }

    public void setBody_cell_mass(float body_cell_mass) {
        this.body_cell_mass = body_cell_mass;
    }
}
