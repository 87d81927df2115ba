package com.solbevio.mode.json;

/**
 * Description: 未匹配到角色的体重数据（暂存）
 * <p>
 * A weighing read from the scale's history that matched no role, kept in cs_tmp_weight_data until
 * the user claims it: weight, time, impedance, the scale's raw weight string and property, and the
 * account it came in under.
 */
public class WeightTmpEntity {

    private int account_id;
    private float weight;
    private String weight_time;
    private float impedance;
    private String scaleweight;
    private byte scaleproperty;

    public WeightTmpEntity() {
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getWeight_time() {
        return weight_time;
    }

    public void setWeight_time(String weight_time) {
        this.weight_time = weight_time;
    }

    public float getImpedance() {
        return impedance;
    }

    public void setImpedance(float impedance) {
        this.impedance = impedance;
    }

    public String getScaleweight() {
        return scaleweight;
    }

    public void setScaleweight(String scaleweight) {
        this.scaleweight = scaleweight;
    }

    public byte getScaleproperty() {
        return scaleproperty;
    }

    public void setScaleproperty(byte scaleproperty) {
        this.scaleproperty = scaleproperty;
    }
}
