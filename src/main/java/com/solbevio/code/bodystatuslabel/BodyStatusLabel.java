/*
 * Gathers the tags attached to one weight record: a status entity, four lists of tag values, a
 * free-text note, and the weight data itself. Each list starts null and is created as a LinkedList
 * on the first add. Add skips null arguments and values already present according to equals, so a
 * list filled only through add holds each value at most once. Clear and remove keep the list
 * object, so after a clear the getter returns an empty list instead of null. isStatusEmpty reports
 * whether no list tag and no note are present.
 */
package com.solbevio.code.bodystatuslabel;

import android.text.TextUtils;

import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.WeightStatusEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * 体重状态标志
 */

public class BodyStatusLabel {

    private WeightStatusEntity weightStatusEntity;  /*时间状态*/

    /**
     * Null until addFeeling or setFeelings is called; the other three lists follow the same lazy
     * pattern.
     */
    private List<Feeling> feelings;                 /*智能感受*/

    private List<ExerciseIntensity> exerciseIntensites; /*运动状态*/

    private List<DefecationStatus> defecationStatus;    /*排便状态*/

    private List<SpecialCase> specialCases;             /*特殊情况*/

    /**
     * Counts toward isStatusEmpty: a non-empty note alone makes the status non-empty.
     */
    private String labelMsg;                        /*标签，用于存储备注*/

    private WeightEntity weightEntity;                 /*体重数据*/

    public WeightStatusEntity getWeightStatusEntity() {
        return weightStatusEntity;
    }

    public void setWeightStatusEntity(WeightStatusEntity weightStatusEntity) {
        this.weightStatusEntity = weightStatusEntity;
    }

    public List<Feeling> getFeelings() {
        return feelings;
    }

    public void setFeelings(List<Feeling> feelings) {
        this.feelings = feelings;
    }

    public List<ExerciseIntensity> getExerciseIntensites() {
        return exerciseIntensites;
    }

    public void setExerciseIntensites(List<ExerciseIntensity> exerciseIntensites) {
        this.exerciseIntensites = exerciseIntensites;
    }

    public List<DefecationStatus> getDefecationStatus() {
        return defecationStatus;
    }

    public void setDefecationStatus(List<DefecationStatus> defecationStatus) {
        this.defecationStatus = defecationStatus;
    }

    public List<SpecialCase> getSpecialCases() {
        return specialCases;
    }

    public void setSpecialCases(List<SpecialCase> specialCases) {
        this.specialCases = specialCases;
    }

    public String getLabelMsg() {
        return labelMsg;
    }

    public void setLabelMsg(String labelMsg) {
        this.labelMsg = labelMsg;
    }

    /**
     * The duplicate check uses contains, so it depends on Feeling's equals and walks the whole
     * list. Adding an equal value a second time still leaves a single entry.
     */
    public void addFeeling(Feeling feeling) {
        if (feeling != null) {
            if (feelings == null) {
                feelings = new LinkedList<Feeling>();
            }

            if (!feelings.contains(feeling)) {
                feelings.add(feeling);
            }
        }

    }

    /**
     * Empties the list without nulling the field, so getFeelings afterwards returns an empty list
     * rather than null.
     */
    public void clearFeelings() {
        if (feelings != null) {
            feelings.clear();
        }
    }

    /**
     * Does nothing when the argument is null or no list exists yet. List.remove drops only the
     * first element equal to the argument.
     */
    public void removeFeeling(Feeling feeling) {
        if (feeling != null && feelings != null && !feelings.isEmpty()) {
            feelings.remove(feeling);
        }
    }

    /**
     * Same lazy creation and duplicate skip as addFeeling, applied to exercise intensities.
     */
    public void addExerciseIntensity(ExerciseIntensity exer) {
        if (exer != null) {
            if (exerciseIntensites == null) {
                exerciseIntensites = new LinkedList<>();
            }

            if (!exerciseIntensites.contains(exer)) {
                exerciseIntensites.add(exer);
            }
        }
    }

    public void clearExerciseIntensites() {
        if (exerciseIntensites != null) {
            exerciseIntensites.clear();
        }
    }

    public void removeExerciseIntensity(ExerciseIntensity exer) {
        if (exer != null && exerciseIntensites != null && !exerciseIntensites.isEmpty()) {
            exerciseIntensites.remove(exer);
        }
    }

    /**
     * Same pattern for defecation status: the list is created on first use and null or equal
     * values are skipped.
     */
    public void addDefecationStatus(DefecationStatus defecation) {
        if (defecation != null) {
            if (defecationStatus == null) {
                defecationStatus = new LinkedList<>();
            }

            if (!defecationStatus.contains(defecation)) {
                defecationStatus.add(defecation);
            }
        }
    }

    public void clearDefecationStatus() {
        if (defecationStatus != null) {
            defecationStatus.clear();
        }
    }

    public void removeDefecationStatus(DefecationStatus defecation) {
        if (defecation != null && defecationStatus != null && !defecationStatus.isEmpty()) {
            defecationStatus.remove(defecation);
        }
    }

    /**
     * Same pattern for special cases. Note that the matching clear method is named
     * clearSpecialCase, in the singular.
     */
    public void addSpecialCase(SpecialCase specialCase) {
        if (specialCase != null) {
            if (specialCases == null) {
                specialCases = new LinkedList<>();
            }

            if (!specialCases.contains(specialCase)) {
                specialCases.add(specialCase);
            }
        }
    }

    public void clearSpecialCase() {
        if (specialCases != null) {
            specialCases.clear();
        }
    }

    public void removeSpecialCase(SpecialCase specialCase) {
        if (specialCase != null && specialCases != null && !specialCases.isEmpty()) {
            specialCases.remove(specialCase);
        }
    }

    public WeightEntity getWeightEntity() {
        return weightEntity;
    }

    public void setWeightEntity(WeightEntity weightEntity) {
        this.weightEntity = weightEntity;
    }

    /**
     * Returns true only when all four lists are null or empty and labelMsg is null or empty
     * according to TextUtils. weightStatusEntity and weightEntity are not checked, so a label with
     * only those set still counts as empty. For example, adding one Feeling and then removing it
     * leaves an empty list, so this returns true.
     */
    public boolean isStatusEmpty() {
        if ((feelings == null || feelings.isEmpty()) && (exerciseIntensites == null || exerciseIntensites.isEmpty())
                && (defecationStatus == null || defecationStatus.isEmpty()) && (specialCases == null || specialCases.isEmpty())
                && TextUtils.isEmpty(labelMsg)) {
            return true;
        }

        return false;
    }
}
