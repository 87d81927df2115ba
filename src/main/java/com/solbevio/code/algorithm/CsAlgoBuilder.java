/*
 * Body-composition algorithm: turns one whole-body impedance reading together with weight, sex,
 * age and height into the body-composition values the app shows. All results are computed once in
 * the constructor from openly published equations (each named where it is used) and read back with
 * the getters; they are kept consistent with each other: fat mass + fat-free mass = weight,
 * fat-free mass = water + protein + bone mineral, soft lean mass = fat-free mass - bone mineral,
 * and every percentage is a share of the body weight.
 */
package com.solbevio.code.algorithm;

public class CsAlgoBuilder {

    // Sex byte as the scales and the app pass it.
    private static final byte SEX_MALE = 1;

    // Inputs outside these ranges give no impedance results (every composition getter returns 0),
    // as the equations below were derived for adolescents and adults of ordinary build.
    private static final float MIN_WEIGHT = 10f;
    private static final float MAX_WEIGHT = 250f;
    private static final float MIN_HEIGHT = 90f;
    private static final float MAX_HEIGHT = 250f;
    private static final float MIN_IMPEDANCE = 100f;
    private static final float MAX_IMPEDANCE = 1500f;
    private static final int MIN_AGE = 10;
    private static final int MAX_AGE = 99;

    // Body fat % is kept inside the range the app's fat standard covers (3 % .. 55 %, see
    // code.util.HowbodyPomeloStandardUtils.getAxungeStandardRange), with a little room at the top.
    private static final float MIN_FAT_PERCENT = 3f;
    private static final float MAX_FAT_PERCENT = 60f;

    // Hydration of the fat-free mass: 0.73 (Pace & Rathbun, 1945). Used when the water equation
    // gives a value that the fat-free mass cannot hold.
    private static final float FFM_HYDRATION = 0.73f;
    private static final float MAX_FFM_HYDRATION = 0.80f;

    // Bone mineral taken as 5 % of the fat-free mass, the order of magnitude of the ICRP Reference
    // Man (ICRP Publication 23, 1975), which puts the body's bone mineral at a few kg.
    private static final float BONE_MINERAL_SHARE_OF_FFM = 0.05f;

    // Extracellular share of total body water: about 0.38, a typical value for healthy adults (see
    // the ESPEN bioimpedance review, Kyle et al., Clin Nutr 2004, on ECW and ICW).
    private static final float ECW_SHARE_OF_TBW = 0.38f;
    // Water content of the body cell mass: about 70 %, the usual approximation at the cellular
    // level of the five-level body-composition model (Wang, Pierson & Heymsfield, AJCN 1992).
    private static final float ICW_SHARE_OF_BCM = 0.70f;

    // Share of total fat that is visceral: up to 10-20 % in men and 5-8 % in women
    // (Wajchenberg, Endocrine Reviews 2000); the share within the range follows the visceral level.
    private static final float[] VISCERAL_SHARE_MALE = new float[]{0.10f, 0.20f};
    private static final float[] VISCERAL_SHARE_FEMALE = new float[]{0.05f, 0.08f};

    // Approximate shares of the soft lean mass in each segment of an adult, of the order whole-body
    // DXA scans show (each arm about 5.5 %, each leg about 17.5 %, the trunk about 48 %; the head
    // and neck take the rest).
    // A single whole-body impedance cannot tell the segments apart, so the lean mass is split by
    // these shares and every segment is given the whole-body fat %.
    private static final float ARM_LEAN_SHARE = 0.055f;
    private static final float LEG_LEAN_SHARE = 0.175f;
    private static final float TRUNK_LEAN_SHARE = 0.48f;

    private final float weight;
    private final float impedance;
    private final byte sex;
    private final int age;
    private final float height;

    private float swt;
    private float ffm;
    private float bfm;
    private float bfp;
    private float bwm;
    private float bwp;
    private float bmc;
    private float slm;
    private float slp;
    private float pm;
    private float pp;
    private float smm;
    private float smi;
    private float bmr;
    private float ma;
    private float wl;
    private float hl;
    private float whr;
    private float vfl;
    private float fc;
    private float mc;
    private float wc;
    private int bt;
    private float sbc;
    private double sfm;
    private double sfp;
    private double icw;
    private double ecw;
    private double bodyCellMass;
    private float segmentFatRate;
    private float armLean;
    private float legLean;
    private float trunkLean;

    /**
     * @param weight    body weight in kg
     * @param impedance whole-body impedance in ohm
     * @param sex       1 male, 0 female
     * @param age       age in years
     * @param height    height in cm
     * @param ver       algorithm version the scale reports; one set of equations serves every
     *                  version, so it does not change the results
     */
    public CsAlgoBuilder(float weight, float impedance, byte sex, int age, float height, String ver) {
        this.weight = weight;
        this.impedance = impedance;
        this.sex = sex;
        this.age = age;
        this.height = height;
        if (height > 0) {
            swt = getBW(sex, (int) height);
        }
        if (isInputValid()) {
            calculate();
        }
    }

    /**
     * Standard weight in kg for the sex byte (1 male) and height in cm, by the standard-weight
     * formula widely used in Chinese clinical practice: men (height - 80) x 0.7, women
     * (height - 70) x 0.6. Both give a BMI of about 20-22 over adult heights, inside the app's
     * standard BMI band (18.5-24). 0 when the height gives no positive weight.
     */
    public static float getBW(byte sex, int height) {
        float bw;
        if (sex == SEX_MALE) {
            bw = (height - 80) * 0.7f;
        } else {
            bw = (height - 70) * 0.6f;
        }
        if (bw <= 0) {
            return 0f;
        }
        return round1(bw);
    }

    private boolean isInputValid() {
        return weight >= MIN_WEIGHT && weight <= MAX_WEIGHT
                && height >= MIN_HEIGHT && height <= MAX_HEIGHT
                && impedance >= MIN_IMPEDANCE && impedance <= MAX_IMPEDANCE
                && age >= MIN_AGE && age <= MAX_AGE;
    }

    private void calculate() {
        boolean male = sex == SEX_MALE;
        // Resistance index: height^2 / impedance (cm^2 / ohm).
        float ri = height * height / impedance;

        // Fat-free mass from resistance only: Sun et al., Am J Clin Nutr 2003 (NHANES III):
        //   men   FFM = -10.678 + 0.652 * H^2/R + 0.262 * W + 0.015 * R
        //   women FFM =  -9.529 + 0.696 * H^2/R + 0.168 * W + 0.016 * R
        float ffmRaw;
        if (male) {
            ffmRaw = -10.678f + 0.652f * ri + 0.262f * weight + 0.015f * impedance;
        } else {
            ffmRaw = -9.529f + 0.696f * ri + 0.168f * weight + 0.016f * impedance;
        }
        float minFfm = weight * (1f - MAX_FAT_PERCENT / 100f);
        float maxFfm = weight * (1f - MIN_FAT_PERCENT / 100f);
        ffm = clamp(ffmRaw, minFfm, maxFfm);
        bfm = weight - ffm;
        bfp = bfm / weight * 100f;

        // Total body water: Sun et al., Am J Clin Nutr 2003:
        //   men   TBW = 1.203 + 0.449 * H^2/R + 0.176 * W
        //   women TBW = 3.747 + 0.450 * H^2/R + 0.113 * W
        float tbw;
        if (male) {
            tbw = 1.203f + 0.449f * ri + 0.176f * weight;
        } else {
            tbw = 3.747f + 0.450f * ri + 0.113f * weight;
        }
        if (tbw <= 0 || tbw > ffm * MAX_FFM_HYDRATION) {
            tbw = ffm * FFM_HYDRATION;
        }
        bwm = tbw;
        bwp = bwm / weight * 100f;

        // Bone mineral content (ICRP Reference Man share of the fat-free mass).
        bmc = ffm * BONE_MINERAL_SHARE_OF_FFM;

        // Four-compartment model (Wang et al.): FFM = water + protein + mineral, so the protein is
        // what remains of the fat-free mass after water and bone mineral.
        pm = Math.max(0f, ffm - bwm - bmc);
        pp = pm / weight * 100f;

        // Soft lean mass: the fat-free mass without bone mineral (= water + protein).
        slm = ffm - bmc;
        slp = slm / weight * 100f;

        // Skeletal muscle mass: Janssen et al., J Appl Physiol 2000:
        //   SM = 0.401 * H^2/R + 3.825 * sex - 0.071 * age + 5.102
        float sm = 0.401f * ri + 3.825f * (male ? 1f : 0f) - 0.071f * age + 5.102f;
        smm = clamp(sm, 0f, slm);
        // Skeletal muscle index SM / height^2 (kg/m^2): Janssen et al., Am J Epidemiol 2004.
        float heightM = height / 100f;
        smi = smm / (heightM * heightM);

        // Basal metabolic rate from the fat-free mass: Katch-McArdle, BMR = 370 + 21.6 * FFM.
        bmr = 370f + 21.6f * ffm;

        // Metabolic (body) age: the age at which the Mifflin-St Jeor equation
        //   BMR = 10 * W + 6.25 * H - 5 * age + (5 men, -161 women)
        // predicts the measured (Katch-McArdle) BMR, kept within 10 years of the real age.
        float mifflinNoAge = 10f * weight + 6.25f * height + (male ? 5f : -161f);
        float metabolicAge = (mifflinNoAge - bmr) / 5f;
        ma = Math.round(clamp(metabolicAge, Math.max(MIN_AGE, age - 10), age + 10));

        // Waist from the Relative Fat Mass equation (Woolcott & Bergman, Sci Rep 2018),
        //   RFM = 64 - 20 * height / waist + 12 * (1 female, 0 male),
        // solved for the waist with RFM = body fat %.
        float rfmBase = 64f + (male ? 0f : 12f);
        float waistDenominator = Math.max(rfmBase - bfp, 10f);
        wl = 20f * height / waistDenominator;
        // Hip from the Body Adiposity Index (Bergman et al., Obesity 2011),
        //   BAI = hip / height(m)^1.5 - 18, solved for the hip with BAI = body fat %.
        hl = (bfp + 18f) * (float) Math.pow(heightM, 1.5);
        whr = hl > 0 ? wl / hl : 0f;

        // Visceral fat level on the app's scale (1..59, standard below 10, high from 10, danger
        // from 15; code.util.HowbodyPomeloStandardUtils.getVisceraStandardRange), from the waist-to-height
        // ratio boundaries of Ashwell & Hsieh (2005): 0.5 "consider action" -> level 10,
        // 0.6 "take action" -> level 15, linear in between and beyond.
        float whtr = wl / height;
        vfl = Math.round(clamp(10f + (whtr - 0.5f) * 50f, 1f, 59f));

        // Subcutaneous fat: the fat that is not visceral (Wajchenberg 2000 visceral shares).
        float[] visceralShare = male ? VISCERAL_SHARE_MALE : VISCERAL_SHARE_FEMALE;
        float levelPos = clamp((vfl - 1f) / 14f, 0f, 1f);
        float share = visceralShare[0] + (visceralShare[1] - visceralShare[0]) * levelPos;
        sfm = bfm * (1f - share);
        sfp = sfm / weight * 100.0;

        // Intra- and extracellular water and the body cell mass.
        ecw = bwm * ECW_SHARE_OF_TBW;
        icw = bwm - ecw;
        bodyCellMass = icw / ICW_SHARE_OF_BCM;

        // Segments (see the shares above).
        segmentFatRate = bfp;
        armLean = slm * ARM_LEAN_SHARE;
        legLean = slm * LEG_LEAN_SHARE;
        trunkLean = slm * TRUNK_LEAN_SHARE;

        // Controls: muscle to gain up to the soft lean mass of the standard weight (never a loss),
        // and fat to reach the middle of the healthy fat band at the resulting weight.
        // Weight control = fat control + muscle control.
        float[] fatStd = healthyFatRange(male, age);
        float fatTarget = (fatStd[0] + fatStd[1]) / 2f / 100f;
        float leanTarget = standardLeanMass(fatTarget);
        mc = Math.max(0f, leanTarget - slm);
        float targetWeight = (ffm + mc) / (1f - fatTarget);
        fc = targetWeight * fatTarget - bfm;
        wc = fc + mc;

        // Body type: 3 x 3 grid of fat band (below / inside / above the healthy fat band) and
        // muscle band (soft lean mass below 90 %, 90-110 %, above 110 % of the standard one),
        // 1 (thin, little muscle) .. 9 (fat, muscular).
        int fatBand = band(bfp, fatStd[0], fatStd[1]);
        int muscleBand = leanTarget > 0 ? band(slm / leanTarget, 0.9f, 1.1f) : 1;
        bt = fatBand * 3 + muscleBand + 1;

        sbc = score(male, fatStd);
    }

    /**
     * Healthy body fat % band {low, high} for sex and age: Gallagher et al., Am J Clin Nutr 2000
     * (the body fat % matching BMI 18.5-25): men 8-20 / 11-22 / 13-25 %, women 21-33 / 23-34 /
     * 24-36 % for ages up to 39 / 40-59 / 60 and over. It agrees with the app's own fat standard
     * (code.util.HowbodyPomeloStandardUtils: men 10-20 %, women 18-28 %) within a few points.
     */
    private static float[] healthyFatRange(boolean male, int age) {
        if (male) {
            if (age < 40) {
                return new float[]{8f, 20f};
            } else if (age < 60) {
                return new float[]{11f, 22f};
            }
            return new float[]{13f, 25f};
        }
        if (age < 40) {
            return new float[]{21f, 33f};
        } else if (age < 60) {
            return new float[]{23f, 34f};
        }
        return new float[]{24f, 36f};
    }

    /**
     * Soft lean mass kg of a body at the standard weight with the given fat share: its fat-free
     * mass less bone mineral (same bone share as above).
     */
    private float standardLeanMass(float fatShare) {
        if (swt <= 0) {
            return 0f;
        }
        return swt * (1f - fatShare) * (1f - BONE_MINERAL_SHARE_OF_FFM);
    }

    /**
     * Body-composition score 0..100: 100 less points for each value outside its healthy band
     * (fat %, BMI, visceral level, skeletal muscle index).
     */
    private float score(boolean male, float[] fatStd) {
        float penalty = 0f;
        // Fat %: 2 points per % outside the healthy band, at most 30.
        penalty += Math.min(30f, 2f * outside(bfp, fatStd[0], fatStd[1]));
        // BMI: 3 points per unit outside 18.5-24 (Working Group on Obesity in China, 2002: 24
        // overweight, 28 obese; the app's BMI standard uses the same bounds), at most 20.
        float heightM = height / 100f;
        float bmi = weight / (heightM * heightM);
        penalty += Math.min(20f, 3f * outside(bmi, 18.5f, 24f));
        // Visceral level: 3 points per level from level 10 (high) on, at most 20.
        penalty += Math.min(20f, 3f * Math.max(0f, vfl - 9f));
        // Skeletal muscle index: 5 points per kg/m^2 below the normal range of Janssen et al.,
        // Am J Epidemiol 2004 (men above 10.75, women above 6.75 kg/m^2), at most 30.
        float smiNormal = male ? 10.76f : 6.76f;
        penalty += Math.min(30f, 5f * Math.max(0f, smiNormal - smi));
        return Math.round(clamp(100f - penalty, 0f, 100f));
    }

    private static float outside(float value, float low, float high) {
        if (value < low) {
            return low - value;
        }
        if (value > high) {
            return value - high;
        }
        return 0f;
    }

    private static int band(float value, float low, float high) {
        if (value < low) {
            return 0;
        }
        if (value < high) {
            return 1;
        }
        return 2;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float round1(float value) {
        return Math.round(value * 10f) / 10f;
    }

    /** Body fat % of weight. */
    public float getBfp() {
        return bfp;
    }

    /** Soft lean mass kg (water + protein). */
    public float getSlm() {
        return slm;
    }

    /** Body water % of weight. */
    public float getBwp() {
        return bwp;
    }

    /** Bone mineral content kg. */
    public float getBmc() {
        return bmc;
    }

    /** Visceral fat level (1..59). */
    public float getVfl() {
        return vfl;
    }

    /** Protein % of weight. */
    public float getPp() {
        return pp;
    }

    /** Skeletal muscle mass kg. */
    public float getSmm() {
        return smm;
    }

    /** Standard weight kg. */
    public float getSwt() {
        return swt;
    }

    /** Muscle control kg (muscle to gain to reach the standard). */
    public float getMc() {
        return mc;
    }

    /** Weight control kg (fat control + muscle control). */
    public float getWc() {
        return wc;
    }

    /** Fat control kg (negative: fat to lose). */
    public float getFc() {
        return fc;
    }

    /** Waist-to-hip ratio. */
    public float getWhr() {
        return whr;
    }

    /** Waist circumference cm. */
    public float getWl() {
        return wl;
    }

    /** Hip circumference cm. */
    public float getHl() {
        return hl;
    }

    /** Basal metabolic rate kcal/day. */
    public float getBmr() {
        return bmr;
    }

    /** Body type 1..9 (fat band x 3 + muscle band + 1); 0 without a result. */
    public int getBt() {
        return bt;
    }

    /** Metabolic (body) age in years. */
    public float getMa() {
        return ma;
    }

    /** Body-composition score 0..100. */
    public float getSbc() {
        return sbc;
    }

    /** Soft lean mass % of weight. */
    public float getSlp() {
        return slp;
    }

    /** Body fat mass kg. */
    public float getBfm() {
        return bfm;
    }

    /** Fat-free mass kg. */
    public float getFfm() {
        return ffm;
    }

    /** Body water mass kg. */
    public float getBwm() {
        return bwm;
    }

    /** Protein mass kg. */
    public float getPm() {
        return pm;
    }

    /** Skeletal muscle index kg/m^2. */
    public float getSmi() {
        return smi;
    }

    /** Trunk fat %. */
    public float getTRBFR() {
        return segmentFatRate;
    }

    /** Left leg fat %. */
    public float getLLBFR() {
        return segmentFatRate;
    }

    /** Right leg fat %. */
    public float getRLBFR() {
        return segmentFatRate;
    }

    /** Left arm fat %. */
    public float getLABFR() {
        return segmentFatRate;
    }

    /** Right arm fat %. */
    public float getRABFR() {
        return segmentFatRate;
    }

    /** Trunk soft lean mass kg. */
    public float getTRSLM() {
        return trunkLean;
    }

    /** Left leg soft lean mass kg. */
    public float getLLSLM() {
        return legLean;
    }

    /** Right leg soft lean mass kg. */
    public float getRLSLM() {
        return legLean;
    }

    /** Left arm soft lean mass kg. */
    public float getLASLM() {
        return armLean;
    }

    /** Right arm soft lean mass kg. */
    public float getRASLM() {
        return armLean;
    }

    /** Subcutaneous fat mass kg. */
    public double getSfm() {
        return sfm;
    }

    /** Subcutaneous fat % of weight. */
    public double getSfp() {
        return sfp;
    }

    /** Intracellular water kg. */
    public double getIcw() {
        return icw;
    }

    /** Extracellular water kg. */
    public double getEcw() {
        return ecw;
    }

    /** Body cell mass kg. */
    public double getBody_cell_mass() {
        return bodyCellMass;
    }
}
