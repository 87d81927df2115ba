/*
 * The AI custom plan questionnaire of one role: body data (sex 1 male / 2 female, age, height in
 * cm, current and target weight in kg), the target date ("yyyy-MM-dd") and pace, the answers of
 * the diet-behaviour and psychology tests, diseases, motivations and food allergies (each split
 * into preset and custom answers), and the plan state (planStatus 0 generated, 1 running,
 * 2 complete). It is sent to the server as JSON and kept in the preferences as JSON, so the field
 * names are the JSON names.
 */
package com.solbevio.code.solution.bean;

import java.util.List;

/**
 * Every field is private and is reached through Gson or the accessors. pregnancyStatus,
 * startNewPlan, countryOrRegion and outputLanguage have setters but no getters. They only leave
 * this object through serialization or toString.
 */
public class QuestionnaireEntity {

    /**
     * id, accountId and roleId are primitives that default to 0 until set. A questionnaire not yet
     * saved by the server therefore carries id 0.
     */
    private long id;
    private long accountId;
    private long roleId;
    /**
     * Sex is an int code, not an enum. Any other number is stored without complaint.
     */
    private int sex;
    private int age;
    /**
     * Height is a whole number of centimetres, so fractional input must be rounded before
     * setHeight. The two weights are floats and keep decimals.
     */
    private int height;
    private float currentWeight;
    /**
     * Nothing checks targetWeight against currentWeight. Gain, loss and equal targets are all
     * accepted.
     */
    private float targetWeight;
    /**
     * targetDate and pace are stored as the strings the caller passes. No parsing or range check
     * happens here.
     */
    private String targetDate;
    private String pace;
    /**
     * These five profile values are opaque strings here. The class neither validates nor derives
     * them from the answers below.
     */
    private String bmiStatus;
    private String dailyActivityStatus;
    private String dietHabit;
    private String dietBehaviorType;
    private String psychProfile;
    /**
     * Defaults to false, so a questionnaire that never calls setPregnancyStatus is sent as not
     * pregnant.
     */
    private boolean pregnancyStatus;
    /**
     * The three preset/custom groups start null. With Gson's default settings, null fields are
     * left out of the JSON entirely rather than written as null.
     */
    private DiseasesDTO diseases;
    private MotivationsDTO motivations;
    private FoodAllergiesDTO foodAllergies;
    /**
     * Both answer objects start null until the caller sets them. Their question keys come from
     * their own field names.
     */
    private DietBehaviorAnswersDTO dietBehaviorAnswers;
    private PsychAnswersDTO psychAnswers;
    /**
     * Defaults to 0. Under the codes above, 0 reads as generated, so an object that was never
     * given a status looks like a generated plan.
     */
    private int planStatus;
    /**
     * startNewPlan is an int with a setter only. Its value is whatever the caller last set, 0 by
     * default.
     */
    private int startNewPlan;
    /**
     * createTime is a string as received or set. It is not generated here.
     */
    private String createTime;
    /**
     * countryOrRegion and outputLanguage have setters only. Like the other write-only fields, they
     * exist to be serialized.
     */
    private String countryOrRegion;
    private String outputLanguage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(float currentWeight) {
        this.currentWeight = currentWeight;
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getPace() {
        return pace;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public String getBmiStatus() {
        return bmiStatus;
    }

    public void setBmiStatus(String bmiStatus) {
        this.bmiStatus = bmiStatus;
    }

    public String getDailyActivityStatus() {
        return dailyActivityStatus;
    }

    public void setDailyActivityStatus(String dailyActivityStatus) {
        this.dailyActivityStatus = dailyActivityStatus;
    }

    public String getDietHabit() {
        return dietHabit;
    }

    public void setDietHabit(String dietHabit) {
        this.dietHabit = dietHabit;
    }

    public String getDietBehaviorType() {
        return dietBehaviorType;
    }

    public void setDietBehaviorType(String dietBehaviorType) {
        this.dietBehaviorType = dietBehaviorType;
    }

    public String getPsychProfile() {
        return psychProfile;
    }

    public void setPsychProfile(String psychProfile) {
        this.psychProfile = psychProfile;
    }

    /**
     * Setter without a matching getter, so code reads this value back only through the JSON or
     * toString.
     */
    public void setPregnancyStatus(boolean pregnancyStatus) {
        this.pregnancyStatus = pregnancyStatus;
    }

    public DiseasesDTO getDiseases() {
        return diseases;
    }

    public void setDiseases(DiseasesDTO diseases) {
        this.diseases = diseases;
    }

    public MotivationsDTO getMotivations() {
        return motivations;
    }

    public void setMotivations(MotivationsDTO motivations) {
        this.motivations = motivations;
    }

    public FoodAllergiesDTO getFoodAllergies() {
        return foodAllergies;
    }

    public void setFoodAllergies(FoodAllergiesDTO foodAllergies) {
        this.foodAllergies = foodAllergies;
    }

    public DietBehaviorAnswersDTO getDietBehaviorAnswers() {
        return dietBehaviorAnswers;
    }

    public void setDietBehaviorAnswers(DietBehaviorAnswersDTO dietBehaviorAnswers) {
        this.dietBehaviorAnswers = dietBehaviorAnswers;
    }

    public PsychAnswersDTO getPsychAnswers() {
        return psychAnswers;
    }

    public void setPsychAnswers(PsychAnswersDTO psychAnswers) {
        this.psychAnswers = psychAnswers;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public void setStartNewPlan(int startNewPlan) {
        this.startNewPlan = startNewPlan;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCountryOrRegion(String countryOrRegion) {
        this.countryOrRegion = countryOrRegion;
    }

    public void setOutputLanguage(String outputLanguage) {
        this.outputLanguage = outputLanguage;
    }

    @Override
    public String toString() {
        // Lists all 26 fields in declaration order for logging. The five nested objects do not
        // override toString, so they print as class name and hash, or "null" when unset.
        return
                "QuestionnaireEntity{id=" + id +
                ", accountId=" + accountId +
                ", roleId=" + roleId +
                ", sex=" + sex +
                ", age=" + age +
                ", height=" + height +
                ", currentWeight=" + currentWeight +
                ", targetWeight=" + targetWeight +
                ", targetDate=" + targetDate +
                ", pace=" + pace +
                ", bmiStatus=" + bmiStatus +
                ", dailyActivityStatus=" + dailyActivityStatus +
                ", dietHabit=" + dietHabit +
                ", dietBehaviorType=" + dietBehaviorType +
                ", psychProfile=" + psychProfile +
                ", pregnancyStatus=" + pregnancyStatus +
                ", diseases=" + diseases +
                ", motivations=" + motivations +
                ", foodAllergies=" + foodAllergies +
                ", dietBehaviorAnswers=" + dietBehaviorAnswers +
                ", psychAnswers=" + psychAnswers +
                ", planStatus=" + planStatus +
                ", startNewPlan=" + startNewPlan +
                ", createTime=" + createTime +
                ", countryOrRegion=" + countryOrRegion +
                ", outputLanguage=" + outputLanguage +
                '}';
    }

    /**
     * Diseases: the preset items picked and the ones the user added.
     */
    public static class DiseasesDTO {
        /**
         * Both lists are stored by reference and may be null. An empty list and a null list
         * serialize differently, so callers choose which to send.
         */
        private List<String> preset;
        private List<String> custom;

        public List<String> getPreset() {
            return preset;
        }

        public void setPreset(List<String> preset) {
            this.preset = preset;
        }

        public List<String> getCustom() {
            return custom;
        }

        public void setCustom(List<String> custom) {
            this.custom = custom;
        }
    }

    /**
     * Motivations: the preset items picked and the ones the user added.
     */
    public static class MotivationsDTO {
        /**
         * Same preset/custom shape as DiseasesDTO. The enclosing field name gives it its
         * motivations key in the JSON.
         */
        private List<String> preset;
        private List<String> custom;

        public List<String> getPreset() {
            return preset;
        }

        public void setPreset(List<String> preset) {
            this.preset = preset;
        }

        public List<String> getCustom() {
            return custom;
        }

        public void setCustom(List<String> custom) {
            this.custom = custom;
        }
    }

    /**
     * Food allergies: the preset items picked and the ones the user added.
     */
    public static class FoodAllergiesDTO {
        /**
         * Same shape again, under the foodAllergies key. Setters keep the list passed in, not a
         * copy.
         */
        private List<String> preset;
        private List<String> custom;

        public List<String> getPreset() {
            return preset;
        }

        public void setPreset(List<String> preset) {
            this.preset = preset;
        }

        public List<String> getCustom() {
            return custom;
        }

        public void setCustom(List<String> custom) {
            this.custom = custom;
        }
    }

    /**
     * Answers (option values) to the eight diet-behaviour questions.
     */
    public static class DietBehaviorAnswersDTO {
        /**
         * Each answer field is named q1 to q8, and Gson uses these names as the JSON keys.
         * Renaming a field changes the key the server receives.
         */
        private String q1;
        private String q2;
        private String q3;
        private String q4;
        private String q5;
        private String q6;
        private String q7;
        /**
         * An unanswered question stays null and is omitted from the default Gson output rather
         * than sent empty.
         */
        private String q8;

        public String getQ1() {
            return q1;
        }

        public void setQ1(String q1) {
            this.q1 = q1;
        }

        public String getQ2() {
            return q2;
        }

        public void setQ2(String q2) {
            this.q2 = q2;
        }

        public String getQ3() {
            return q3;
        }

        public void setQ3(String q3) {
            this.q3 = q3;
        }

        public String getQ4() {
            return q4;
        }

        public void setQ4(String q4) {
            this.q4 = q4;
        }

        public String getQ5() {
            return q5;
        }

        public void setQ5(String q5) {
            this.q5 = q5;
        }

        public String getQ6() {
            return q6;
        }

        public void setQ6(String q6) {
            this.q6 = q6;
        }

        public String getQ7() {
            return q7;
        }

        public void setQ7(String q7) {
            this.q7 = q7;
        }

        public String getQ8() {
            return q8;
        }

        public void setQ8(String q8) {
            this.q8 = q8;
        }
    }

    /**
     * Answers (option values) to the ten psychology questions.
     */
    public static class PsychAnswersDTO {
        /**
         * Ten answer fields, q1 to q10, serialize under those exact keys, in the same way as the
         * diet-behaviour answers.
         */
        private String q1;
        private String q2;
        private String q3;
        private String q4;
        private String q5;
        private String q6;
        private String q7;
        private String q8;
        private String q9;
        /**
         * q10 is the last key sent. A further question needs a new q11 field here before Gson will
         * carry it.
         */
        private String q10;

        public String getQ1() {
            return q1;
        }

        public void setQ1(String q1) {
            this.q1 = q1;
        }

        public String getQ2() {
            return q2;
        }

        public void setQ2(String q2) {
            this.q2 = q2;
        }

        public String getQ3() {
            return q3;
        }

        public void setQ3(String q3) {
            this.q3 = q3;
        }

        public String getQ4() {
            return q4;
        }

        public void setQ4(String q4) {
            this.q4 = q4;
        }

        public String getQ5() {
            return q5;
        }

        public void setQ5(String q5) {
            this.q5 = q5;
        }

        public String getQ6() {
            return q6;
        }

        public void setQ6(String q6) {
            this.q6 = q6;
        }

        public String getQ7() {
            return q7;
        }

        public void setQ7(String q7) {
            this.q7 = q7;
        }

        public String getQ8() {
            return q8;
        }

        public void setQ8(String q8) {
            this.q8 = q8;
        }

        public String getQ9() {
            return q9;
        }

        public void setQ9(String q9) {
            this.q9 = q9;
        }

        public String getQ10() {
            return q10;
        }

        /**
         * Stores the answer string as given. Nothing checks it against the question's allowed
         * options.
         */
        public void setQ10(String q10) {
            this.q10 = q10;
        }
    }
}
