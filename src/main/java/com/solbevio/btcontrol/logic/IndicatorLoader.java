/*
 * Fills a CustomReportView with the scale for one body-composition indicator taken from a single
 * weigh-in record. The caller's data string is compared with localized string resources to pick
 * the indicator. Each branch then reads or derives the measured value, gets band limits from
 * StandardUtil or DataEngine using sex, age or height from RoleInfo and WeightEntity, and works
 * out which band the value falls in. It hands the view the band colors, threshold labels, band
 * images, end labels and a face index, calling setColors before setContent. Nothing is kept
 * between calls.
 */
package com.solbevio.btcontrol.logic;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.solbevio.btcontrol.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.view.CustomReportView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Has no fields besides the log tag, and no instance state; the one static method does all the
 * work.
 */
public class IndicatorLoader {

    /**
     * Used only by the bone-mass branch, which logs every entry of its standard range.
     */
    private static final String TAG = "IndicatorLoader";

    /**
     * Takes the first branch whose indicator name equals data, so branch order matters. For muscle
     * and muscle_weight, the branches that also need getR1() > 0 come first; the later plain
     * branches see those names only when getR1() is 0 or less. If data matches no name, the view
     * is left unchanged. data must be non-null, since equals is called on it.
     */
    public static void setIndexView(Context context, CustomReportView customReportView, String data, WeightEntity weightInfo, RoleInfo roleInfo) {
        // A null record returns before anything is drawn, so the view keeps whatever it showed
        // before.
        if (weightInfo == null) {
            return;
        }
        StandardUtil standardUtil = StandardUtil.getInstance(context);
        // The returned instance is discarded; only the call is made here, before the static
        // DataEngine methods used by the muscle and obesity branches.
        DataEngine.getInstance(context);
        // Passed as the last setContent argument in every branch, and no branch changes it.
        int bg_color = -1;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts one density-independent pixel to pixels for the outline stroke. At density 3
        // the result is 3, and any fraction is dropped by the int cast.
        int bigstrokeWidth1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1.0, dm);
        if (data.equals(context.getString(R.string.weight))) {
            float maxProgress = weightInfo.getWeight();
            // Here the band comes from getBmiLevel instead of comparing the weight with
            // thresholds, and it is treated as one-based: level 1 selects color and face index 0,
            // so the level must be at least 1.
            int bmiL = StandardUtil.getBmiLevel(weightInfo);
            // The weight range depends on height only; sex and age are not passed.
            float[] standardRange = standardUtil.getWeightStandardRange1(StandardUtil.getCalHeight(roleInfo,weightInfo));
            // Drops the first and last range entries, which become the scale's end labels, and
            // keeps the inner ones as thresholds. A range {10, 20, 30, 40, 50} gives data1 {20,
            // 30, 40} and end labels "10.0" and "50.0". The range needs at least two entries, or
            // the array length is negative and the constructor throws.
            float[] data1 = new float[standardRange.length - 2];
            for (int i = 0; i < data1.length; i++) {
                data1[i] = standardRange[i + 1];
            }
            int color1 = StandardUtil.StandardSet.WEIGHT.getColor()[bmiL - 1];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));
            // The whole color table of the set goes to setColors, not only the color of the
            // current band.
            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.WEIGHT.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.WEIGHT.getColor()[i]);
            }
            String[] level = new String[data1.length];
            for (int i = 0; i < level.length; i++) {
                // Labels come from getWeightExchangeValue with byte argument 5, while the
                // muscle-weight, bone, fat-mass and water-mass branches pass 1.
                level[i] = StandardUtil.getWeightExchangeValue(context, (data1[i]), "", (byte) 5);
            }
            int[] mimage = StandardUtil.StandardSet.WEIGHT.getStandards();
            // End labels use float-to-string, so a limit of 45 shows as "45.0"; the muscle
            // branches cast to int instead.
            String[] name = new String[]{standardRange[0] + "", standardRange[standardRange.length - 1] + ""};
            customReportView.setColors(mcolors);
            customReportView.setContent("Weight", name, level, mimage, data1, maxProgress,
                    StandardUtil.StandardSet.WEIGHT.getFace()[bmiL - 1], bg_color);

        } else if (data.equals(context.getString(R.string.bmi))) {
            // BMI limits are fetched without any personal input, unlike the weight range, which
            // depends on height. The same one-based level as in the weight branch picks the stroke
            // color and face.
            float maxProgress = weightInfo.getBmi();
            float[] standardRange = standardUtil.getBMIStandardRange1();
            float[] data1 = new float[standardRange.length - 2];
            for (int i = 0; i < data1.length; i++) {
                data1[i] = standardRange[i + 1];
            }
            int bmiL = StandardUtil.getBmiLevel(weightInfo);
            int color1 = StandardUtil.StandardSet.BMI.getColor()[bmiL - 1];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));
            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.BMI.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.BMI.getColor()[i]);
            }
            String[] level = new String[data1.length];
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
            nf.setMaximumFractionDigits(1);
            for (int i = 0; i < level.length; i++) {
                // Each BMI threshold label is the result of DecimalFormatUtils.getOneFloat turned
                // into a string.
                level[i] = DecimalFormatUtils.getOneFloat(data1[i]) + "";
            }
            int[] mimage = StandardUtil.StandardSet.BMI.getStandards();
            String[] name = new String[]{standardRange[0] + "", standardRange[standardRange.length - 1] + ""};
            customReportView.setColors(mcolors);
            customReportView.setContent("BMI", name, level, mimage, data1, maxProgress,
                    StandardUtil.StandardSet.WEIGHT.getFace()[bmiL - 1], bg_color);

        } else if (data.equals(context.getString(R.string.axunge))) {
            float maxProgress = weightInfo.getAxunge();

            // The body-fat percentage range depends on sex and age.
            float[] standardRange = standardUtil.getAxungeStandardRange(StandardUtil.getCalSex(roleInfo,weightInfo), StandardUtil.getCalAge(roleInfo,weightInfo));


            float[] data1 = new float[standardRange.length - 2];
            int j = 0;
            for (int i = 1; i < standardRange.length - 1; i++) {
                data1[j] = standardRange[i];
                j++;
            }
            // Counts the thresholds the value has reached and stops at the first one it is below.
            // A value equal to a threshold counts as reached. With thresholds {10, 20, 30}, a
            // value of 20 gives 2 and 35 gives 3. The index runs from 0 to data1.length, so the
            // color and face tables need data1.length + 1 entries.
            int wbindex = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                wbindex++;
            }
            // Body-fat percentage takes its colors, images and faces from the WEIGHT set.
            int color1 = StandardUtil.StandardSet.WEIGHT.getColor()[wbindex];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));

            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.WEIGHT.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.WEIGHT.getColor()[i]);
            }
            String[] level = new String[data1.length];
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
            // English locale and at most one decimal: 22.5 prints as "22.5" and 20.0 as "20",
            // always with a point as the decimal mark whatever the device locale.
            nf.setMaximumFractionDigits(1);
            for (int i = 0; i < level.length; i++) {
                level[i] = nf.format(data1[i]) + "";
            }
            String[] name = new String[]{standardRange[0] + "", standardRange[standardRange.length - 1] + ""};
            int[] mimage = StandardUtil.StandardSet.WEIGHT.getStandards();
            customReportView.setColors(mcolors);
            customReportView.setContent("", name, level, mimage, data1, maxProgress,
                    StandardUtil.StandardSet.WEIGHT.getFace()[wbindex], bg_color);

        } else if (weightInfo.getR1() > 0 && data.equals(context.getString(R.string.muscle))) {//新版肌肉率
            // Muscle mass in kg comes from weight times the percentage: 70 kg at 40 gives 28. The
            // bar compares this kg value with DataEngine's kg range, while the labels below show
            // each threshold as a share of body weight.
            float muscleweight = weightInfo.getWeight() * weightInfo.getDbMuscle() / 100f;
            float[] standardRange = DataEngine.getNewMuscleStandardRange(StandardUtil.getCalSex(roleInfo,weightInfo), StandardUtil.getCalHeight(roleInfo,weightInfo));
            float[] data1 = new float[standardRange.length - 2];
            for (int i = 0; i < data1.length; i++) {
                data1[i] = standardRange[i + 1];
            }

            // The level from DataEngine is used as a zero-based index directly, without the minus
            // one applied in the weight and BMI branches.
            int muscleLev = DataEngine.getNewMuscleLevel(roleInfo,weightInfo);
            int color1 = StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getColor()[muscleLev];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));
            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getColor()[i]);
            }
            String[] level = new String[standardRange.length - 2];
            float bodyWeight = weightInfo.getWeight();
            // Guards the division below. A zero or negative weight is replaced by 1, so the labels
            // stay finite but then equal the kg thresholds times 100.
            if (bodyWeight <= 0) {
                bodyWeight = 1;
            }
            for (int i = 0; i < level.length; i++) {
                // Each label is the threshold divided by body weight, as a percentage: a 28 kg
                // threshold at 70 kg gives 40.
                level[i] = com.solbevio.code.util.DecimalFormatUtils.getOne((standardRange[i + 1] / bodyWeight) * 100);
            }

            int[] mimage = StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getStandards();
            // The int cast truncates end labels, so a limit of 10.9 shows as "10".
            String[] name = new String[]{((int) standardRange[0]) + "", ((int) standardRange[standardRange.length - 1]) + ""};
            customReportView.setColors(mcolors);
            customReportView.setContent("", name, level, mimage, data1, muscleweight,
                    StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getFace()[muscleLev], bg_color);

        } else if (weightInfo.getR1() > 0 && data.equals(context.getString(R.string.muscle_weight))) {
            // Same kg value, range, thresholds and faces as the muscle-rate branch above. Only the
            // labels differ: they come from getWeightExchangeValue instead of being percentages.
            float muscleweight = weightInfo.getWeight() * weightInfo.getDbMuscle() / 100f;
            float[] standardRange = DataEngine.getNewMuscleStandardRange(StandardUtil.getCalSex(roleInfo,weightInfo), StandardUtil.getCalHeight(roleInfo,weightInfo));
            float[] data1 = new float[standardRange.length - 2];
            for (int i = 0; i < data1.length; i++) {
                data1[i] = standardRange[i + 1];
            }

            int muscleLev = DataEngine.getNewMuscleLevel(roleInfo,weightInfo);
            int color1 = StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getColor()[muscleLev];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));
            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getColor()[i]);
            }
            String[] level = new String[standardRange.length - 2];
            for (int i = 0; i < level.length; i++) {
                level[i] = StandardUtil.getWeightExchangeValue(context, (standardRange[i + 1]), "", (byte) 1);

            }
            int[] mimage = StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getStandards();
            String[] name = new String[]{((int) standardRange[0]) + "", ((int) standardRange[standardRange.length - 1]) + ""};
            customReportView.setColors(mcolors);
            customReportView.setContent("", name, level, mimage, data1, muscleweight,
                    StandardUtil.StandardSet.NEWMUSCLEWEIGHT.getFace()[muscleLev], bg_color);

        } else if (data.equals(context.getString(R.string.muscle))) {
            // Reached for muscle only when getR1() is 0 or less. It uses the stored muscle
            // percentage, a range based on sex alone, and the GUMUSCLE2 set.
            float maxProgress = weightInfo.getMuscle();

            float[] standardRange = standardUtil.getGuMuscleStandardRange(StandardUtil.getCalSex(roleInfo,weightInfo));

            float[] data1 = new float[standardRange.length - 2];
            int j = 0;
            for (int i = 1; i < standardRange.length - 1; i++) {
                data1[j] = standardRange[i];
                j++;
            }

            int wbindex = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                wbindex++;
            }
            int color1 = StandardUtil.StandardSet.GUMUSCLE2.getColor()[wbindex];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));

            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
            }
            String[] level = new String[data1.length];
            for (int i = 0; i < level.length; i++) {
                // Labels drop the fraction by an int cast: 33.8 shows as "33".
                level[i] = ((int) data1[i]) + "";
            }
            String[] name = new String[]{((int) standardRange[0]) + "", ((int) standardRange[standardRange.length - 1]) + ""};
            int[] mimage = StandardUtil.StandardSet.GUMUSCLE2.getStandards();
            customReportView.setColors(mcolors);
            customReportView.setContent("", name, level, mimage, data1, maxProgress,
                    StandardUtil.StandardSet.GUMUSCLE2.getFace()[wbindex], bg_color);

        } else if (data.equals(context.getString(R.string.andkey_detailWater))) {
            float maxProgress = weightInfo.getWater();

            // The water percentage range depends on sex and age.
            float[] standardRange = standardUtil.getWaterStandardRange(StandardUtil.getCalSex(roleInfo,weightInfo), StandardUtil.getCalAge(roleInfo,weightInfo));

            float[] data1 = new float[standardRange.length - 2];
            int j = 0;
            for (int i = 1; i < standardRange.length - 1; i++) {
                data1[j] = standardRange[i];
                j++;
            }

            int wbindex = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                wbindex++;
            }

            int color = StandardUtil.StandardSet.GUMUSCLE2.getColor()[wbindex];
            GradientDrawable background1 = new GradientDrawable();

            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color));


            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
            }
            String[] level = new String[data1.length];
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
            nf.setMaximumFractionDigits(1);
            for (int i = 0; i < level.length; i++) {
                level[i] = DecimalFormatUtils.getOneFloat(data1[i]) + "";
            }
            int[] mimage = StandardUtil.StandardSet.GUMUSCLE2.getStandards();
            String[] name = new String[]{standardRange[0] + "", standardRange[standardRange.length - 1] + ""};
            customReportView.setColors(mcolors);
            // There are three display cases. A value of zero or below keeps the value but passes
            // face -1. A record with getR1() above 0 and age under 17 passes value 0, face -1 and
            // the lowest band stroke color. Any other record shows the computed band face with an
            // empty title.
            if (maxProgress <= 0) {
                //can't show
                customReportView.setContent("water", name, level, mimage, data1, maxProgress,
                        -1, bg_color);

            } else if (weightInfo.getR1() > 0 && weightInfo.getAge() < 17) {
                background1.setStroke(bigstrokeWidth1, context.getResources().getColor(StandardUtil.StandardSet.GUMUSCLE2.getColor()[0]));
                //can't show
                customReportView.setContent("water", name, level, mimage, data1, 0,
                        -1, bg_color);

            } else {
                customReportView.setContent("", name, level, mimage, data1, maxProgress,
                        StandardUtil.StandardSet.GUMUSCLE2.getFace()[wbindex], bg_color);
            }

        } else if (data.equals(context.getString(R.string.andkey_detailViscera))) {
            float maxProgress = weightInfo.getViscera();

            // The visceral thresholds are fixed, not looked up: 1, 9 and 14 on a 0 to 30 scale. A
            // reading of 10 passes 1 and 9 but not 14, giving band 2; a reading of 14 gives band
            // 3.
            float[] data1 = {1f, 9f, 14f};

            int viscerall = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                viscerall++;
            }

            int color1 = StandardUtil.StandardSet.VISCERA.getColor()[viscerall];
            GradientDrawable background1 = new GradientDrawable();

            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));


            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.VISCERA.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.VISCERA.getColor()[i]);
            }
            String[] level = new String[data1.length];
            for (int i = 0; i < level.length; i++) {
                level[i] = ((int) data1[i]) + "";
            }

            int[] mimage = StandardUtil.StandardSet.VISCERA.getStandards();
            String[] name = new String[]{"0", "30"};
            customReportView.setColors(mcolors);
            // Only an exact 0 counts as no reading and gets face -1. Negative values still get the
            // band-0 face.
            if (maxProgress == 0) {
                customReportView.setContent("Viscera", name, level, mimage, data1, maxProgress,
                        -1, bg_color);
            } else {
                customReportView.setContent("Viscera", name, level, mimage, data1, maxProgress,
                        StandardUtil.StandardSet.VISCERA.getFace()[viscerall], bg_color);
            }
        } else if (data.equals(context.getString(R.string.bone_mass))) {
            float maxProgress = weightInfo.getBone();

            // The bone-mass range depends on sex and age, and each entry is logged before the
            // thresholds are taken from it.
            float[] standardRange = standardUtil.getBoneStandardRange(StandardUtil.getCalSex(roleInfo,weightInfo), StandardUtil.getCalAge(roleInfo,weightInfo));
            for (int i = 0; i < standardRange.length; i++) {
                LogUtil.i(TAG, "++data+++" + standardRange[i]);
            }

            float[] data1 = new float[standardRange.length - 2];
            int j = 0;
            for (int i = 1; i < standardRange.length - 1; i++) {
                data1[j] = standardRange[i];
                j++;
            }

            int wbindex = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                wbindex++;
            }
            int color1 = StandardUtil.StandardSet.BONE.getColor()[wbindex];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));

            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.BONE.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.BONE.getColor()[i]);
            }
            String[] level = new String[data1.length];
            for (int i = 0; i < level.length; i++) {
                level[i] = StandardUtil.getWeightExchangeValue(context, (data1[i]), "", (byte) 1);
            }

            int[] mimage = StandardUtil.StandardSet.BONE.getStandards();
            String[] name = new String[]{standardRange[0] + "", standardRange[standardRange.length - 1] + ""};
            customReportView.setColors(mcolors);
            customReportView.setContent("Bone", name, level, mimage, data1, maxProgress,
                    StandardUtil.StandardSet.BONE.getFace()[wbindex], bg_color);

        } else if (data.equals(context.getString(R.string.metabolism)) || data.equals(context.getString(R.string.body_age)) || data.equals(context.getString(R.string.report_LeanBodyMass_tip))) {
            // Metabolism, body age and lean body mass all show the metabolism value on one scale.
            // The full range, first and last entries included, serves as thresholds. The band
            // comes from getMetabolismLevel minus one, not from a comparison loop, so that level
            // must be at least 1.
            float maxProgress = weightInfo.getMetabolism();

            float[] standardRange = standardUtil.getMetabolismStandardRange(roleInfo,weightInfo);

            int wblevel = StandardUtil.getMetabolismLevel(roleInfo,weightInfo) - 1;
            int color1 = StandardUtil.StandardSet.METABOLISM.getColor()[wblevel];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));


            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.METABOLISM.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.METABOLISM.getColor()[i]);
            }
            // One label per range entry, so the labels include the two ends that also appear in
            // the end labels.
            String[] level = new String[standardRange.length];
            for (int i = 0; i < level.length; i++) {
                level[i] = DecimalFormatUtils.getOne(standardRange[i]);
            }
            int[] mimage = StandardUtil.StandardSet.METABOLISM.getStandards();
            String[] name = new String[]{standardRange[0] + "", standardRange[standardRange.length - 1] + ""};
            customReportView.setColors(mcolors);
            customReportView.setContent("Metabolism", name, level, mimage, standardRange, maxProgress,
                    StandardUtil.StandardSet.METABOLISM.getFace()[wblevel], bg_color);

        } else if (data.equals(context.getString(R.string.andkey_detailProtein))) {
            // The protein value is computed by StandardUtil from both records instead of being
            // read from the weigh-in.
            float maxProgress = standardUtil.getProtein(weightInfo,roleInfo);

            // Fixed thresholds 16 and 20 on a 12 to 24 scale. A value of 15 gives band 0, 16 to
            // just under 20 gives band 1, and 20 or more gives band 2, so the PROTEIN color and
            // face tables need three entries.
            float[] data1 = {16f, 20f};

            int protein = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                protein++;
            }

            int color1 = StandardUtil.StandardSet.PROTEIN.getColor()[protein];
            GradientDrawable background1 = new GradientDrawable();

            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));


            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.PROTEIN.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.PROTEIN.getColor()[i]);
            }
            String[] level = new String[data1.length];
            for (int i = 0; i < level.length; i++) {
                level[i] = ((int) data1[i]) + "";
            }

            int[] mimage = StandardUtil.StandardSet.PROTEIN.getStandards();
            String[] name = new String[]{"12", "24"};
            customReportView.setColors(mcolors);
            // Same three display cases as the water branches: no value, a reading with getR1()
            // above 0 under age 17 (value 0, lowest color, no face), or a normal reading.
            if (maxProgress <= 0) {
                customReportView.setContent("Protein", name, level, mimage, data1, maxProgress,
                        -1, bg_color);
                //can't show
            } else if (weightInfo.getR1() > 0 && weightInfo.getAge() < 17) {
                background1.setStroke(bigstrokeWidth1, context.getResources().getColor(StandardUtil.StandardSet.PROTEIN.getColor()[0]));
                //can't show
                customReportView.setContent("Protein", name, level, mimage, data1, 0,
                        -1, bg_color);

            } else {
                customReportView.setContent("Protein", name, level, mimage, data1, maxProgress,
                        StandardUtil.StandardSet.PROTEIN.getFace()[protein], bg_color);
            }

        } else if (data.equals(context.getString(R.string.report_Obesity_tip))) {
            // The bar value is getOd passed through getOneFloat, while the level below calls getOd
            // again and uses the result unformatted.
            float maxProgress = DecimalFormatUtils.getOneFloat(DataEngine.getOd(weightInfo,roleInfo));

            float[] standardRange = standardUtil.getCORLevelNums();

            // The corpulence level is treated as one-based, so level 1 selects color and face
            // index 0.
            int wblevel = StandardUtil.getCorpulentLevel(DataEngine.getOd(weightInfo,roleInfo)) - 1;
            int color = StandardUtil.StandardSet.CORPULENT.getColor()[wblevel];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color));

            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.CORPULENT.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.CORPULENT.getColor()[i]);
            }
            String[] level = new String[standardRange.length];
            // Every entry of getCORLevelNums is both a threshold and a label, printed as a raw
            // float string, so 10 shows as "10.0". The end labels are fixed at -20.0 and 70.0.
            for (int i = 0; i < level.length; i++) {
                level[i] = standardRange[i] + "";
            }
            int[] mimage = StandardUtil.StandardSet.CORPULENT.getStandards();
            String[] name = new String[]{"-20.0", "70.0"};
            customReportView.setColors(mcolors);
            customReportView.setContent("Corpulent", name, level, mimage, standardRange, maxProgress,
                    StandardUtil.StandardSet.CORPULENT.getFace()[wblevel], bg_color);

        } else if (data.equals(context.getString(R.string.axunge_weight))) {

            // Fat mass in kg comes from weight times fat percentage: 70 kg at 20 gives 14. It is
            // compared with a range built from weight, sex and age.
            float axungeweight = weightInfo.getWeight() * weightInfo.getAxunge() / 100f;


            float[] standardRange = standardUtil.getAxungeWeightStandardRange(weightInfo.getWeight(), StandardUtil.getCalSex(roleInfo,weightInfo), StandardUtil.getCalAge(roleInfo,weightInfo));


            float[] data1 = new float[standardRange.length - 2];
            int j = 0;
            for (int i = 1; i < standardRange.length - 1; i++) {
                data1[j] = standardRange[i];
                j++;
            }

            int wbindex = 0;
            for (int i = 0; i < data1.length; i++) {
                if (axungeweight < data1[i]) {
                    break;
                }
                wbindex++;
            }
            int color1 = StandardUtil.StandardSet.WEIGHT.getColor()[wbindex];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));

            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.WEIGHT.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.WEIGHT.getColor()[i]);
            }
            String[] level = new String[data1.length];
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
            nf.setMaximumFractionDigits(1);
            for (int i = 0; i < level.length; i++) {
                level[i] = StandardUtil.getWeightExchangeValue(context, (data1[i]), "", (byte) 1);
            }
            String[] name = new String[]{standardRange[0] + "", standardRange[standardRange.length - 1] + ""};
            int[] mimage = StandardUtil.StandardSet.WEIGHT.getStandards();
            customReportView.setColors(mcolors);
            customReportView.setContent("", name, level, mimage, data1, axungeweight,
                    StandardUtil.StandardSet.WEIGHT.getFace()[wbindex], bg_color);

        } else if (data.equals(context.getString(R.string.weight_MSL)) || data.equals(context.getString(R.string.weight_MSL_weight))) {
            // Starts empty and is replaced in one of the two branches below. The outer test
            // guarantees one of them matches, so the trimming step never sees this empty array.
            float[] standardRange = new float[]{};
            float maxProgress = 0;
            int type = 0;//0 ratio, 1 kg
            if (data.equals(context.getString(R.string.weight_MSL))) {
                maxProgress = weightInfo.getSkeletalMuscleate();

                standardRange = standardUtil.getGuMuscleStandardRange(StandardUtil.getCalSex(roleInfo,weightInfo));
                type = 0;
            } else if (data.equals(context.getString(R.string.weight_MSL_weight))) {
                float muscleratio = weightInfo.getSkeletalMuscleate();


                // Skeletal muscle mass in kg: 70 kg at 45 gives 31.5, passed through getOneFloat.
                maxProgress = DecimalFormatUtils.getOneFloat((weightInfo.getWeight() * muscleratio) / 100);

                standardRange = standardUtil.getGuMuscleWeightStandardRange(weightInfo.getWeight(), StandardUtil.getCalSex(roleInfo,weightInfo));
                type = 1;
            }


            float[] data1 = new float[standardRange.length - 2];
            int j = 0;
            for (int i = 1; i < standardRange.length - 1; i++) {
                data1[j] = standardRange[i];
                j++;
            }

            int wbindex = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                wbindex++;
            }
            int color1 = StandardUtil.StandardSet.GUMUSCLE2.getColor()[wbindex];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));

            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
            }
            String[] level = new String[data1.length];
            for (int i = 0; i < level.length; i++) {
                // type picks the label style. Mass thresholds go through getWeightExchangeValue,
                // and percentage thresholds are cut to whole numbers.
                if (type != 0) {
                    level[i] = StandardUtil.getWeightExchangeValue(context, (data1[i]), "", (byte) 1);
                } else {
                    level[i] = ((int) data1[i]) + "";
                }
            }
            String[] name = new String[]{((int) standardRange[0]) + "", ((int) standardRange[standardRange.length - 1]) + ""};
            int[] mimage = StandardUtil.StandardSet.GUMUSCLE2.getStandards();
            customReportView.setColors(mcolors);
            customReportView.setContent("", name, level, mimage, data1, maxProgress,
                    StandardUtil.StandardSet.GUMUSCLE2.getFace()[wbindex], bg_color);

        } else if (data.equals(context.getString(R.string.muscle_weight))) {

            // Reached for muscle_weight only when getR1() is 0 or less. It derives kg from
            // getMuscle, not getDbMuscle, and compares it with a range based on weight and sex.
            float maxProgress = DecimalFormatUtils.getOneFloat((weightInfo.getWeight() * weightInfo.getMuscle()) / 100);

            float[] standardRange = standardUtil.getGuMuscleWeightStandardRange(weightInfo.getWeight(), StandardUtil.getCalSex(roleInfo,weightInfo));

            float[] data1 = new float[standardRange.length - 2];
            int j = 0;
            for (int i = 1; i < standardRange.length - 1; i++) {
                data1[j] = standardRange[i];
                j++;
            }

            int wbindex = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                wbindex++;
            }
            int color1 = StandardUtil.StandardSet.GUMUSCLE2.getColor()[wbindex];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color1));

            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
            }
            String[] level = new String[data1.length];
            for (int i = 0; i < level.length; i++) {
                level[i] = StandardUtil.getWeightExchangeValue(context, (data1[i]), "", (byte) 1);
            }
            String[] name = new String[]{((int) standardRange[0]) + "", ((int) standardRange[standardRange.length - 1]) + ""};
            int[] mimage = StandardUtil.StandardSet.GUMUSCLE2.getStandards();
            customReportView.setColors(mcolors);
            customReportView.setContent("", name, level, mimage, data1, maxProgress,
                    StandardUtil.StandardSet.GUMUSCLE2.getFace()[wbindex], bg_color);


        } else if (data.equals(context.getString(R.string.report_WaterContent_tip))) {

            // Water mass in kg: 70 kg at 55 gives 38.5. It is compared with a range built from
            // weight, sex and age.
            float maxProgress = DecimalFormatUtils.getOneFloat((weightInfo.getWeight() * weightInfo.getWater() / 100));

            float[] standardRange = standardUtil.getWaterWeightStandardRange(weightInfo.getWeight(), StandardUtil.getCalSex(roleInfo,weightInfo), StandardUtil.getCalAge(roleInfo,weightInfo));


            float[] data1 = new float[standardRange.length - 2];
            int j = 0;
            for (int i = 1; i < standardRange.length - 1; i++) {
                data1[j] = standardRange[i];
                j++;
            }

            int wbindex = 0;
            for (int i = 0; i < data1.length; i++) {
                if (maxProgress < data1[i]) {
                    break;
                }
                wbindex++;
            }
            int color = StandardUtil.StandardSet.GUMUSCLE2.getColor()[wbindex];
            GradientDrawable background1 = new GradientDrawable();
            background1.setStroke(bigstrokeWidth1, context.getResources().getColor(color));

            ArrayList<Integer> mcolors = new ArrayList<>();
            for (int i = 0; i < StandardUtil.StandardSet.GUMUSCLE2.getColor().length; i++) {
                mcolors.add(StandardUtil.StandardSet.GUMUSCLE2.getColor()[i]);
            }
            String[] level = new String[data1.length];
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
            nf.setMaximumFractionDigits(1);
            for (int i = 0; i < level.length; i++) {
                level[i] = StandardUtil.getWeightExchangeValue(context, (data1[i]), "", (byte) 1);
            }
            int[] mimage = StandardUtil.StandardSet.GUMUSCLE2.getStandards();
            String[] name = new String[]{standardRange[0] + "", standardRange[standardRange.length - 1] + ""};
            customReportView.setColors(mcolors);
            // Same display rules as the water percentage branch, applied to the mass value, and
            // the labels come from getWeightExchangeValue.
            if (maxProgress <= 0) {
                //can't show
                customReportView.setContent("water", name, level, mimage, data1, maxProgress,
                        -1, bg_color);

            } else if (weightInfo.getR1() > 0 && weightInfo.getAge() < 17) {
                background1.setStroke(bigstrokeWidth1, context.getResources().getColor(StandardUtil.StandardSet.GUMUSCLE2.getColor()[0]));
                //can't show
                customReportView.setContent("water", name, level, mimage, data1, 0,
                        -1, bg_color);

            } else {
                customReportView.setContent("", name, level, mimage, data1, maxProgress,
                        StandardUtil.StandardSet.GUMUSCLE2.getFace()[wbindex], bg_color);
            }

        }

    }
}
