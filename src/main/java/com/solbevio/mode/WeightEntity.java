package com.solbevio.mode;

import com.solbevio.code.MyAplication;
import com.solbevio.code.engine.DataEngine;

import java.io.Serializable;

/**
 * Description: 体重（体脂）测量数据
 * <p>
 * One weighing of a role. Field names are the server's JSON names (uploaded as mdata[], downloaded
 * as WeightEntity[]) and the columns of cs_role_data, in the same order: id, weight, weight_time,
 * bmi, axunge, bone, muscle, water, metabolism, body_age, viscera, account_id, role_id, sync_time,
 * isdelete, scaleweight, scaleproperty, productid, height, sex, age, r1, score, bw, rn8.
 * isOKOKV15 is kept for visitor records only (preferences), not in the table.
 */
public class WeightEntity implements Serializable, Comparable<WeightEntity> {

    private static final long serialVersionUID = 1L;

    private long id;
    private float weight;
    private String weight_time;
    private float bmi;
    /**
     * 脂肪率 %
     */
    private float axunge;
    private float bone;
    /**
     * 肌肉率 %（数据库 muscle 列）
     */
    private float muscle;
    private float water;
    private float metabolism;
    private float body_age;
    private float viscera;
    private int account_id;
    private int role_id;
    private String sync_time;
    private int isdelete;
    /**
     * 秤的原始重量字符串（数据库 scaleweight 列）
     */
    private String scaleweight;
    /**
     * 秤的单位/精度属性（数据库 scaleproperty 列）
     */
    private byte scaleproperty;
    private int productid;
    private int height;
    private int sex;
    private int age;
    /**
     * 阻抗 Ω；大于 0 时表示该记录带有阻抗数据
     */
    private float r1;
    private int score;
    private float bw;
    private String rn8;
    private int isOKOKV15;
    /**
     * 服务器标记："t" 表示该记录已失效
     */
    private String invalid;

    public WeightEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getAxunge() {
        return axunge;
    }

    public void setAxunge(float axunge) {
        this.axunge = axunge;
    }

    public float getBone() {
        return bone;
    }

    public void setBone(float bone) {
        this.bone = bone;
    }

    public float getMuscle() {
        return muscle;
    }

    public void setMuscle(float muscle) {
        this.muscle = muscle;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public float getMetabolism() {
        return metabolism;
    }

    public void setMetabolism(float metabolism) {
        this.metabolism = metabolism;
    }

    public float getBody_age() {
        return body_age;
    }

    public void setBody_age(float body_age) {
        this.body_age = body_age;
    }

    public float getViscera() {
        return viscera;
    }

    public void setViscera(float viscera) {
        this.viscera = viscera;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getSync_time() {
        return sync_time;
    }

    public void setSync_time(String sync_time) {
        this.sync_time = sync_time;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public String getScaleWeight() {
        return scaleweight;
    }

    /**
     * Same value as {@link #getScaleWeight()}; both spellings are called.
     */
    public String getScaleweight() {
        return scaleweight;
    }

    public void setScaleWeight(String scaleWeight) {
        this.scaleweight = scaleWeight;
    }

    public byte getScaleProperty() {
        return scaleproperty;
    }

    /**
     * Same value as {@link #getScaleProperty()}; both spellings are called.
     */
    public byte getScaleproperty() {
        return scaleproperty;
    }

    public void setScaleProperty(byte scaleProperty) {
        this.scaleproperty = scaleProperty;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getR1() {
        return r1;
    }

    public void setR1(float r1) {
        this.r1 = r1;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public float getBw() {
        return bw;
    }

    public void setBw(float bw) {
        this.bw = bw;
    }

    public String getRn8() {
        return rn8;
    }

    public void setRn8(String rn8) {
        this.rn8 = rn8;
    }

    public int getIsOKOKV15() {
        return isOKOKV15;
    }

    public void setIsOKOKV15(int isOKOKV15) {
        this.isOKOKV15 = isOKOKV15;
    }

    public String getInvalid() {
        return invalid;
    }

    /**
     * Natural order: by weighing time, earliest first (the time text is "yyyy-MM-dd[ HH:mm:ss]",
     * so text order is time order); a record without a time comes first.
     */
    @Override
    public int compareTo(WeightEntity other) {
        String t1 = weight_time;
        String t2 = other == null ? null : other.weight_time;
        if (t1 == null) {
            return t2 == null ? 0 : -1;
        }
        if (t2 == null) {
            return 1;
        }
        return t1.compareTo(t2);
    }

    /**
     * 数据库中保存的肌肉率 %（muscle 列原值）
     */
    public float getDbMuscle() {
        return muscle;
    }

    /**
     * 骨骼肌率 %：由阻抗按生物电阻抗骨骼肌公式（Janssen 等, 2000）估算骨骼肌量，再除以体重。
     * SM(kg) = 0.401 * 身高(cm)^2 / 阻抗(Ω) + 3.825 * 性别(男 1, 女 0) - 0.071 * 年龄 + 5.102
     * <p>
     * Needs r1 &gt; 0, height &gt; 0 and weight &gt; 0; otherwise there is no reading and 0 is returned.
     * Callers only chart or print it when r1 &gt; 0.
     */
    public float getSkeletalMuscleate() {
        if (r1 <= 0 || height <= 0 || weight <= 0) {
            return 0;
        }
        float male = sex == 1 ? 1f : 0f;
        float skeletalMuscle = 0.401f * height * height / r1 + 3.825f * male - 0.071f * age + 5.102f;
        if (skeletalMuscle <= 0) {
            return 0;
        }
        return skeletalMuscle / weight * 100f;
    }

    /**
     * 肌肉量 kg = 体重 * 肌肉率 / 100
     */
    public static float getMuscleWeight(float weight, float muscle) {
        return weight * muscle / 100f;
    }

    /**
     * 取某一指标的数值。type 为趋势页的指标名：weight, fat, muscle, metabolism, bmi, viscera, water,
     * bone, protein；未知指标返回 0。
     * <p>
     * "muscle" gives the muscle mass in kg, as the muscle trend charts it. "protein" follows the
     * protein trend: the stored bw when age is negative, otherwise the protein computed for the
     * current role, and 0 when the record has no fat reading.
     */
    public static float getTypeValue(String type, WeightEntity entity) {
        if (entity == null || type == null) {
            return 0;
        }
        switch (type) {
            case "weight":
                return entity.getWeight();
            case "fat":
                return entity.getAxunge();
            case "muscle":
                return getMuscleWeight(entity.getWeight(), entity.getMuscle());
            case "metabolism":
                return entity.getMetabolism();
            case "bmi":
                return entity.getBmi();
            case "viscera":
                return entity.getViscera();
            case "water":
                return entity.getWater();
            case "bone":
                return entity.getBone();
            case "protein":
                if (entity.getAxunge() <= 0) {
                    return 0;
                }
                if (entity.getAge() < 0) {
                    return entity.getBw();
                }
                RoleInfo role = DataEngine.getInstance(MyAplication.getContexts()).getCurRole();
                return DataEngine.getProtein(entity, role);
            default:
                return 0;
        }
    }
}
