package com.solbevio.btcontrol.bean;

/**
 * The summary of one weight record sent with the AI weight report request: the weight and bone
 * mass with their units, the rates of some indicators, and the level word of each indicator.
 * It is sent as JSON, so the field names are the keys the request carries.
 */
public class AiReportParamsBean {

    private String weightValue;
    private String weight;
    private Float obesityRate;
    private String obesity;
    private String bmi;
    private String bodyFat;
    private String muscle;
    private Float boneMuscleRate;
    private String boneMuscle;
    private Float proteinRate;
    private String protein;
    private String boneValue;
    private String boneMass;
    private String water;
    private String bmr;
    private String visceralFat;

    public void setWeightValue(String weightValue) {
        this.weightValue = weightValue;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setObesityRate(Float obesityRate) {
        this.obesityRate = obesityRate;
    }

    public void setObesity(String obesity) {
        this.obesity = obesity;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBodyFat(String bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public void setBoneMuscleRate(Float boneMuscleRate) {
        this.boneMuscleRate = boneMuscleRate;
    }

    public void setBoneMuscle(String boneMuscle) {
        this.boneMuscle = boneMuscle;
    }

    public void setProteinRate(Float proteinRate) {
        this.proteinRate = proteinRate;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public void setBoneValue(String boneValue) {
        this.boneValue = boneValue;
    }

    public void setBoneMass(String boneMass) {
        this.boneMass = boneMass;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = visceralFat;
    }
}
