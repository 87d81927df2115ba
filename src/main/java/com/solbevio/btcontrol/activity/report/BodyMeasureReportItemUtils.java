/*
 * Turns one body measurement into report data for a given index type. getItemValue reads or
 * derives the number from a BodyMeasureEntity, and getItemValueToShow formats a number for
 * display. setupLevelView and getItemLevelInfo place the number in a band. They fetch a range from
 * HowbodyPomeloStandardUtils or StandardUtil and usually trim its two end slots to leave the
 * thresholds. calLevel counts the thresholds the value has reached, and that count picks label,
 * colour and face entries through three clamping lookups. Results go into a caller-supplied
 * ItemLevelInfo, and setupLevelView also fills a CustomReportView.
 */
package com.solbevio.btcontrol.activity.report;

import android.content.Context;

import com.solbevio.code.R;
import com.solbevio.code.util.HowbodyPomeloStandardUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.BodyMeasureEntity;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.IndexType;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.view.CustomReportView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Every method is static and the class declares no fields, so results leave only through return
 * values, the ItemLevelInfo argument and the CustomReportView argument.
 */
public class BodyMeasureReportItemUtils {

    /**
     * Fills customReportView with the scale for one index type: scale end labels, threshold
     * labels, band colours and labels, the value and the face. It also writes icon,
     * interpretation, unit, face, level, level label and level colour into levelInfo. A null
     * context, view or index type returns with nothing changed. Index types without a case leave
     * the view and levelInfo as they were. This method never writes levelInfo.standards.
     */
    public static void setupLevelView(Context context, CustomReportView customReportView,
                                      IndexType indexType, float currentValue, int age, String sex, int height, float weight, ItemLevelInfo levelInfo) {

        // The guard has to come before the switch, because a switch on a null enum throws
        // NullPointerException. Every banding case also reads resources or the weight unit through
        // the context, so a null context would fail partway through, after some levelInfo fields
        // were already written.
        if (context == null || customReportView == null || indexType == null) {
            return;
        }

        // Each banding case assigns this array before reading it. PHYSICAL_AGE and LEAN_BODY_MASS
        // never read it, so it needs no initial value for the definite-assignment rule.
        float[] tempStandard;
        // A new list is made on each call, so colours from an earlier call never carry over. Only
        // the case that runs fills it, and that case then hands it to the view through setColors.
        ArrayList<Integer> colors = new ArrayList<>();
        // A null levelInfo is replaced so the cases below can assign fields without null checks.
        if(levelInfo == null){
            levelInfo = new ItemLevelInfo();
        }

        // The instance supplies the current weight unit label through getWeightExchangeUnit and,
        // for OBESITY, the thresholds through getCORLevelNums.
        StandardUtil standardUtil = StandardUtil.getInstance(context);

        // The cases that draw a scale share one pattern: fetch a range, derive thresholds, count
        // the level, copy colours, build labels, choose the face, fill levelInfo and finally call
        // setContent. A new index type needs every one of those steps, or the view and levelInfo
        // fall out of step.
        switch (indexType) {
            case WEIGHT:
                // The weight range is read through the context and depends on age. Unlike the fat,
                // muscle, water and bone ranges, it takes no sex, height or weight here.
                float[] temp = HowbodyPomeloStandardUtils.getWeightStandard(context, age);
                // The range array carries the scale's lower and upper ends in its first and last
                // slots; only the inner entries are band boundaries. For {a, b, c, d} the
                // thresholds become {b, c}, and a and d become the scale end labels. The array
                // needs at least two entries, or the new array gets a negative size and
                // NegativeArraySizeException is thrown.
                tempStandard = new float[temp.length - 2];
                // With a five-entry range, i runs 0, 1 and 2 and copies slots 1, 2 and 3. The
                // first and last slots are left out, and those two feed the scale end labels
                // further down.
                for (int i = 0; i < tempStandard.length; i++) {
                    tempStandard[i] = temp[i + 1];
                }
                // The level is counted against the trimmed thresholds, so three thresholds give 0,
                // 1, 2 or 3. That one number then indexes the colour, label and face arrays, so a
                // mismatch in their lengths falls back on the upper clamp in the lookup helpers.
                int weightLevel = calLevel(currentValue, tempStandard);
                // The view receives a copy of the StandardSet colours, while levelColor indexes
                // the same array directly through calLevelColor.
                for (int i = 0; i < StandardUtil.StandardSet.WEIGHT.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.WEIGHT.getColor()[i]);
                }
                // Labels are built one per inner threshold and in the same order as tempStandard,
                // so label i always describes tempStandard[i].
                String[] tempValues = new String[tempStandard.length];
                for (int i = 0; i < tempValues.length; i++) {
                    // Weight thresholds are converted into the user's weight unit. This case
                    // passes (byte) 5, where the other mass cases pass (byte) 1.
                    tempValues[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 5);
                }
                // Colours go to the view before setContent, and every case in this method keeps
                // that order.
                customReportView.setColors(colors);
                // A level larger than the face array does not fail. calFaceId repeats the last
                // face, so a value above every threshold still gets an icon.
                int weightIndex = calFaceId(weightLevel, StandardUtil.StandardSet.WEIGHT.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_1;
                levelInfo.interpretation = R.string.weight_description;
                // The unit string follows the selected weight unit, so it matches the converted
                // threshold labels.
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                // faceId, level, levelStr and levelColor all come from weightLevel, so the four
                // fields always describe the same band.
                levelInfo.faceId = weightIndex;
                levelInfo.level = weightLevel;
                levelInfo.levelStr = calLevelStr(weightLevel, StandardUtil.StandardSet.WEIGHT.getStandards());
                levelInfo.levelColor = calLevelColor(weightLevel, StandardUtil.StandardSet.WEIGHT.getColor());
                // Scale ends use float-to-string conversion, so 45 appears as "45.0".
                customReportView.setContent("Weight", new String[]{temp[0] + "",
                                temp[temp.length - 1] + ""}, tempValues, StandardUtil.StandardSet.WEIGHT.getStandards(),
                        tempStandard, currentValue, weightIndex, -1);
                break;
            case BMI:
                // This range call takes no arguments. The weight, fat, muscle, water, bone and
                // metabolism ranges depend on age, sex, height or weight, and this one does not.
                float[] temp1 = HowbodyPomeloStandardUtils.getBMIStandardRange();
                tempStandard = new float[temp1.length - 2];
                for (int i = 0; i < tempStandard.length; i++) {
                    tempStandard[i] = temp1[i + 1];
                }
                // For example, if the trimmed thresholds were {18.5, 25}, a reading of 22 reaches
                // only the first and gets level 1. A reading of exactly 25 reaches both and gets
                // level 2.
                int bmiLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.BMI.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.BMI.getColor()[i]);
                }
                String[] bmiTemps = new String[tempStandard.length];
                NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
                numberFormat.setMaximumFractionDigits(1);
                for (int i = 0; i < bmiTemps.length; i++) {
                    // BMI threshold labels get one decimal place, and BMI has no unit string.
                    bmiTemps[i] = DecimalFormatUtils.getOneFloat(tempStandard[i])+ "";
                }
                customReportView.setColors(colors);
                int bmiIndex = calFaceId(bmiLevel, StandardUtil.StandardSet.BMI.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_2;
                levelInfo.interpretation = R.string.andkey_reportBMITip;
                levelInfo.unitStr = "";
                levelInfo.faceId = bmiIndex;
                levelInfo.level = bmiLevel;
                levelInfo.levelStr = calLevelStr(bmiLevel, StandardUtil.StandardSet.BMI.getStandards());
                levelInfo.levelColor = calLevelColor(bmiLevel, StandardUtil.StandardSet.BMI.getColor());
                // The first argument is a fixed English title here. The percentage and mass cases
                // below pass an empty title instead.
                customReportView.setContent("BMI", new String[]{temp1[0] + "",
                                temp1[temp1.length - 1] + ""}, bmiTemps, StandardUtil.StandardSet.BMI.getStandards(),
                        tempStandard, currentValue, bmiIndex, -1);
                break;
            case BODY_FAT_PERCENTAGE:
                // The fat percentage range depends on sex and height, so two people with the same
                // reading can land in different bands.
                float[] temp2 = HowbodyPomeloStandardUtils.getAxungeStandardRange(sex, height);
                tempStandard = new float[temp2.length - 2];
                // j counts the destination slot while i walks the source from the second slot to
                // the one before last. For {a, b, c, d}, i takes 1 and 2 and j takes 0 and 1,
                // which gives {b, c}, the same result as the i + 1 copy used in WEIGHT.
                int j = 0;
                for (int i = 1; i < (temp2.length - 1); i++) {
                    tempStandard[j] = temp2[i];
                    j++;
                }
                int axLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.AXUNGE.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.AXUNGE.getColor()[i]);
                }
                String[] tempStandard3 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard3.length; i++) {
                    // Fat percentage thresholds get one decimal place and the unit "%".
                    tempStandard3[i] = DecimalFormatUtils.getOne(tempStandard[i]) + "";
                }
                // The scale ends come from the untrimmed range through float-to-string conversion,
                // so a whole value such as 10 keeps a trailing ".0".
                String[] tempStandard2 = new String[]{temp2[0] + "",
                        temp2[temp2.length - 1] + ""};

                customReportView.setColors(colors);
                int axIndex = calFaceId(axLevel, StandardUtil.StandardSet.AXUNGE.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_3;
                levelInfo.interpretation = R.string.axunge_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = axIndex;
                levelInfo.level = axLevel;
                levelInfo.levelStr = calLevelStr(axLevel, StandardUtil.StandardSet.AXUNGE.getStandards());
                levelInfo.levelColor = calLevelColor(axLevel, StandardUtil.StandardSet.AXUNGE.getColor());
                // Passing tempStandard and not temp2 gives the view exactly the thresholds that
                // decided axLevel. The end slots go separately as tempStandard2.
                customReportView.setContent("", tempStandard2, tempStandard3,
                        StandardUtil.StandardSet.AXUNGE.getStandards(), tempStandard, currentValue, axIndex, -1);
                break;
            case BODY_FAT_WEIGHT:
                // Fat mass thresholds depend on weight as well as sex and height. The labels are
                // converted into the weight unit, matching the unit string.
                float[] temp3 = HowbodyPomeloStandardUtils.getAxungeWeightStandardRange(weight, sex, height);
                tempStandard = new float[temp3.length - 2];
                int k = 0;
                for (int i = 1; i < (temp3.length - 1); i++) {
                    tempStandard[k] = temp3[i];
                    k++;
                }
                // The comparison uses the thresholds exactly as the range returned them. Only the
                // labels built below go through getWeightExchangeValue, so unit conversion changes
                // what is shown but never the level.
                int axwLevel = calLevel(currentValue, tempStandard);
                // Fat percentage and fat mass share the AXUNGE colours, labels and faces, so one
                // band index means the same colour in both.
                for (int i = 0; i < StandardUtil.StandardSet.AXUNGE.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.AXUNGE.getColor()[i]);
                }
                String[] tempStandard33 = new String[tempStandard.length];
                NumberFormat numberFormat1 = NumberFormat.getNumberInstance(Locale.ENGLISH);
                numberFormat1.setMaximumFractionDigits(1);
                for (int i = 0; i < tempStandard33.length; i++) {
                    tempStandard33[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] tempStandard23 = new String[]{temp3[0] + "",
                        temp3[temp3.length - 1] + ""};
                customReportView.setColors(colors);
                int axwIndex = calFaceId(axwLevel, StandardUtil.StandardSet.AXUNGE.getFace());

                levelInfo.itemIcon = R.mipmap.report_date_icon_4;
                levelInfo.interpretation = R.string.axunge_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = axwIndex;
                levelInfo.level = axwLevel;
                levelInfo.levelStr = calLevelStr(axwLevel, StandardUtil.StandardSet.AXUNGE.getStandards());
                levelInfo.levelColor = calLevelColor(axwLevel, StandardUtil.StandardSet.AXUNGE.getColor());
                customReportView.setContent("", tempStandard23, tempStandard33,
                        StandardUtil.StandardSet.AXUNGE.getStandards(), tempStandard, currentValue, axwIndex, -1);
                break;
            case SKELETAL_MUSCLE_RATE:
                // The skeletal muscle rate range takes weight, sex and age in that order. The
                // weight here is the argument passed in, not a value read from a measurement.
                float[] temp8 = HowbodyPomeloStandardUtils.getGuMusclePercentStandardRange(weight, sex, age);
                tempStandard = new float[temp8.length - 2];
                int m = 0;
                for (int i = 1; i < (temp8.length - 1); i++) {
                    tempStandard[m] = temp8[i];
                    m++;
                }
                int MSLLevel = calLevel(currentValue, tempStandard);
                // All four muscle indices share the GUMUSCLE2 colours, labels and faces.
                for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
                }
                String[] tempStandard7 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard7.length; i++) {
                    tempStandard7[i] = DecimalFormatUtils.getOne(tempStandard[i]) + "";
                }
                // Scale ends are truncated to whole numbers here, so 59.9 appears as "59".
                String[] unit3 = new String[]{(int) (temp8[0]) + "",
                        (int) (temp8[temp8.length - 1]) + ""};
                customReportView.setColors(colors);
                int MSLIndex = calFaceId(MSLLevel, StandardUtil.StandardSet.GUMUSCLE2.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_7;
                levelInfo.interpretation = R.string.weight_MSL_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = MSLIndex;
                levelInfo.level = MSLLevel;
                levelInfo.levelStr = calLevelStr(MSLLevel, StandardUtil.StandardSet.GUMUSCLE2.getStandards());
                levelInfo.levelColor = calLevelColor(MSLLevel, StandardUtil.StandardSet.GUMUSCLE2.getColor());
                // unit3 holds the scale end labels and not a unit. setContent takes end labels
                // second and threshold labels third, so check positions rather than names when
                // editing these calls.
                customReportView.setContent("", unit3,
                        tempStandard7, StandardUtil.StandardSet.GUMUSCLE2.getStandards(),
                        tempStandard, currentValue, MSLIndex, -1);
                break;
            case SKELETAL_MUSCLE_WEIGHT:
                // The skeletal muscle mass range takes only sex and age, so body weight does not
                // move these thresholds. The rate case above does depend on weight.
                float[] temp10 = HowbodyPomeloStandardUtils.getGuMuscleWeightStandardRange(sex, age);
                tempStandard = new float[temp10.length - 2];
                int l = 0;
                for (int i = 1; i < (temp10.length - 1); i++) {
                    tempStandard[l] = temp10[i];
                    l++;
                }
                // As with fat mass, the level is counted against unconverted thresholds. Only the
                // tempStandard9 labels pass through the weight unit conversion.
                int MSLwLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
                }
                String[] tempStandard9 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard9.length; i++) {
                    tempStandard9[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] tempStandard29 = new String[]{(int) (temp10[0]) + "",
                        (int) (temp10[temp10.length - 1]) + ""};
                customReportView.setColors(colors);
                int MSLwIndex = calFaceId(MSLwLevel, StandardUtil.StandardSet.GUMUSCLE2.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_6;
                levelInfo.interpretation = R.string.weight_MSL_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = MSLwIndex;
                levelInfo.level = MSLwLevel;
                levelInfo.levelStr = calLevelStr(MSLwLevel, StandardUtil.StandardSet.GUMUSCLE2.getStandards());
                levelInfo.levelColor = calLevelColor(MSLwLevel, StandardUtil.StandardSet.GUMUSCLE2.getColor());
                customReportView.setContent("", tempStandard29,
                        tempStandard9, StandardUtil.StandardSet.GUMUSCLE2.getStandards(),
                        tempStandard, currentValue, MSLwIndex, -1);
                break;
            case MUSCLE_RATE:
                // The muscle rate range takes weight, sex and age in the same order as the
                // skeletal muscle rate call, and its level indexes the same GUMUSCLE2 arrays.
                float[] temp12 = HowbodyPomeloStandardUtils.getMusclePercentStandardRange(weight, sex, age);
                tempStandard = new float[temp12.length - 2];
                int n = 0;
                for (int i = 1; i < (temp12.length - 1); i++) {
                    tempStandard[n] = temp12[i];
                    n++;
                }
                int muscLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
                }
                String[] tempStandard11 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard11.length; i++) {
                    tempStandard11[i] = DecimalFormatUtils.getOne(tempStandard[i])
                            + "";
                }
                String[] unit6 = new String[]{(int) (temp12[0]) + "",
                        (int) (temp12[temp12.length - 1]) + ""};
                customReportView.setColors(colors);
                int muscIndex = calFaceId(muscLevel, StandardUtil.StandardSet.GUMUSCLE2.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_7;
                levelInfo.interpretation = R.string.muscle_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = muscIndex;
                levelInfo.level = muscLevel;
                levelInfo.levelStr = calLevelStr(muscLevel, StandardUtil.StandardSet.GUMUSCLE2.getStandards());
                levelInfo.levelColor = calLevelColor(muscLevel, StandardUtil.StandardSet.GUMUSCLE2.getColor());
                customReportView.setContent("", unit6,
                        tempStandard11, StandardUtil.StandardSet.GUMUSCLE2.getStandards(),
                        tempStandard, currentValue, muscIndex, -1);

                break;
            case MUSCLE_WEIGHT:
                // Muscle mass thresholds depend on sex and age, like skeletal muscle mass, and not
                // on the weight argument.
                float[] temp14 = HowbodyPomeloStandardUtils.getMuscleWeightStandardRange(sex, age);
                tempStandard = new float[temp14.length - 2];
                int o = 0;
                for (int i = 1; i < (temp14.length - 1); i++) {
                    tempStandard[o] = temp14[i];
                    o++;
                }
                int muscwLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
                }
                String[] tempStandard13 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard13.length; i++) {
                    tempStandard13[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] tempStandard27 = new String[]{(int) (temp14[0]) + "",
                        (int) (temp14[temp14.length - 1]) + ""};
                customReportView.setColors(colors);
                int muscwIndex = calFaceId(muscwLevel, StandardUtil.StandardSet.GUMUSCLE2.getFace());

                levelInfo.itemIcon = R.mipmap.report_date_icon_8;
                levelInfo.interpretation = R.string.muscle_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = muscwIndex;
                levelInfo.level = muscwLevel;
                levelInfo.levelStr = calLevelStr(muscwLevel, StandardUtil.StandardSet.GUMUSCLE2.getStandards());
                levelInfo.levelColor = calLevelColor(muscwLevel, StandardUtil.StandardSet.GUMUSCLE2.getColor());
                customReportView.setContent("", tempStandard27,
                        tempStandard13, StandardUtil.StandardSet.GUMUSCLE2.getStandards(),
                        tempStandard, currentValue, muscwIndex, -1);
                break;
            case MOISTURE:
                // The water percentage range depends only on sex, so age, height and weight do not
                // change these thresholds.
                float[] temp16 = HowbodyPomeloStandardUtils.getWaterStandardRange(sex);
                tempStandard = new float[temp16.length - 2];
                int p = 0;
                for (int i = 1; i < (temp16.length - 1); i++) {
                    tempStandard[p] = temp16[i];
                    p++;
                }
                int shuiLevel = calLevel(currentValue, tempStandard);
                // Water percentage and water mass share the WATER colours, labels and faces.
                for (int i = 0; i < StandardUtil.StandardSet.WATER.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.WATER.getColor()[i]);
                }
                String[] tempStandard15 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard15.length; i++) {
                    tempStandard15[i] = DecimalFormatUtils.getOne(tempStandard[i]) + "";
                }
                String[] unit11 = new String[]{temp16[0] + "",
                        temp16[temp16.length - 1] + ""};
                customReportView.setColors(colors);
                int shuiIndex = calFaceId(shuiLevel, StandardUtil.StandardSet.WATER.getFace());

                levelInfo.itemIcon = R.mipmap.report_date_icon_9;
                levelInfo.interpretation = R.string.water_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = shuiIndex;
                levelInfo.level = shuiLevel;
                levelInfo.levelStr = calLevelStr(shuiLevel, StandardUtil.StandardSet.WATER.getStandards());
                levelInfo.levelColor = calLevelColor(shuiLevel, StandardUtil.StandardSet.WATER.getColor());
                customReportView.setContent("", unit11,
                        tempStandard15, StandardUtil.StandardSet.WATER.getStandards(),
                        tempStandard, currentValue, shuiIndex, -1);
                break;
            case WATER_CONTENT:
                // Water mass thresholds take weight and then sex. The threshold labels are
                // converted into the weight unit further down.
                float[] temp18 = HowbodyPomeloStandardUtils.getWaterWeightStandardRange(weight, sex);
                tempStandard = new float[temp18.length - 2];
                int q = 0;
                for (int i = 1; i < (temp18.length - 1); i++) {
                    tempStandard[q] = temp18[i];
                    q++;
                }
                int shuiwLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.WATER.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.WATER.getColor()[i]);
                }
                String[] tempStandard17 = new String[tempStandard.length];
                NumberFormat numberFormat2 = NumberFormat.getNumberInstance(Locale.ENGLISH);
                numberFormat2.setMaximumFractionDigits(1);
                for (int i = 0; i < tempStandard17.length; i++) {
                    tempStandard17[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] tempStandard25 = new String[]{temp18[0] + "",
                        temp18[temp18.length - 1] + ""};
                customReportView.setColors(colors);
                int shuiwIndex = calFaceId(shuiwLevel, StandardUtil.StandardSet.WATER.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_10;
                levelInfo.interpretation = R.string.water_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = shuiwIndex;
                levelInfo.level = shuiwLevel;
                levelInfo.levelStr = calLevelStr(shuiwLevel, StandardUtil.StandardSet.WATER.getStandards());
                levelInfo.levelColor = calLevelColor(shuiwLevel, StandardUtil.StandardSet.WATER.getColor());
                customReportView.setContent("", tempStandard25,
                        tempStandard17, StandardUtil.StandardSet.WATER.getStandards(),
                        tempStandard, currentValue, shuiwIndex, -1);
                break;
            case VISCERAL_FAT:
                // The visceral fat range takes no arguments. Only its inner slots are used,
                // because the scale end labels below are fixed text and do not come from this
                // array.
                float[] temp20 = HowbodyPomeloStandardUtils.getVisceraStandardRange();
                tempStandard = new float[temp20.length - 2];
                for (int i = 0; i < tempStandard.length; i++) {
                    tempStandard[i] = temp20[i + 1];
                }
                // With the inclusive count, a value equal to an inner threshold already moves into
                // the next band. Any level past the fourth entry repeats the last colour, label
                // and face through the lookup helpers.
                int zhifangLevel = calLevel(currentValue, tempStandard);
                // VISCERAL_FAT uses local colour, label and face arrays instead of a StandardSet.
                // All three are indexed by the same level, so they should keep the same length.
                int[] zhifangColors = new int[]{
                        com.solbevio.btcontrol.R.color.corState2_v2,
                        com.solbevio.btcontrol.R.color.corState3_v2,
                        com.solbevio.btcontrol.R.color.corState5_v2,
                        com.solbevio.btcontrol.R.color.corState6_v2,
                };
                // The bound is a fixed 4, not zhifangColors.length; changing the number of colours
                // means changing this bound too.
                for (int i = 0; i < 4; i++) {
                    colors.add(zhifangColors[i]);
                }
                String[] tempStandard19 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard19.length; i++) {
                    // These thresholds are shown as whole numbers by truncation, so 9.5 appears as
                    // "9".
                    tempStandard19[i] = (int) tempStandard[i]
                            + "";
                }
                // The label order follows the colour order, so level 0 gets the first label with
                // the first colour, level 1 the second, and so on.
                int[] zhifangStandards = new int[]{com.solbevio.btcontrol.R.string.standard_health,
                        com.solbevio.btcontrol.R.string.standard_alert,
                        com.solbevio.btcontrol.R.string.standard_high,
                        com.solbevio.btcontrol.R.string.standard_danger};
                // This scale is fixed at 0 to 30 rather than taken from the range ends.
                String[] unit17 = new String[]{"0",
                        "30"};
                customReportView.setColors(colors);
                // The four faces match the four colours and the four labels. Each of levels 0 to 3
                // has its own entry, and any higher level repeats the last one.
                int[] zhifangFaces = new int[]{
                        com.solbevio.btcontrol.R.mipmap.index_icon_3,
                        com.solbevio.btcontrol.R.mipmap.index_icon_5,
                        com.solbevio.btcontrol.R.mipmap.index_icon_7,
                        com.solbevio.btcontrol.R.mipmap.index_icon_8,
                };
                int zhifangIndex = calFaceId(zhifangLevel, zhifangFaces);

                levelInfo.itemIcon = R.mipmap.report_date_icon_11;
                levelInfo.interpretation = R.string.uvi_description;
                levelInfo.unitStr = "";
                levelInfo.faceId = zhifangIndex;
                levelInfo.level = zhifangLevel;
                levelInfo.levelStr = calLevelStr(zhifangLevel, zhifangStandards);
                levelInfo.levelColor = calLevelColor(zhifangLevel, zhifangColors);
                customReportView.setContent("Viscera", unit17, tempStandard19,
                        zhifangStandards, tempStandard, currentValue, zhifangIndex, -1);
                break;
            case BONE_MASS:
                // The bone range call takes sex before weight, the reverse of the fat mass and
                // water mass calls. Swapping them would not compile, since one is a String and the
                // other a float.
                float[] temp22 = HowbodyPomeloStandardUtils.getBoneStandardRange(sex, weight);
                tempStandard = new float[temp22.length - 2];
                int r = 0;
                for (int i = 1; i < (temp22.length - 1); i++) {
                    tempStandard[r] = temp22[i];
                    r++;
                }
                int guLevel = calLevel(currentValue, tempStandard);
                // Bone mass thresholds are converted into the weight unit, like the other mass
                // indices.
                for (int i = 0; i < StandardUtil.StandardSet.BONE.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.BONE.getColor()[i]);
                }
                String[] tempStandard21 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard21.length; i++) {
                    tempStandard21[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] unit20 = new String[]{temp22[0] + "",
                        temp22[temp22.length - 1] + ""};

                customReportView.setColors(colors);
                int guIndex = calFaceId(guLevel, StandardUtil.StandardSet.BONE.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_12;
                levelInfo.interpretation = R.string.bone_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = guIndex;
                levelInfo.level = guLevel;
                levelInfo.levelStr = calLevelStr(guLevel, StandardUtil.StandardSet.BONE.getStandards());
                levelInfo.levelColor = calLevelColor(guLevel, StandardUtil.StandardSet.BONE.getColor());
                customReportView.setContent("Bone", unit20, tempStandard21,
                        StandardUtil.StandardSet.BONE.getStandards(), tempStandard, currentValue, guIndex, -1);
                break;
            case BASAL_METABOLISM:
                // The metabolism range depends on sex and height. Its first and last slots become
                // the scale end labels, and the inner ones become the thresholds.
                float[] temp24 = HowbodyPomeloStandardUtils.getNewMetabolismStandardRange(sex, height);
                tempStandard = new float[temp24.length - 2];
                for (int i = 0; i < tempStandard.length; i++) {
                    tempStandard[i] = temp24[i + 1];
                }
                // daliangLevel also indexes the METABOLISM faces and colours. Those arrays have
                // their own lengths and are not limited to two entries the way the labels below
                // are.
                int daliangLevel = calLevel(currentValue, tempStandard);
                // This loop stops one short, so the view's colour list leaves out the last
                // METABOLISM colour. calLevelColor still reads the full array, so levelColor can
                // be that last colour.
                for (int i = 0; i < StandardUtil.StandardSet.METABOLISM.getColor().length - 1; i++) {
                    colors.add(StandardUtil.StandardSet.METABOLISM.getColor()[i]);
                }
                String[] tempStandard23t = new String[tempStandard.length];
                for (int i = 0; i < tempStandard23t.length; i++) {
                    // Metabolism thresholds are shown with no decimals here.
                    tempStandard23t[i] = DecimalFormatUtils.getZero(tempStandard[i])
                            + "";
                }
                // There are only two labels here. Level 0 gets the first, and every higher level
                // clamps to the second.
                int[] energyStandard = new int[]{com.solbevio.btcontrol.R.string.slight_low_2,
                        com.solbevio.btcontrol.R.string.standard_3};
                String[] unit22 = new String[]{temp24[0] + "",
                        temp24[temp24.length - 1] + ""};
                customReportView.setColors(colors);
                int daliangIndex = calFaceId(daliangLevel, StandardUtil.StandardSet.METABOLISM.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_13;
                levelInfo.interpretation = R.string.bmr_description;
                levelInfo.unitStr = "";
                levelInfo.faceId = daliangIndex;
                levelInfo.level = daliangLevel;
                levelInfo.levelStr = calLevelStr(daliangLevel, energyStandard);
                levelInfo.levelColor = calLevelColor(daliangLevel, StandardUtil.StandardSet.METABOLISM.getColor());
                // The view receives energyStandard and not the METABOLISM set's labels, so the
                // view and levelStr draw on the same two-entry label array.
                customReportView.setContent("Metabolism", unit22, tempStandard23t,
                        energyStandard, tempStandard, currentValue, daliangIndex, -1);
                break;
            case PROTEIN:
                // PROTEIN also uses its thresholds whole, and its scale ends are the fixed labels
                // "12" and "24".
                float[] temp26 = HowbodyPomeloStandardUtils.getProtinStandard();
                // Every entry of the protein array counts as a threshold. An array of two entries
                // gives level 0, 1 or 2.
                int guDanLevel = calLevel(currentValue, temp26);
                for (int i = 0; i < StandardUtil.StandardSet.PROTEIN.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.PROTEIN.getColor()[i]);
                }
                // Labels are built one per entry of the whole array, since nothing was trimmed.
                String[] tempStandard25t = new String[temp26.length];
                for (int i = 0; i < tempStandard25t.length; i++) {
                    tempStandard25t[i] = DecimalFormatUtils.getOne(temp26[i]);
                }

                String[] unit25 = new String[]{"12", "24"};

                customReportView.setColors(colors);
                int guDanIndex = calFaceId(guDanLevel, StandardUtil.StandardSet.PROTEIN.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_14;
                levelInfo.interpretation = R.string.Protein_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = guDanIndex;
                levelInfo.level = guDanLevel;
                levelInfo.levelStr = calLevelStr(guDanLevel, StandardUtil.StandardSet.PROTEIN.getStandards());
                levelInfo.levelColor = calLevelColor(guDanLevel, StandardUtil.StandardSet.PROTEIN.getColor());
                // temp26 goes to the view whole, matching what calLevel counted against, while the
                // end labels are the fixed "12" and "24".
                customReportView.setContent("Protein", unit25, tempStandard25t,
                        StandardUtil.StandardSet.PROTEIN.getStandards(), temp26, currentValue, guDanIndex, -1);

                break;
            case OBESITY:
                // These thresholds are used whole, with no end slots trimmed off. The scale ends
                // below are fixed text instead of values taken from the array.
                float[] temp28 = standardUtil.getCORLevelNums();
                // The OBESITY level does not come from calLevel. It is
                // StandardUtil.getCorpulentLevel shifted down by one, and that shifted value
                // indexes the colour, label and face arrays. Since the helpers clamp only from
                // above, the shifted level has to stay zero or more.
                int pangLevel = StandardUtil.getCorpulentLevel(currentValue) - 1;
                // The CORPULENT colours are copied in full for the view. levelColor is picked
                // separately from the same array with the shifted level.
                for (int i = 0; i < StandardUtil.StandardSet.CORPULENT.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.CORPULENT.getColor()[i]);
                }
                // These labels are whole numbers by truncation, so 19.5 shows as "19". A cast
                // truncates toward zero, so -10.5 shows as "-10".
                String[] tempStandard27t = new String[temp28.length];
                for (int i = 0; i < tempStandard27t.length; i++) {
                    tempStandard27t[i] = (int) temp28[i] + "";
                }

                String[] unit27 = new String[]{"-20.0", "70.0"};
                customReportView.setColors(colors);
                // The face uses the same shifted level as the label and the colour, so all three
                // stay on one band.
                int pangIndex = calFaceId(pangLevel, StandardUtil.StandardSet.CORPULENT.getFace());

                levelInfo.itemIcon = R.mipmap.report_date_icon_15;
                levelInfo.interpretation = R.string.obesity_description;
                levelInfo.unitStr = "";
                levelInfo.faceId = pangIndex;
                levelInfo.level = pangLevel;
                levelInfo.levelStr = calLevelStr(pangLevel, StandardUtil.StandardSet.CORPULENT.getStandards());
                levelInfo.levelColor = calLevelColor(pangLevel, StandardUtil.StandardSet.CORPULENT.getColor());
                // The view gets the title "Corpulent", the untrimmed thresholds and the fixed end
                // labels. The face comes from getCorpulentLevel, not from counting against temp28,
                // so the view's thresholds and its face come from two different sources.
                customReportView.setContent("Corpulent", unit27, tempStandard27t,
                        StandardUtil.StandardSet.CORPULENT.getStandards(), temp28, currentValue, pangIndex, -1);
                break;
            // PHYSICAL_AGE and LEAN_BODY_MASS set only unit, icon and interpretation. level,
            // levelStr, levelColor and faceId keep what levelInfo already held (zero for a new
            // instance), and the view is not touched.
            case PHYSICAL_AGE:
                levelInfo.unitStr = "";
                levelInfo.itemIcon = R.mipmap.report_date_icon_16;
                levelInfo.interpretation = R.string.indicators_detail_bodyage_nouns_explanation;
                break;
            case LEAN_BODY_MASS:
                // The unit still follows the selected weight unit even though no level is computed
                // for this type.
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.itemIcon = R.mipmap.report_date_icon_17;
                levelInfo.interpretation = R.string.LeanBodyMass_description;
                break;
        }

    }

    /**
     * Result holder for one index. itemIcon and interpretation are R.mipmap and R.string ids.
     * levelStr, levelColor and faceId are copied from the StandardSet arrays or from the local
     * arrays, which hold R.string, R.color and R.mipmap ids. level is the band index from
     * calLevel, or the shifted obesity level. unitStr is empty for unitless indices.
     */
    public static class ItemLevelInfo {

        /**
         * Every case of both level methods sets this field, PHYSICAL_AGE and LEAN_BODY_MASS
         * included.
         */
        public int itemIcon;
        /**
         * Neither level method writes this field for PHYSICAL_AGE or LEAN_BODY_MASS, so a reused
         * instance keeps the level of whatever type filled it before.
         */
        public int level;//等级
        public int levelStr;//等级字符串
        /**
         * levelColor is 0 when the colour array is null or empty, because calLevelColor returns 0
         * in that case.
         */
        public int levelColor;//等级颜色
        public int faceId;//默认图标
        public int interpretation;//解释
        /**
         * Every case writes unitStr, so it is non-null after any call that gets past the null
         * checks. A new instance starts with null.
         */
        public String unitStr;//单位
        /**
         * Only getItemLevelInfo assigns this field. For most types it holds the trimmed thresholds
         * that decided the level. For BASAL_METABOLISM it holds the full range including the end
         * slots, and for PROTEIN and OBESITY it holds the arrays as used.
         */
        public float[] standards;

    }

    /**
     * Picks the colour for a band. A level past the end reuses the last colour, so a short array
     * still yields one. A null or empty array yields 0. Only the upper side is clamped, so the
     * level must not be negative.
     */
    private static int calLevelColor(int currentLevel, int[] colors) {
        // Returning 0 instead of throwing means a missing colour set leaves levelColor at 0 rather
        // than stopping the whole item.
        if (null == colors || colors.length == 0) {
            return 0;
        }
        int value;
        // For example, with four colours, level 2 returns colors[2]. Level 5 falls to the else
        // branch and returns colors[3].
        if (currentLevel < colors.length) {
            value = colors[currentLevel];
        } else {
            value = colors[colors.length - 1];
        }
        return value;
    }

    /**
     * Same clamping as calLevelColor, but for the label resource. A level past the end gets the
     * last label, null or empty gives 0, and the level must not be negative.
     */
    private static int calLevelStr(int currentLevel, int[] standard) {
        if (null == standard || standard.length == 0) {
            return 0;
        }
        int value;
        // For example, the two-entry metabolism labels at level 3 return standard[1], and level 0
        // returns standard[0].
        if (currentLevel < standard.length) {
            value = standard[currentLevel];
        } else {
            value = standard[standard.length - 1];
        }
        return value;
    }

    /**
     * Same clamping as the two helpers above, but with no null or empty check: faces must be
     * non-null and hold at least one entry, and the level must not be negative.
     */
    private static int calFaceId(int currentLevel, int[] faces) {
        // faces is read without a null check. A null array throws NullPointerException. An empty
        // array sends any non-negative level to the else branch, where faces[-1] throws
        // ArrayIndexOutOfBoundsException.
        int value;
        // For example, with four faces, level 3 returns faces[3], and level 6 also returns
        // faces[3].
        if (currentLevel < faces.length) {
            value = faces[currentLevel];
        } else {
            value = faces[faces.length - 1];
        }
        return value;
    }

    /**
     * Turns a value into a band index by counting how many thresholds it has reached. With n
     * thresholds the result runs from 0 (below the first) to n (at or above the last). The index
     * only means a band position when the thresholds ascend. For example, thresholds {18.5, 24,
     * 28} give 0 for 17, 2 for 24 and 3 for 30. Null or empty thresholds give 0. NaN never
     * compares as reached, so it also gives 0.
     */
    private static int calLevel(float currentValue, float[] standards) {
        // Returning 0 here puts any value in the first band when there are no thresholds to
        // compare against.
        if (null == standards || standards.length == 0) {
            return 0;
        }
        int level = 0;
        // The loop does not stop at the first threshold that is missed. With thresholds {28, 18.5,
        // 24}, a value of 20 still reaches one of them and gets 1, which is why only ascending
        // thresholds give a meaningful band.
        for (float value : standards) {
            // The comparison is inclusive, so a value exactly on a boundary belongs to the upper
            // band.
            if (currentValue >= value) {
                level++;
            }
        }

        return level;
    }

    /**
     * 身体模块每一个项目对应的值
     *
     * @param healthIndicesInfo
     * @param bodyMeasureEntity
     * @return float
     */
    public static float getItemValue(HealthIndicesInfo healthIndicesInfo, BodyMeasureEntity bodyMeasureEntity) {
        // Missing info, a missing index type or a missing entity all give 0, the same result as an
        // index type with no case.
        if (healthIndicesInfo == null || healthIndicesInfo.getIndexType() == null || bodyMeasureEntity == null) {
            return 0;
        }

        // Each case either returns a stored value as it is or derives one from weight. No case
        // here looks at thresholds or levels.
        switch (healthIndicesInfo.getIndexType()) {
            case WEIGHT:
                return bodyMeasureEntity.getWeight();
            case BMI:
                return bodyMeasureEntity.getBmi();
            case BODY_FAT_PERCENTAGE:
                return bodyMeasureEntity.getAxunge();
            case BODY_FAT_WEIGHT:
                // Converts the fat percentage into mass. For example, 25 % of 80 gives 20.
                return (bodyMeasureEntity.getAxunge() / 100) * bodyMeasureEntity.getWeight();
            case SKELETAL_MUSCLE_RATE://骨骼肌率
                float musclePercentValue = 0;
                // The weight guard avoids dividing by zero. A zero or negative weight gives 0
                // instead of infinity or NaN.
                if (bodyMeasureEntity.getWeight() > 0) {
                    // The skeletal muscle rate is derived from the stored mass. For example, 30 of
                    // 75 gives 40.
                    musclePercentValue = (bodyMeasureEntity.getSkeletalMuscle() / bodyMeasureEntity.getWeight()) * 100;
                }
                return musclePercentValue;
            case SKELETAL_MUSCLE_WEIGHT:
                // Skeletal muscle mass is returned as stored, while SKELETAL_MUSCLE_RATE above
                // derives its percentage from this same getter.
                return bodyMeasureEntity.getSkeletalMuscle();

            case MUSCLE_RATE://肌肉率
                // MUSCLE_RATE returns the stored muscle value unchanged. MUSCLE_WEIGHT below reads
                // the same getter as a percentage of weight.
                return bodyMeasureEntity.getMuscle();
            case MUSCLE_WEIGHT:
                // Muscle is treated as a percentage here and turned into mass. For example, 40 %
                // of 75 gives 30.
                return (bodyMeasureEntity.getMuscle() / 100) * bodyMeasureEntity.getWeight();

            case MOISTURE:
                // MOISTURE returns the stored water value as it is. WATER_CONTENT below scales the
                // same value by weight.
                return bodyMeasureEntity.getWater();
            case WATER_CONTENT:
                // Water is treated as a percentage and turned into mass. For example, 55 % of 70
                // gives 38.5.
                return (bodyMeasureEntity.getWater() / 100) * bodyMeasureEntity.getWeight();
            case VISCERAL_FAT:
                // Visceral fat, bone, metabolism and protein are returned exactly as stored, with
                // no scaling by weight and no guard against zero or negative values.
                return bodyMeasureEntity.getViscera();
            case BONE_MASS:
                return bodyMeasureEntity.getBone();
            case BASAL_METABOLISM:
                return bodyMeasureEntity.getMetabolism();
            case PROTEIN:
                return bodyMeasureEntity.getProteinRate();
            case OBESITY://肥胖度
                float bwValue = 0;
                // Obesity is the percentage by which weight differs from bw. For example, weight
                // 72 with bw 60 gives 20, and weight 54 gives -10. A bw of zero or less gives 0.
                if (bodyMeasureEntity.getBw() > 0) {
                    bwValue = ((bodyMeasureEntity.getWeight() - bodyMeasureEntity.getBw()) / bodyMeasureEntity.getBw()) * 100;
                }
                return bwValue;
            case PHYSICAL_AGE:
                // Physical age is returned as stored. Both level methods compute no band for this
                // type and set only its unit, icon and interpretation.
                return bodyMeasureEntity.getBody_Age();
            case LEAN_BODY_MASS:
                // Lean mass is weight minus fat mass. For example, 80 at 25 % gives 60. The clamp
                // keeps a fat percentage above 100 from producing a negative mass.
                return Math.max(bodyMeasureEntity.getWeight() * (1 - bodyMeasureEntity.getAxunge() / 100.0F), 0F);
        }

        // Index types not listed above yield 0.
        return 0;
    }


    /**
     * 根据项目类型获取需要显示的数值
     *
     * @param healthIndicesInfo 对应的项目
     * @param value             数值
     * @return 需要显示的数值
     */
    public static String getItemValueToShow(Context context, HealthIndicesInfo healthIndicesInfo, float value) {

        // Without a context the unit conversion cannot run, so the value falls back to plain
        // one-decimal formatting. Unmatched ordinals get the same fallback at the end.
        if (healthIndicesInfo == null || context == null) {
            // The fully qualified name points to the same DecimalFormatUtils class that is
            // imported at the top.
            return com.solbevio.code.util.DecimalFormatUtils.getOne(value);
        }

        // Widening a float to double is exact, so the helpers below see the float's precise binary
        // value. For example, 0.1f arrives as 0.10000000149011612.
        double doubleValue = value;
        // cases are ordinals of IndexType
        switch (healthIndicesInfo.getIndexType().ordinal()) {

            // The cases match positions in the IndexType declaration, so inserting or reordering
            // constants there changes which index gets which format.
            case 0:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 16:
                // These indices are converted into the selected weight unit by StandardUtil, with
                // (byte) 1 passed through.
                return StandardUtil.getWeightExchangeValue(context, value, "", (byte) 1);
            case 10: // 保留两位小数
                // Ordinal 10 is the only one formatted with getTwo. Moving that constant in
                // IndexType would send it to the one-decimal fallback instead.
                return DecimalFormatUtils.getTwo(doubleValue);
            case 12:
            case 15: // 去掉小数
                // Ordinals 12 and 15 share getZero, the same helper setupLevelView uses for the
                // metabolism threshold labels.
                return DecimalFormatUtils.getZero(doubleValue);
        }

        return com.solbevio.code.util.DecimalFormatUtils.getOne(doubleValue);
    }

    /**
     * Computes the same level, level label, level colour, face, icon, interpretation and unit as
     * setupLevelView for the same inputs, without touching a view, and also stores the thresholds
     * in standards. The level logic is duplicated between the two methods, so a change to one case
     * has to be made in both to keep report views and stored levels consistent. A null context or
     * index type returns with nothing changed.
     */
    public static void getItemLevelInfo(Context context, IndexType indexType, float currentValue, int age, String sex, int height, float weight, ItemLevelInfo levelInfo) {
        // There is no view in this method, so only the context and the index type are required.
        if (context == null || indexType == null) {
            return;
        }

        float[] tempStandard;
        ArrayList<Integer> colors = new ArrayList<>();
        // A null levelInfo is replaced so the cases below can assign fields without null checks.
        if(levelInfo == null){
            levelInfo = new ItemLevelInfo();
        }

        StandardUtil standardUtil = StandardUtil.getInstance(context);

        switch (indexType) {
            case WEIGHT:
                float[] temp = HowbodyPomeloStandardUtils.getWeightStandard(context, age);
                tempStandard = new float[temp.length - 2];
                for (int i = 0; i < tempStandard.length; i++) {
                    tempStandard[i] = temp[i + 1];
                }
                // currentValue affects only weightLevel in this case. The face, label and colour
                // follow from that level, the unit string from the unit setting, and standards
                // from age.
                int weightLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.WEIGHT.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.WEIGHT.getColor()[i]);
                }
                String[] tempValues = new String[tempStandard.length];
                for (int i = 0; i < tempValues.length; i++) {
                    tempValues[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 5);
                }
                int weightIndex = calFaceId(weightLevel, StandardUtil.StandardSet.WEIGHT.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_1;
                levelInfo.interpretation = R.string.weight_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = weightIndex;
                levelInfo.level = weightLevel;
                levelInfo.levelStr = calLevelStr(weightLevel, StandardUtil.StandardSet.WEIGHT.getStandards());
                levelInfo.levelColor = calLevelColor(weightLevel, StandardUtil.StandardSet.WEIGHT.getColor());
                // tempStandard was allocated in this call, so changing levelInfo.standards
                // afterwards cannot affect any later call for WEIGHT.
                levelInfo.standards = tempStandard;
                break;
            case BMI:
                float[] temp1 = HowbodyPomeloStandardUtils.getBMIStandardRange();
                tempStandard = new float[temp1.length - 2];
                for (int i = 0; i < tempStandard.length; i++) {
                    tempStandard[i] = temp1[i + 1];
                }
                // For example, if the trimmed thresholds were {18.5, 24}, a value of exactly 18.5
                // gives level 1, because a boundary belongs to the upper band.
                int bmiLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.BMI.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.BMI.getColor()[i]);
                }
                String[] bmiTemps = new String[tempStandard.length];
                NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
                numberFormat.setMaximumFractionDigits(1);
                for (int i = 0; i < bmiTemps.length; i++) {
                    bmiTemps[i] = DecimalFormatUtils.getOneFloat(tempStandard[i])+ "";
                }
                int bmiIndex = calFaceId(bmiLevel, StandardUtil.StandardSet.BMI.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_2;
                levelInfo.interpretation = R.string.andkey_reportBMITip;
                levelInfo.unitStr = "";
                levelInfo.faceId = bmiIndex;
                levelInfo.level = bmiLevel;
                levelInfo.levelStr = calLevelStr(bmiLevel, StandardUtil.StandardSet.BMI.getStandards());
                levelInfo.levelColor = calLevelColor(bmiLevel, StandardUtil.StandardSet.BMI.getColor());
                levelInfo.standards = tempStandard;
                break;
            case BODY_FAT_PERCENTAGE:
                float[] temp2 = HowbodyPomeloStandardUtils.getAxungeStandardRange(sex, height);
                tempStandard = new float[temp2.length - 2];
                int j = 0;
                for (int i = 1; i < (temp2.length - 1); i++) {
                    tempStandard[j] = temp2[i];
                    j++;
                }
                int axLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.AXUNGE.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.AXUNGE.getColor()[i]);
                }
                String[] tempStandard3 = new String[tempStandard.length];
                // A new formatter is made on each call, so no NumberFormat instance, which is not
                // synchronized, is shared between threads calling this static method.
                NumberFormat numberFormat1 = NumberFormat.getNumberInstance(Locale.ENGLISH);
                numberFormat1.setMaximumFractionDigits(1);
                for (int i = 0; i < tempStandard3.length; i++) {
                    // Formatting with an English locale always gives '.' as the decimal mark. At
                    // most one fraction digit is kept, so 20.0 becomes "20" and 20.25 becomes
                    // "20.2".
                    tempStandard3[i] = numberFormat1.format(tempStandard[i])+ "";
                }
                String[] tempStandard2 = new String[]{temp2[0] + "",
                        temp2[temp2.length - 1] + ""};

                int axIndex = calFaceId(axLevel, StandardUtil.StandardSet.AXUNGE.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_3;
                levelInfo.interpretation = R.string.axunge_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = axIndex;
                levelInfo.level = axLevel;
                levelInfo.levelStr = calLevelStr(axLevel, StandardUtil.StandardSet.AXUNGE.getStandards());
                levelInfo.levelColor = calLevelColor(axLevel, StandardUtil.StandardSet.AXUNGE.getColor());
                levelInfo.standards = tempStandard;
                break;
            case BODY_FAT_WEIGHT:
                // This is the same fat mass range with the same argument order, weight then sex
                // then height, as in setupLevelView, so both methods band a reading the same way.
                float[] temp3 = HowbodyPomeloStandardUtils.getAxungeWeightStandardRange(weight, sex, height);
                tempStandard = new float[temp3.length - 2];
                int k = 0;
                for (int i = 1; i < (temp3.length - 1); i++) {
                    tempStandard[k] = temp3[i];
                    k++;
                }
                int axwLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.AXUNGE.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.AXUNGE.getColor()[i]);
                }
                String[] tempStandard33 = new String[tempStandard.length];
                NumberFormat numberFormat2 = NumberFormat.getNumberInstance(Locale.ENGLISH);
                numberFormat2.setMaximumFractionDigits(1);
                for (int i = 0; i < tempStandard33.length; i++) {
                    tempStandard33[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] tempStandard23 = new String[]{temp3[0] + "",
                        temp3[temp3.length - 1] + ""};
                int axwIndex = calFaceId(axwLevel, StandardUtil.StandardSet.AXUNGE.getFace());

                levelInfo.itemIcon = R.mipmap.report_date_icon_4;
                levelInfo.interpretation = R.string.axunge_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = axwIndex;
                levelInfo.level = axwLevel;
                levelInfo.levelStr = calLevelStr(axwLevel, StandardUtil.StandardSet.AXUNGE.getStandards());
                levelInfo.levelColor = calLevelColor(axwLevel, StandardUtil.StandardSet.AXUNGE.getColor());
                levelInfo.standards = tempStandard;
                break;
            case SKELETAL_MUSCLE_RATE:
                float[] temp8 = HowbodyPomeloStandardUtils.getGuMusclePercentStandardRange(weight, sex, age);
                tempStandard = new float[temp8.length - 2];
                int m = 0;
                for (int i = 1; i < (temp8.length - 1); i++) {
                    tempStandard[m] = temp8[i];
                    m++;
                }
                int MSLLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
                }
                String[] tempStandard7 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard7.length; i++) {
                    // Thresholds are truncated to whole numbers here, while setupLevelView gives
                    // them one decimal.
                    tempStandard7[i] = (int)tempStandard[i]+ "";
                }
                String[] unit3 = new String[]{(int) (temp8[0]) + "",
                        (int) (temp8[temp8.length - 1]) + ""};
                int MSLIndex = calFaceId(MSLLevel, StandardUtil.StandardSet.GUMUSCLE2.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_7;
                levelInfo.interpretation = R.string.weight_MSL_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = MSLIndex;
                levelInfo.level = MSLLevel;
                levelInfo.levelStr = calLevelStr(MSLLevel, StandardUtil.StandardSet.GUMUSCLE2.getStandards());
                levelInfo.levelColor = calLevelColor(MSLLevel, StandardUtil.StandardSet.GUMUSCLE2.getColor());
                levelInfo.standards = tempStandard;
                break;
            case SKELETAL_MUSCLE_WEIGHT:
                float[] temp10 = HowbodyPomeloStandardUtils.getGuMuscleWeightStandardRange(sex, age);
                tempStandard = new float[temp10.length - 2];
                int l = 0;
                for (int i = 1; i < (temp10.length - 1); i++) {
                    tempStandard[l] = temp10[i];
                    l++;
                }
                int MSLwLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
                }
                String[] tempStandard9 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard9.length; i++) {
                    tempStandard9[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] tempStandard29 = new String[]{(int) (temp10[0]) + "",
                        (int) (temp10[temp10.length - 1]) + ""};
                int MSLwIndex = calFaceId(MSLwLevel, StandardUtil.StandardSet.GUMUSCLE2.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_6;
                levelInfo.interpretation = R.string.weight_MSL_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = MSLwIndex;
                levelInfo.level = MSLwLevel;
                levelInfo.levelStr = calLevelStr(MSLwLevel, StandardUtil.StandardSet.GUMUSCLE2.getStandards());
                levelInfo.levelColor = calLevelColor(MSLwLevel, StandardUtil.StandardSet.GUMUSCLE2.getColor());
                levelInfo.standards = tempStandard;
                break;
            case MUSCLE_RATE:
                float[] temp12 = HowbodyPomeloStandardUtils.getMusclePercentStandardRange(weight, sex, age);
                tempStandard = new float[temp12.length - 2];
                int n = 0;
                for (int i = 1; i < (temp12.length - 1); i++) {
                    tempStandard[n] = temp12[i];
                    n++;
                }
                int muscLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
                }
                String[] tempStandard11 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard11.length; i++) {
                    tempStandard11[i] = (int)tempStandard[i]
                            + "";
                }
                String[] unit6 = new String[]{(int) (temp12[0]) + "",
                        (int) (temp12[temp12.length - 1]) + ""};
                int muscIndex = calFaceId(muscLevel, StandardUtil.StandardSet.GUMUSCLE2.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_7;
                levelInfo.interpretation = R.string.muscle_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = muscIndex;
                levelInfo.level = muscLevel;
                levelInfo.levelStr = calLevelStr(muscLevel, StandardUtil.StandardSet.GUMUSCLE2.getStandards());
                levelInfo.levelColor = calLevelColor(muscLevel, StandardUtil.StandardSet.GUMUSCLE2.getColor());
                levelInfo.standards = tempStandard;

                break;
            case MUSCLE_WEIGHT:
                float[] temp14 = HowbodyPomeloStandardUtils.getMuscleWeightStandardRange(sex, age);
                tempStandard = new float[temp14.length - 2];
                int o = 0;
                for (int i = 1; i < (temp14.length - 1); i++) {
                    tempStandard[o] = temp14[i];
                    o++;
                }
                // Mass thresholds are compared unconverted, as in setupLevelView. Only
                // tempStandard13 goes through the unit conversion.
                int muscwLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
                }
                String[] tempStandard13 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard13.length; i++) {
                    tempStandard13[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] tempStandard27 = new String[]{(int) (temp14[0]) + "",
                        (int) (temp14[temp14.length - 1]) + ""};
                int muscwIndex = calFaceId(muscwLevel, StandardUtil.StandardSet.GUMUSCLE2.getFace());

                levelInfo.itemIcon = R.mipmap.report_date_icon_8;
                levelInfo.interpretation = R.string.muscle_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = muscwIndex;
                levelInfo.level = muscwLevel;
                levelInfo.levelStr = calLevelStr(muscwLevel, StandardUtil.StandardSet.GUMUSCLE2.getStandards());
                levelInfo.levelColor = calLevelColor(muscwLevel, StandardUtil.StandardSet.GUMUSCLE2.getColor());
                levelInfo.standards = tempStandard;
                break;
            case MOISTURE:
                float[] temp16 = HowbodyPomeloStandardUtils.getWaterStandardRange(sex);
                tempStandard = new float[temp16.length - 2];
                int p = 0;
                for (int i = 1; i < (temp16.length - 1); i++) {
                    tempStandard[p] = temp16[i];
                    p++;
                }
                int shuiLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.WATER.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.WATER.getColor()[i]);
                }
                String[] tempStandard15 = new String[tempStandard.length];
                NumberFormat numberFormat3 = NumberFormat.getNumberInstance(Locale.ENGLISH);
                numberFormat3.setMaximumFractionDigits(1);
                for (int i = 0; i < tempStandard15.length; i++) {
                    // getOneFloat is used here, where setupLevelView uses getOne for the MOISTURE
                    // labels.
                    tempStandard15[i] = DecimalFormatUtils.getOneFloat(tempStandard[i]) + "";
                }
                String[] unit11 = new String[]{temp16[0] + "",
                        temp16[temp16.length - 1] + ""};
                int shuiIndex = calFaceId(shuiLevel, StandardUtil.StandardSet.WATER.getFace());

                levelInfo.itemIcon = R.mipmap.report_date_icon_9;
                levelInfo.interpretation = R.string.water_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = shuiIndex;
                levelInfo.level = shuiLevel;
                levelInfo.levelStr = calLevelStr(shuiLevel, StandardUtil.StandardSet.WATER.getStandards());
                levelInfo.levelColor = calLevelColor(shuiLevel, StandardUtil.StandardSet.WATER.getColor());
                levelInfo.standards = tempStandard;
                break;
            case WATER_CONTENT:
                float[] temp18 = HowbodyPomeloStandardUtils.getWaterWeightStandardRange(weight, sex);
                tempStandard = new float[temp18.length - 2];
                int q = 0;
                for (int i = 1; i < (temp18.length - 1); i++) {
                    tempStandard[q] = temp18[i];
                    q++;
                }
                int shuiwLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.WATER.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.WATER.getColor()[i]);
                }
                String[] tempStandard17 = new String[tempStandard.length];
                NumberFormat numberFormat4 = NumberFormat.getNumberInstance(Locale.ENGLISH);
                numberFormat4.setMaximumFractionDigits(1);
                for (int i = 0; i < tempStandard17.length; i++) {
                    tempStandard17[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] tempStandard25 = new String[]{temp18[0] + "",
                        temp18[temp18.length - 1] + ""};
                int shuiwIndex = calFaceId(shuiwLevel, StandardUtil.StandardSet.WATER.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_10;
                levelInfo.interpretation = R.string.water_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = shuiwIndex;
                levelInfo.level = shuiwLevel;
                levelInfo.levelStr = calLevelStr(shuiwLevel, StandardUtil.StandardSet.WATER.getStandards());
                levelInfo.levelColor = calLevelColor(shuiwLevel, StandardUtil.StandardSet.WATER.getColor());
                levelInfo.standards = tempStandard;
                break;
            case VISCERAL_FAT:
                float[] temp20 = HowbodyPomeloStandardUtils.getVisceraStandardRange();
                tempStandard = new float[temp20.length - 2];
                for (int i = 0; i < tempStandard.length; i++) {
                    tempStandard[i] = temp20[i + 1];
                }
                // For example, if the trimmed thresholds were {9, 14}, a reading of 14 reaches
                // both and gets level 2, which selects the third of the four local labels, colours
                // and faces.
                int zhifangLevel = calLevel(currentValue, tempStandard);
                int[] zhifangColors = new int[]{
                        com.solbevio.btcontrol.R.color.corState2_v2,
                        com.solbevio.btcontrol.R.color.corState3_v2,
                        com.solbevio.btcontrol.R.color.corState5_v2,
                        com.solbevio.btcontrol.R.color.corState6_v2,
                };
                for (int i = 0; i < 4; i++) {
                    colors.add(zhifangColors[i]);
                }
                String[] tempStandard19 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard19.length; i++) {
                    tempStandard19[i] = (int) tempStandard[i]
                            + "";
                }
                int[] zhifangStandards = new int[]{com.solbevio.btcontrol.R.string.standard_health,
                        com.solbevio.btcontrol.R.string.standard_alert,
                        com.solbevio.btcontrol.R.string.standard_high,
                        com.solbevio.btcontrol.R.string.standard_danger};
                String[] unit17 = new String[]{"0",
                        "30"};
                int[] zhifangFaces = new int[]{
                        com.solbevio.btcontrol.R.mipmap.index_icon_3,
                        com.solbevio.btcontrol.R.mipmap.index_icon_5,
                        com.solbevio.btcontrol.R.mipmap.index_icon_7,
                        com.solbevio.btcontrol.R.mipmap.index_icon_8,
                };
                // The face, label and colour arrays are rebuilt locally on each call, as in
                // setupLevelView. Keep both copies identical, or a report view and a stored level
                // will disagree for the same reading.
                int zhifangIndex = calFaceId(zhifangLevel, zhifangFaces);

                levelInfo.itemIcon = R.mipmap.report_date_icon_11;
                levelInfo.interpretation = R.string.uvi_description;
                levelInfo.unitStr = "";
                levelInfo.faceId = zhifangIndex;
                levelInfo.level = zhifangLevel;
                levelInfo.levelStr = calLevelStr(zhifangLevel, zhifangStandards);
                // levelColor here comes from the local zhifangColors array and not from a
                // StandardSet, so changing a StandardSet colour does not affect visceral fat.
                levelInfo.levelColor = calLevelColor(zhifangLevel, zhifangColors);
                levelInfo.standards = tempStandard;
                break;
            case BONE_MASS:
                float[] temp22 = HowbodyPomeloStandardUtils.getBoneStandardRange(sex, weight);
                tempStandard = new float[temp22.length - 2];
                int r = 0;
                for (int i = 1; i < (temp22.length - 1); i++) {
                    tempStandard[r] = temp22[i];
                    r++;
                }
                int guLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.BONE.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.BONE.getColor()[i]);
                }
                String[] tempStandard21 = new String[tempStandard.length];
                for (int i = 0; i < tempStandard21.length; i++) {
                    tempStandard21[i] = StandardUtil.getWeightExchangeValue(context, tempStandard[i], "", (byte) 1);
                }
                String[] unit20 = new String[]{temp22[0] + "",
                        temp22[temp22.length - 1] + ""};

                int guIndex = calFaceId(guLevel, StandardUtil.StandardSet.BONE.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_12;
                levelInfo.interpretation = R.string.bone_description;
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.faceId = guIndex;
                levelInfo.level = guLevel;
                levelInfo.levelStr = calLevelStr(guLevel, StandardUtil.StandardSet.BONE.getStandards());
                levelInfo.levelColor = calLevelColor(guLevel, StandardUtil.StandardSet.BONE.getColor());
                levelInfo.standards = tempStandard;
                break;
            case BASAL_METABOLISM:
                float[] temp24 = HowbodyPomeloStandardUtils.getNewMetabolismStandardRange(sex, height);
                tempStandard = new float[temp24.length - 2];
                for (int i = 0; i < tempStandard.length; i++) {
                    tempStandard[i] = temp24[i + 1];
                }
                int daliangLevel = calLevel(currentValue, tempStandard);
                for (int i = 0; i < StandardUtil.StandardSet.METABOLISM.getColor().length - 1; i++) {
                    colors.add(StandardUtil.StandardSet.METABOLISM.getColor()[i]);
                }
                String[] tempStandard23t = new String[tempStandard.length];
                for (int i = 0; i < tempStandard23t.length; i++) {
                    // Thresholds get one decimal here, while setupLevelView shows them with none.
                    tempStandard23t[i] = DecimalFormatUtils.getOne(tempStandard[i])
                            + "";
                }
                int[] energyStandard = new int[]{com.solbevio.btcontrol.R.string.slight_low_2,
                        com.solbevio.btcontrol.R.string.standard_3};
                String[] unit22 = new String[]{temp24[0] + "",
                        temp24[temp24.length - 1] + ""};
                int daliangIndex = calFaceId(daliangLevel, StandardUtil.StandardSet.METABOLISM.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_13;
                levelInfo.interpretation = R.string.bmr_description;
                levelInfo.unitStr = "";
                levelInfo.faceId = daliangIndex;
                levelInfo.level = daliangLevel;
                levelInfo.levelStr = calLevelStr(daliangLevel, energyStandard);
                levelInfo.levelColor = calLevelColor(daliangLevel, StandardUtil.StandardSet.METABOLISM.getColor());
                // To get the thresholds that produced daliangLevel from standards, drop its first
                // and last entries. For example, {a, b, c, d} gives {b, c}.
                levelInfo.standards = temp24;
                break;
            case PROTEIN:
                float[] temp26 = HowbodyPomeloStandardUtils.getProtinStandard();
                // With an array of two entries the level is 0, 1 or 2. Any level past the end of
                // the PROTEIN arrays reuses their last entries.
                int guDanLevel = calLevel(currentValue, temp26);
                for (int i = 0; i < StandardUtil.StandardSet.PROTEIN.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.PROTEIN.getColor()[i]);
                }
                String[] tempStandard25t = new String[temp26.length];
                for (int i = 0; i < tempStandard25t.length; i++) {
                    // Protein thresholds are truncated to whole numbers here, while setupLevelView
                    // gives them one decimal.
                    tempStandard25t[i] = (int) temp26[i] + "";
                }

                String[] unit25 = new String[]{"12", "24"};

                int guDanIndex = calFaceId(guDanLevel, StandardUtil.StandardSet.PROTEIN.getFace());
                levelInfo.itemIcon = R.mipmap.report_date_icon_14;
                levelInfo.interpretation = R.string.Protein_description;
                levelInfo.unitStr = "%";
                levelInfo.faceId = guDanIndex;
                levelInfo.level = guDanLevel;
                levelInfo.levelStr = calLevelStr(guDanLevel, StandardUtil.StandardSet.PROTEIN.getStandards());
                levelInfo.levelColor = calLevelColor(guDanLevel, StandardUtil.StandardSet.PROTEIN.getColor());
                levelInfo.standards = temp26;
                break;
            case OBESITY:
                // These thresholds come from the StandardUtil instance and not from the static
                // HowbodyPomeloStandardUtils helpers that the other cases use.
                float[] temp28 = standardUtil.getCORLevelNums();
                // Same shifted obesity level as in setupLevelView; it must stay zero or more for
                // the lookups below.
                int pangLevel = StandardUtil.getCorpulentLevel(currentValue) - 1;
                for (int i = 0; i < StandardUtil.StandardSet.CORPULENT.getColor().length; i++) {
                    colors.add(StandardUtil.StandardSet.CORPULENT.getColor()[i]);
                }
                String[] tempStandard27t = new String[temp28.length];
                for (int i = 0; i < tempStandard27t.length; i++) {
                    // Float-to-string conversion keeps the ".0", while setupLevelView truncates
                    // these thresholds to whole numbers.
                    tempStandard27t[i] = temp28[i] + "";
                }

                String[] unit27 = new String[]{"-20.0", "70.0"};
                // pangIndex, levelStr and levelColor all use pangLevel, so a change to the shift
                // has to apply to all three, in both methods.
                int pangIndex = calFaceId(pangLevel, StandardUtil.StandardSet.CORPULENT.getFace());

                levelInfo.itemIcon = R.mipmap.report_date_icon_15;
                levelInfo.interpretation = R.string.obesity_description;
                levelInfo.unitStr = "";
                levelInfo.faceId = pangIndex;
                levelInfo.level = pangLevel;
                levelInfo.levelStr = calLevelStr(pangLevel, StandardUtil.StandardSet.CORPULENT.getStandards());
                levelInfo.levelColor = calLevelColor(pangLevel, StandardUtil.StandardSet.CORPULENT.getColor());
                // levelInfo.standards receives the array that getCORLevelNums returned, and that
                // array plays no part in working out pangLevel.
                levelInfo.standards = temp28;
                break;
            // As in setupLevelView, only unit, icon and interpretation are set for these two
            // types. The level fields and standards keep their earlier values.
            case PHYSICAL_AGE:
                levelInfo.unitStr = "";
                levelInfo.itemIcon = R.mipmap.report_date_icon_16;
                levelInfo.interpretation = R.string.indicators_detail_bodyage_nouns_explanation;
                break;
            // As in setupLevelView, lean mass is labelled in the selected weight unit, although no
            // band is computed for it.
            case LEAN_BODY_MASS:
                levelInfo.unitStr = context.getString(standardUtil.getWeightExchangeUnit());
                levelInfo.itemIcon = R.mipmap.report_date_icon_17;
                levelInfo.interpretation = R.string.LeanBodyMass_description;
                break;
        }
    }
}
