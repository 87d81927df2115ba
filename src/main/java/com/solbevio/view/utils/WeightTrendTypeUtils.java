/*
 * Turns stored body-measurement records into lists of Unit chart points for trend screens. Each
 * point gets a numeric Y value, an extX label taken from the record's weight time, and an extY
 * display string. Two dispatchers pick a builder for each metric, one by string key and one by
 * IndexType. A third string dispatcher builds the "details" variants, whose extX goes through
 * TimeUtil.formatTime6. Mass values are passed with each record's scale weight and scale property
 * to StandardUtil.getWeightExchangeValue for display, while rates and scores are shown as plain or
 * one-decimal text. Unknown keys yield null, and getHaveDates parses extX labels back into Date
 * objects.
 */
package com.solbevio.view.utils;

import android.content.Context;

import com.solbevio.code.MyAplication;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeightTrendTypeUtils {

    /**
     * Keeps, in input order, only the records whose value for moudleType (as read by
     * WeightEntity.getTypeValue) is nonzero. A null input gives an empty list rather than null.
     */
    public static List<WeightEntity> getWeightFormType(String moudleType,List<WeightEntity> weightEntityLists){
        List<WeightEntity> list = new ArrayList<>();
        if (weightEntityLists!=null){
            for (WeightEntity weightEntity:weightEntityLists){
                if (WeightEntity.getTypeValue(moudleType, weightEntity) != 0){
                    list.add(weightEntity);
                }
            }
        }
        return list;
    }
    /**
     * String-keyed dispatch over nine keys. Any other key, including null, returns null, so
     * callers must check the result. The list must be non-null, because the builders iterate it
     * without a null check.
     */
    public static List<Unit> getTrendEnityByWeightEntity(Context context,String moudleType, List<WeightEntity> list) {
        if ("weight".equals(moudleType)){
            return getWeightTypeEntity(context,list);//体重
        }else if ("fat".equals(moudleType)){
            return getFatTypeEntity(list);//脂肪率
        }else if ("muscle".equals(moudleType)) {
            return getMuscleTypeEntity(list);//肌肉量
        }else if ("metabolism".equals(moudleType)){
            return getMetabolismTypeEntity(list);//基础代谢
        }else if ("bmi".equals(moudleType)){
            return getBmiTypeEntity(list);//BMI
        }else if ("viscera".equals(moudleType)){
            return getVisceralTypeEntity(list);//内脏脂肪//
        }else if ("water".equals(moudleType)){
            return getWaterTypeEntity(list);//水分
        }else if ("bone".equals(moudleType)){
            return getBoneTypeEntity(context, list);//骨量
        }else if ("protein".equals(moudleType)){
            return getProteinTypeEntity(context, list);//蛋白质
        }
        return null;
    }

    /**
     * IndexType dispatch. A null type falls back to WEIGHT. role is used only by the obesity,
     * physical-age and lean-body-mass builders; the others ignore it. Any type not listed returns
     * null.
     */
    public static List<Unit> getTrendEnityByWeightEntity(Context context, IndexType moudleType, List<WeightEntity> list, RoleInfo role) {
        if (moudleType == null){
            moudleType = IndexType.WEIGHT;
        }
        if (moudleType == IndexType.WEIGHT){
            return getWeightTypeEntity(context,list);//体重
        }else if (moudleType == IndexType.BODY_FAT_PERCENTAGE){
            return getFatTypeEntity(list);//脂肪率
        }else if (moudleType == IndexType.MUSCLE_WEIGHT) {
            return getMuscleTypeEntity(list);//肌肉量
        }else if (moudleType == IndexType.BASAL_METABOLISM){
            return getMetabolismTypeEntity(list);//基础代谢
        }else if (moudleType == IndexType.BMI){
            return getBmiTypeEntity(list);//BMI
        }else if (moudleType == IndexType.VISCERAL_FAT){
            return getVisceralTypeEntity(list);//内脏脂肪//
        }else if (moudleType == IndexType.MOISTURE){
            return getWaterTypeEntity(list);//水分
        }else if (moudleType == IndexType.BONE_MASS){
            return getBoneTypeEntity(context, list);//骨量
        }else if (moudleType == IndexType.PROTEIN){
            return getProteinTypeEntity(context, list);//蛋白质
        }else if (moudleType == IndexType.BODY_FAT_WEIGHT){
            return getFatWeightTypeEntity(list);//脂肪重量
        }else if (moudleType == IndexType.SKELETAL_MUSCLE_RATE){
            return getSkeletalMuscleTypeEntity(list);//骨骼肌率
        }else if (moudleType == IndexType.SKELETAL_MUSCLE_WEIGHT){
            return getSkeletalMuscleWeightTypeEntity(list);//骨骼肌重量
        }else if (moudleType == IndexType.MUSCLE_RATE){
            return getMuscleRateTypeEntity(list);//肌肉率
        }else if (moudleType == IndexType.WATER_CONTENT){
            return getWaterWeightTypeEntity(context,list);//水含量
        }else if (moudleType == IndexType.OBESITY){
            return getObesityTypeEntity(list,role);//肥胖度
        }else if (moudleType == IndexType.PHYSICAL_AGE){
            return getBodyAgeTypeEntity(list,role);//人体年龄
        }else if (moudleType == IndexType.LEAN_BODY_MASS){
            return getThinTypeEntity(context,list,role);//去脂体重
        }
        return null;
    }

    /**
     * Plots every record with no filtering: Y is the raw bone value, and extY is that value
     * converted through the record's scale settings.
     */
    private static List<Unit> getBoneTypeEntity(Context context, List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            unit = new Unit();
            unit.setY(weightEntity.getBone());
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(StandardUtil.getWeightExchangeValue(context, weightEntity.getBone(), weightEntity.getScaleweight(), weightEntity.getScaleproperty()) + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * The role comes from DataEngine's current role, not from a parameter. Each record's protein
     * value is computed, and a point is kept only when both that value and the fat rate are above
     * zero. extY is formatted to two decimals.
     */
    private static List<Unit> getProteinTypeEntity(Context context, List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<>();
        Unit unit = null;
        float value;
        DataEngine de = DataEngine.getInstance(context);
        RoleInfo role = de.getCurRole();
        for (WeightEntity weightEntity : weightEntityLists) {
            // A negative age takes the stored getBw() value instead of recomputing protein with
            // the role. Example: age -1 and bw 18.5 give value 18.5.
            if (weightEntity.getAge()<0){
                value = weightEntity.getBw();
            }else{
                value = DataEngine.getProtein(weightEntity, role);
            }
            // Records with fat rate 0 are dropped even when a protein value exists.
            if (value>0 && weightEntity.getAxunge()>0){
                unit = new Unit();
                unit.setY(value);
                unit.setExtX(weightEntity.getWeight_time());
                unit.setExtY(DecimalFormatUtils.getTwo(value));
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots every record's raw visceral value. extY uses float-to-string concatenation, so 9f is
     * shown as "9.0".
     */
    private static List<Unit> getVisceralTypeEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            unit = new Unit();
            unit.setY(weightEntity.getViscera());
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(weightEntity.getViscera() + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots every record's raw water value, formatted the same way as the visceral builder.
     */
    public static List<Unit> getWaterTypeEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            unit = new Unit();
            unit.setY(weightEntity.getWater());
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(weightEntity.getWater() + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }
    public static List<Unit> getWaterWeightTypeEntity(Context context, List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            unit = new Unit();
            // Derives water mass from the water percentage. Example: water 55 and weight 70 give
            // 55 * 70 / 100 = 38.5.
            float v = weightEntity.getWater() * weightEntity.getWeight() / 100;
            unit.setY(v);
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(StandardUtil.getWeightExchangeValue(context, v,weightEntity.getScaleweight(), weightEntity.getScaleproperty()));
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots the raw metabolism value of every record.
     */
    public static List<Unit> getMetabolismTypeEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            unit = new Unit();
            unit.setY(weightEntity.getMetabolism());
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(weightEntity.getMetabolism() + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Only records with a fat rate above zero are kept. Y is DataEngine.getOd computed for the
     * given role, and extY shows it to one decimal.
     */
    public static List<Unit> getObesityTypeEntity(List<WeightEntity> list, RoleInfo role) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<>();
        Unit unit = null;
        for (WeightEntity weightEntity : list) {
            if (weightEntity.getAxunge()>0){
                unit = new Unit();
                float value = DataEngine.getOd(weightEntity, role);
                unit.setY(value);
                unit.setExtX(weightEntity.getWeight_time());
                unit.setExtY(DecimalFormatUtils.getOne(value));
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }
    /**
     * Only records with a fat rate above zero are kept. The int body age from
     * DataEngine.getBodyAge serves as both Y and its plain text label.
     */
    public static List<Unit> getBodyAgeTypeEntity(List<WeightEntity> list, RoleInfo role) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<>();
        Unit unit = null;
        for (WeightEntity weightEntity : list) {
            if (weightEntity.getAxunge()>0){
                unit = new Unit();
                int physicalAge = DataEngine.getBodyAge(weightEntity, role);
                unit.setY(physicalAge);
                unit.setExtX(weightEntity.getWeight_time());
                unit.setExtY(physicalAge+"");
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Only records with a fat rate above zero are kept. The lean mass from
     * DataEngine.getThinWeight is converted for display using the passed context.
     */
    public static List<Unit> getThinTypeEntity(Context context, List<WeightEntity> list, RoleInfo role) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<>();
        Unit unit = null;
        for (WeightEntity weightEntity : list) {
            if (weightEntity.getAxunge()>0){
                unit = new Unit();
                float value = DataEngine.getThinWeight(weightEntity, role);
                unit.setY(value);
                unit.setExtX(weightEntity.getWeight_time());
                unit.setExtY(StandardUtil.getWeightExchangeValue(context, value,weightEntity.getScaleweight(), weightEntity.getScaleproperty()));
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots every record's weight: Y is the raw weight, and extY is the converted display value.
     */
    public static List<Unit> getWeightTypeEntity(Context context, List<WeightEntity> list) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : list) {
            unit = new Unit();
            unit.setY(weightEntity.getWeight());
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(StandardUtil.getWeightExchangeValue(context, weightEntity.getWeight(), weightEntity.getScaleweight(), weightEntity.getScaleproperty()) + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots every record's raw BMI with concatenated text.
     */
    public static List<Unit> getBmiTypeEntity(List<WeightEntity> list) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : list) {
            unit = new Unit();
            unit.setY(weightEntity.getBmi());
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(weightEntity.getBmi() + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Only records with a fat rate above zero are kept, so a record measured without a fat reading
     * leaves a gap instead of plotting zero.
     */
    public static List<Unit> getFatTypeEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            if (weightEntity.getAxunge()>0) {
                unit = new Unit();
                unit.setY(weightEntity.getAxunge());
                unit.setExtX(weightEntity.getWeight_time());
                unit.setExtY(weightEntity.getAxunge() + "");
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }

    public static List<Unit> getFatWeightTypeEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            if (weightEntity.getAxunge()>0) {
                unit = new Unit();
                // Example: a fat rate of 25 at weight 80 gives 25 * 80 / 100 = 20. The display
                // conversion uses the application context from MyAplication.getContexts().
                float v = weightEntity.getAxunge() * weightEntity.getWeight() / 100;
                unit.setY(v);
                unit.setExtX(weightEntity.getWeight_time());
                unit.setExtY(StandardUtil.getWeightExchangeValue(MyAplication.getContexts(), v,weightEntity.getScaleweight(), weightEntity.getScaleproperty())+ "");
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * The filter is on getR1() rather than on the rate itself, so a record with R1 above zero is
     * kept even if its rate is 0.
     */
    public static List<Unit> getSkeletalMuscleTypeEntity(List<WeightEntity> list) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : list) {
            if (weightEntity.getR1()>0) {
                unit = new Unit();
                float skeletalMuscleate = weightEntity.getSkeletalMuscleate();
                unit.setY(skeletalMuscleate);
                unit.setExtX(weightEntity.getWeight_time());
                unit.setExtY(DecimalFormatUtils.getOne(skeletalMuscleate));
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }

    public static List<Unit> getSkeletalMuscleWeightTypeEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            if (weightEntity.getR1()>0) {
                unit = new Unit();
                // Example: a skeletal muscle rate of 40 at weight 70 gives 40 * 70 / 100 = 28.
                float v = weightEntity.getSkeletalMuscleate() * weightEntity.getWeight() / 100;
                unit.setY(v);
                unit.setExtX(weightEntity.getWeight_time());
                unit.setExtY(StandardUtil.getWeightExchangeValue(MyAplication.getContexts(), v,weightEntity.getScaleweight(), weightEntity.getScaleproperty()));
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots every record's muscle mass.
     */
    public static List<Unit> getMuscleTypeEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            unit = new Unit();
            // The value is rounded to one decimal before it is used for both Y and extY, so the
            // chart point and its label agree.
            float muscleWeight = DecimalFormatUtils.getOneFloat(WeightEntity.getMuscleWeight(weightEntity.getWeight(), weightEntity.getMuscle()));
            unit.setY(muscleWeight);
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(StandardUtil.getWeightExchangeValue(MyAplication.getContexts(), muscleWeight,weightEntity.getScaleweight(), weightEntity.getScaleproperty()) + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots every record's raw muscle value with one-decimal text and no filtering.
     */
    public static List<Unit> getMuscleRateTypeEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (WeightEntity weightEntity : weightEntityLists) {
            unit = new Unit();
            float muscle = weightEntity.getMuscle();
            unit.setY(muscle);
            unit.setExtX(weightEntity.getWeight_time());
            unit.setExtY(DecimalFormatUtils.getOne(muscle));
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Each extX is parsed with the pattern yyyy-MM-dd. Points with a null extX are skipped, so the
     * result can be shorter than the input.
     */
    public static ArrayList<Date> getHaveDates(List<Unit> entity) {

        ArrayList<Date> result = new ArrayList<>();
        for (Unit unit : entity) {
            if (unit.getExtX() != null) {
                result.add(new Date(TimeUtil.getTimestamp(unit.getExtX(), "yyyy-MM-dd")));
            }
        }

        return result;
    }

    /**
     * Details dispatch over the same nine string keys. Unknown keys return null. Several builders
     * differ from their trend counterparts: fat keeps records whose rate is not positive, protein
     * skips the age and fat checks, and extX is formatted with TimeUtil.formatTime6.
     */
    public static List<Unit> getTrendDetalisEnityByWeightEntity(Context context, String moudleType, List<WeightEntity> weightEntityLists) {
        if ("weight".equals(moudleType)){
            return getWeightTypeDeatlisEntity(context, weightEntityLists);//体重
        }else if ("fat".equals(moudleType)){
            return getFatTypeDeatlisEntity(weightEntityLists);//脂肪率
        }else if ("muscle".equals(moudleType)) {
            return getMuscleTypeDeatlisEntity(weightEntityLists);//肌肉量
        }else if ("metabolism".equals(moudleType)){
            return getMetabolismTypeDeatlisEntity(weightEntityLists);//基础代谢
        }else if ("bmi".equals(moudleType)){
            return getBmiTypeDeatlisEntity(weightEntityLists);//BMI
        }else if ("viscera".equals(moudleType)){
            return getVisceralTypeDeatlisEntity(weightEntityLists);//内脏脂肪//
        }else if ("water".equals(moudleType)){
            return getWaterTypeDeatlisEntity(weightEntityLists);//水分
        }else if ("bone".equals(moudleType)){
            return getBoneTypeDeatlisEntity(context, weightEntityLists);//骨量
        }
        else if ("protein".equals(moudleType)){
            return getProteinTypeDeatlisEntity(context, weightEntityLists);//蛋白质
        }
        return null;
    }

    /**
     * The protein value is always computed with the current role. Records are kept only when that
     * value is above zero, with no fat check, and extY is the plain float text.
     */
    private static List<Unit> getProteinTypeDeatlisEntity(Context context, List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<>();
        Unit unit = null;
        float value;
        DataEngine de = DataEngine.getInstance(context);
        RoleInfo role = de.getCurRole();
        for (int i = 0; i < weightEntityLists.size(); i++) {
            WeightEntity weightEntity = weightEntityLists.get(i);
            value = DataEngine.getProtein(weightEntity, role);
            if (value>0){
                unit = new Unit();
                unit.setY(value);
                unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
                unit.setExtY(value+"");
                trendEnityByWeightEntitys.add(unit);
            }
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots every record's bone value with the formatted time and the converted display value.
     */
    private static List<Unit> getBoneTypeDeatlisEntity(Context context, List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (int i = 0; i < weightEntityLists.size(); i++) {
            WeightEntity weightEntity = weightEntityLists.get(i);
            unit = new Unit();
            unit.setY(weightEntity.getBone());
            unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
            unit.setExtY(StandardUtil.getWeightExchangeValue(context, weightEntity.getBone(), weightEntity.getScaleweight(), weightEntity.getScaleproperty()) + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }
    /**
     * Plots every record's weight with the formatted time and the converted display value.
     */
    public static List<Unit> getWeightTypeDeatlisEntity(Context context, List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (int i = 0; i < weightEntityLists.size(); i++) {

            WeightEntity weightEntity = weightEntityLists.get(i);
            unit = new Unit();
            unit.setY(weightEntity.getWeight());
            unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
            unit.setExtY(StandardUtil.getWeightExchangeValue(context, weightEntity.getWeight(), weightEntity.getScaleweight(), weightEntity.getScaleproperty()));
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * No filter is applied, so records with fat rate 0 appear as zero points. extY is shown to one
     * decimal.
     */
    public static List<Unit> getFatTypeDeatlisEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> list = new ArrayList<>();
        Unit unit = null;
        for (int i = 0; i < weightEntityLists.size(); i++) {
            WeightEntity weightEntity = weightEntityLists.get(i);
            unit = new Unit();
            unit.setY(weightEntity.getAxunge());
            unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
            unit.setExtY(DecimalFormatUtils.getOne(weightEntity.getAxunge()));
            list.add(unit);
        }
        return list;
    }

    /**
     * Uses the same one-decimal muscle mass as the trend builder, so the details labels match the
     * trend chart.
     */
    public static List<Unit> getMuscleTypeDeatlisEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> trendEnityByWeightEntitys = new ArrayList<Unit>();
        Unit unit = null;
        for (int i = 0; i < weightEntityLists.size(); i++) {
            WeightEntity weightEntity = weightEntityLists.get(i);
            unit = new Unit();
            float muscleWeight = DecimalFormatUtils.getOneFloat(WeightEntity.getMuscleWeight(weightEntity.getWeight(), weightEntity.getMuscle()));
            unit.setY(muscleWeight);
            unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
            unit.setExtY(StandardUtil.getWeightExchangeValue(MyAplication.getContexts(), muscleWeight, weightEntity.getScaleweight(), weightEntity.getScaleproperty()) + "");
            trendEnityByWeightEntitys.add(unit);
        }
        return trendEnityByWeightEntitys;
    }

    /**
     * Plots every record's metabolism value with one-decimal text.
     */
    public static List<Unit> getMetabolismTypeDeatlisEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> list = new ArrayList<>();
        Unit unit = null;
        for (int i = 0; i < weightEntityLists.size(); i++) {
            WeightEntity weightEntity = weightEntityLists.get(i);
            unit = new Unit();
            unit.setY(weightEntity.getMetabolism());
            unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
            unit.setExtY(DecimalFormatUtils.getOne(weightEntity.getMetabolism()));
            list.add(unit);
        }
        return list;
    }

    /**
     * Plots every record's water value with one-decimal text.
     */
    public static List<Unit> getWaterTypeDeatlisEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> list = new ArrayList<>();
        Unit unit = null;
        for (int i = 0; i < weightEntityLists.size(); i++) {
            WeightEntity weightEntity = weightEntityLists.get(i);
            unit = new Unit();
            unit.setY(weightEntity.getWater());
            unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
            unit.setExtY(DecimalFormatUtils.getOne(weightEntity.getWater()));
            list.add(unit);
        }
        return list;
    }

    /**
     * Plots every record's BMI with one-decimal text.
     */
    public static List<Unit> getBmiTypeDeatlisEntity(List<WeightEntity> weightEntityLists) {
        List<Unit> list = new ArrayList<>();
        Unit unit = null;
        for (int i = 0; i < weightEntityLists.size(); i++) {
            WeightEntity weightEntity = weightEntityLists.get(i);
            unit = new Unit();
            unit.setY(weightEntity.getBmi());
            unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
            unit.setExtY(DecimalFormatUtils.getOne(weightEntity.getBmi()));
            list.add(unit);
        }
        return list;
    }

    /**
     * Plots every record's visceral value with one-decimal text.
     */
    public static List<Unit> getVisceralTypeDeatlisEntity(List<WeightEntity> weightEntityLists) {

        List<Unit> list = new ArrayList<>();
        Unit unit = null;
        for (int i = 0; i < weightEntityLists.size(); i++) {
            WeightEntity weightEntity = weightEntityLists.get(i);
            unit = new Unit();
            unit.setY(weightEntity.getViscera());
            unit.setExtX(TimeUtil.formatTime6(weightEntity.getWeight_time()));
            unit.setExtY(DecimalFormatUtils.getOne(weightEntity.getViscera()));
            list.add(unit);
        }
        return list;
    }
}
