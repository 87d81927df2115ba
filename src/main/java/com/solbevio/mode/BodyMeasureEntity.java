/*
 * Holds one body-composition measurement record as a mutable bean. It keeps two separate long ids,
 * an account and a role, the scale readings, age, sex and height, device and venue identifiers,
 * and free-text extras. Values come in through the all-fields constructor, or through the
 * no-argument constructor followed by setters, and leave through the matching getters. No method
 * computes, converts or checks anything, so every reading is stored exactly as given. Times and
 * the scale weight are kept as strings, beside a separate float weight, and nothing links the two.
 */
package com.solbevio.mode;

/**
 * Equality is not overridden, so two records carrying the same ids are still different objects to
 * collections, and deduplication has to compare fields such as id or _id explicitly.
 */
public class BodyMeasureEntity {
    /**
     * _id and id are independent longs, each with its own getter and setter pair. Nothing copies
     * one into the other, so setting one leaves the other at its previous value, which is 0 on a
     * fresh instance.
     */
    private long _id;
    private long id;
    private long accountId;
    private long roleId;
    /**
     * weight is a float reading, while scaleweight further down keeps a separate String form, and
     * writing one never updates the other.
     */
    private float weight;
    private float bmi;
    private float axunge;
    private float bone;
    private float muscle;
    private float water;
    private int metabolism;
    /**
     * body_age is reached through two accessor pairs, getBody_Age/setBody_Age and
     * getBody_age/setBody_age. Both pairs read and write this one field, so a value set through
     * either spelling is visible through the other.
     */
    private int body_age;
    private int viscera;// 内脏脂肪  level
    /**
     * weightTime and uploadTime are raw strings with no parsing or format check. Any ordering by
     * time therefore depends on whatever format the producer wrote.
     */
    private String weightTime;
    private String phone;
    private String uploadTime;
    private String scaleweight;
    private int scaleproperty;
    private String productid;
    private int r1;
    private int score;
    private float bw;// 身体水分
    private int age;
    /**
     * sex and height are plain ints with no range check, so any value is stored as is, including
     * the 0 left by the no-argument constructor.
     */
    private int sex;
    private int height;
    private String rn8;
    private String mid;
    private String venueId;
    private String deviceCode;
    private float proteinRate;
    private float skeletalMuscle;// 骨骼肌
    private int heartRate;
    private float wl;
    private float hl;
    private float whr;

    private float wc;
    private float mc;
    private float fc;

    private int bt;
    private String other; //其它指标
    private String source; //数据来源
    
    /**
     * Leaves every numeric field at 0 (0.0 for floats) and every String at null. A record filled
     * only partly through setters therefore reads back zeros and nulls for the rest rather than
     * failing.
     */
    public BodyMeasureEntity(){

    }

    /**
     * Takes all 41 fields positionally in declaration order. Many neighbouring parameters share a
     * type, such as the six floats from weight to water and the six from wl to fc. Swapping two of
     * them still compiles and silently stores readings in the wrong fields.
     */
    public BodyMeasureEntity(long _id, long id, long accountId, long roleId, float weight, float bmi,
                             float axunge, float bone, float muscle, float water,
                             int metabolism, int body_age, int viscera, String weightTime,
                             String phone, String uploadTime, String scaleweight, int scaleproperty,
                             String productid, int r1, int score,
                             float bw, int age, int sex, int height, String rn8, String mid, String venueId,
                             String deviceCode, float proteinRate, float skeletalMuscle, int heartRate,
                             float wl, float hl, float whr, float wc, float mc, float fc,int bt, String other,String source) {
        // Each assignment mirrors the parameter list one to one, with no validation. String
        // arguments keep the caller's references; since String is immutable, the record cannot be
        // changed through them.
        this._id = _id;
        this.id = id;
        this.accountId = accountId;
        this.roleId = roleId;
        this.weight = weight;
        this.bmi = bmi;
        this.axunge = axunge;
        this.bone = bone;
        this.muscle = muscle;
        this.water = water;
        this.metabolism = metabolism;
        this.body_age = body_age;
        this.viscera = viscera;
        this.weightTime = weightTime;
        this.phone = phone;
        this.uploadTime = uploadTime;
        this.scaleweight = scaleweight;
        this.scaleproperty = scaleproperty;
        this.productid = productid;
        this.r1 = r1;
        this.score = score;
        this.bw = bw;
        this.age = age;
        this.sex = sex;
        this.height = height;
        this.rn8 = rn8;
        this.mid = mid;
        this.venueId = venueId;
        this.deviceCode = deviceCode;
        this.proteinRate = proteinRate;
        this.skeletalMuscle = skeletalMuscle;
        this.heartRate = heartRate;
        this.wl = wl;
        this.hl = hl;
        this.whr = whr;
        this.wc = wc;
        this.mc = mc;
        this.fc = fc;
        this.bt = bt;
        this.other = other;
        this.source = source;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long get_id() {
        return _id;
    }

    /**
     * Setters store without checks, so a zero or negative id is accepted like any other value and
     * overwrites the previous one.
     */
    public void set_id(long _id) {
        this._id = _id;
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

    public int getMetabolism() {
        return metabolism;
    }

    public void setMetabolism(int metabolism) {
        this.metabolism = metabolism;
    }

    /**
     * This pair duplicates getBody_age/setBody_age further down on the same field. Removing either
     * pair breaks any caller that uses that exact spelling.
     */
    public int getBody_Age() {
        return body_age;
    }

    public void setBody_Age(int body_age) {
        this.body_age = body_age;
    }

    public int getBody_age() {
        return body_age;
    }

    public void setBody_age(int body_age) {
        this.body_age = body_age;
    }

    public int getViscera() {
        return viscera;
    }

    public void setViscera(int viscera) {
        this.viscera = viscera;
    }

    public String getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(String weightTime) {
        this.weightTime = weightTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getScaleweight() {
        return scaleweight;
    }

    /**
     * Takes a String and leaves the float weight untouched, so a record can carry two different
     * weights if callers set only one of them.
     */
    public void setScaleweight(String scaleweight) {
        this.scaleweight = scaleweight;
    }

    public int getScaleproperty() {
        return scaleproperty;
    }

    public void setScaleproperty(int scaleproperty) {
        this.scaleproperty = scaleproperty;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public int getR1() {
        return r1;
    }

    public void setR1(int r1) {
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getRn8() {
        return rn8;
    }

    public void setRn8(String rn8) {
        this.rn8 = rn8;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public float getProteinRate() {
        return proteinRate;
    }

    public void setProteinRate(float proteinRate) {
        this.proteinRate = proteinRate;
    }

    public float getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public void setSkeletalMuscle(float skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public float getWl() {
        return wl;
    }

    public void setWl(float wl) {
        this.wl = wl;
    }

    public float getHl() {
        return hl;
    }

    public void setHl(float hl) {
        this.hl = hl;
    }

    public float getWhr() {
        return whr;
    }

    public void setWhr(float whr) {
        this.whr = whr;
    }

    public float getWc() {
        return wc;
    }

    public void setWc(float wc) {
        this.wc = wc;
    }

    public float getMc() {
        return mc;
    }

    public void setMc(float mc) {
        this.mc = mc;
    }

    public float getFc() {
        return fc;
    }

    public void setFc(float fc) {
        this.fc = fc;
    }

    public int getBt() {
        return bt;
    }

    public void setBt(int bt) {
        this.bt = bt;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getSource() {
        return source;
    }

    /**
     * Like the other String fields, source and other stay null when the no-argument constructor
     * was used and their setter is never called.
     */
    public void setSource(String source) {
        this.source = source;
    }
}
