package com.solbevio.code.util;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.code.MyAplication;
import com.solbevio.code.R;
import com.solbevio.code.algorithm.CsAlgoBuilder;
import com.solbevio.code.bean.Area;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 体成分标准与单位换算
 * <p>
 * Weights are stored in kg and heights in cm; this class turns them into the user's units
 * (PrefsUtil: weight 1400 kg, 1401 lb, 1402 jin, 1403 st:lb; length 1400 cm, 1401 ft-in) and
 * rates body-composition values against their standard ranges. A range array holds the scale's
 * lower end first, the band boundaries next and the scale's upper end last; a level is 1-based
 * (1 = the band below the first boundary).
 */
public class StandardUtil {
    private static final String TAG = "StandardUtil";

    // Role sex text as RoleInfo stores it.
    private static final String SEX_MALE = "男";
    private static final String SEX_FEMALE = "女";

    private static final float LB_PER_KG = 2.2046226f;
    private static final float JIN_PER_KG = 2f;
    private static final float LB_PER_ST = 14f;
    private static final float CM_PER_INCH = 2.54f;
    private static final float CM_PER_FOOT = 30.48f;

    // Scale property byte: bits 0-1 decimals, bit 2 compact (no trailing zeros), bits 3-4 the unit
    // the scale showed (0 kg, 1 jin, 2 lb, 3 st:lb), e.g. 0x01 kg, 0x09 jin, 0x11 lb, 0x19 st:lb.
    private static final int PROPERTY_DECIMALS_MASK = 0x03;
    private static final int PROPERTY_COMPACT = 0x04;
    private static final int SCALE_UNIT_KG = 0;
    private static final int SCALE_UNIT_JIN = 1;
    private static final int SCALE_UNIT_LB = 2;
    private static final int SCALE_UNIT_ST = 3;

    // Obesity degree (% above or below the standard weight) band boundaries.
    private static final float[] COR_LEVEL_NUMS = new float[]{-10f, 10f, 20f};

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private static volatile StandardUtil instance;
    // The role being synchronised, for callers that have no role at hand (RoleDataDBUtil).
    private static RoleInfo sRoleInfo;
    private final Context mContext;

    /**
     * Level colours (colour resources), level names (string resources) and level faces (image
     * resources) of each index, one entry per band from low to high.
     */
    public enum StandardSet {
        WEIGHT(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2, R.color.corState6_v2},
                new int[]{R.string.slight_thin, R.string.standard, R.string.andkey_reportHigh1, R.string.corpulent},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_5, R.mipmap.index_icon_8}),
        BMI(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2, R.color.corState6_v2},
                new int[]{R.string.slight_thin, R.string.standard, R.string.andkey_reportHigh1, R.string.corpulent},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_5, R.mipmap.index_icon_8}),
        AXUNGE(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2, R.color.corState6_v2},
                new int[]{R.string.slight_thin, R.string.standard, R.string.andkey_reportHigh1, R.string.corpulent},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_5, R.mipmap.index_icon_8}),
        WATER(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2},
                new int[]{R.string.slight_low, R.string.standard, R.string.andkey_reportHigh1},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_6}),
        PROTEIN(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2},
                new int[]{R.string.slight_low, R.string.standard, R.string.andkey_reportHigh1},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_6}),
        METABOLISM(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2},
                new int[]{R.string.slight_low, R.string.standard, R.string.andkey_reportHigh1},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_6}),
        CORPULENT(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2, R.color.corState6_v2},
                new int[]{R.string.slight_thin, R.string.standard, R.string.andkey_reportHigh1, R.string.corpulent},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_5, R.mipmap.index_icon_8}),
        BONE(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2},
                new int[]{R.string.slight_low, R.string.standard, R.string.andkey_reportHigh1},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_6}),
        VISCERA(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2, R.color.corState6_v2},
                new int[]{R.string.slight_thin, R.string.standard, R.string.standard_high, R.string.standard_danger},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_7, R.mipmap.index_icon_8}),
        GUMUSCLE(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2},
                new int[]{R.string.slight_low, R.string.standard, R.string.andkey_reportHigh1},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_6}),
        GUMUSCLE2(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2},
                new int[]{R.string.slight_low, R.string.standard, R.string.andkey_reportHigh1},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_6}),
        NEWMUSCLEWEIGHT(new int[]{R.color.corState2_v2, R.color.corState3_v2, R.color.corState5_v2},
                new int[]{R.string.slight_low, R.string.standard, R.string.andkey_reportHigh1},
                new int[]{R.mipmap.index_icon_2, R.mipmap.index_icon_3, R.mipmap.index_icon_6});

        private final int[] color;
        private final int[] standards;
        private final int[] face;

        StandardSet(int[] color, int[] standards, int[] face) {
            this.color = color;
            this.standards = standards;
            this.face = face;
        }

        /**
         * Colour resources, one per band (callers index and copy it, so a copy is handed out).
         */
        public int[] getColor() {
            return color.clone();
        }

        /**
         * Name (string resource) of each band.
         */
        public int[] getStandards() {
            return standards.clone();
        }

        /**
         * Face image resource of each band.
         */
        public int[] getFace() {
            return face.clone();
        }
    }

    private StandardUtil(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            mContext = context.getApplicationContext();
        } else {
            mContext = context;
        }
    }

    public static StandardUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (StandardUtil.class) {
                if (instance == null) {
                    instance = new StandardUtil(context != null ? context : MyAplication.context);
                }
            }
        }
        return instance;
    }

    public static void setRoleInfo(RoleInfo roleInfo) {
        sRoleInfo = roleInfo;
    }

    public static RoleInfo getRoleInfo() {
        return sRoleInfo;
    }

    // ---------------------------------------------------------------------------------------------
    // Units

    private static int getUserWeightUnit(Context context) {
        Context ctx = context != null ? context : MyAplication.context;
        if (ctx == null) {
            return PrefsUtil.METRIC;
        }
        return PrefsUtil.getInstance(ctx).getIntWeightUnit();
    }

    /**
     * The user's weight unit name (string resource).
     */
    public static int getWeightExchangeUnit(Context context) {
        switch (getUserWeightUnit(context)) {
            case PrefsUtil.INCH:
                return R.string.lb;
            case PrefsUtil.JIN:
                return R.string.jin;
            case PrefsUtil.ST:
                return R.string.st_lb;
            default:
                return R.string.gongjin;
        }
    }

    public int getWeightExchangeUnit() {
        return getWeightExchangeUnit(mContext);
    }

    /**
     * The user's length unit name (string resource): cm or ft-in.
     */
    public static int getLengthExchangeUnit(Context context) {
        if (PrefsUtil.getInstance(context).getIntLengthUnit() == PrefsUtil.INCH) {
            return R.string.unit_in;
        }
        return R.string.unit_cm;
    }

    /**
     * The user's drink volume unit name (string resource): ml, US oz or UK oz.
     */
    public static int getVolumeExchangeUnit(Context context) {
        switch (PrefsUtil.getInstance(context).getIntVolumeUnit()) {
            case PrefsUtil.US_OUNCE:
                return R.string.oz_us_loc;
            case PrefsUtil.UK_OUNCE:
                return R.string.oz_uk_loc;
            default:
                return R.string.ml_loc;
        }
    }

    /**
     * The user's temperature unit name (string resource).
     */
    public static int getTempExchangeUnit(Context context) {
        if (PrefsUtil.getInstance(context).getIntTempUnit() == PrefsUtil.FA_TEMP) {
            return R.string.temperature_fahrenheit;
        }
        return R.string.temperature_celsius;
    }

    /**
     * A sample date in the user's date order, the same samples the unit picker lists.
     */
    public static String getDateExchangeUnit(Context context) {
        switch (PrefsUtil.getInstance(context).getIntDateUnit()) {
            case PrefsUtil.MDY_DATE:
                return "8/20/2023";
            case PrefsUtil.DMY_DATE:
                return "20/8/2023";
            default:
                return "2023/8/20";
        }
    }

    /**
     * The name of the language chosen in the app (as the language picker lists it), or the
     * "default" label when the app follows the system.
     */
    public static String getLanguageExchangeUnit(Context context) {
        String lang = PrefsUtil.getInstance(context).getAppLangType();
        if (TextUtils.isEmpty(lang)) {
            return context.getString(R.string.default_key);
        }
        switch (lang) {
            case "en":
                return "English";
            case "zh":
                return "简体中文";
            case "Tw":
                return "繁体中文";
            case "da":
                return "Dansk";
            case "ru":
                return "Русский";
            case "tr":
                return "Türkçe";
            case "iw":
                return "עברית";
            case "de":
                return "Deutsch";
            case "it":
                return "Italiano";
            case "ja":
                return "日本語";
            case "fr":
                return "Français";
            case "pl":
                return "Polski";
            case "nl":
                return "Nederlands";
            case "pt":
                return "Português";
            case "es":
                return "Español";
            case "vi":
                return "Tiếng Việt";
            case "ar":
                return "العربية";
            case "ko":
                return "한국어";
            case "uk":
                return "Українська";
            case "th":
                return "ไทย";
            case "hu":
                return "Magyar";
            default:
                return lang;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Weight conversion

    private static float kgToUnit(float kg, int userUnit) {
        switch (userUnit) {
            case PrefsUtil.INCH:
            case PrefsUtil.ST:
                return kg * LB_PER_KG;
            case PrefsUtil.JIN:
                return kg * JIN_PER_KG;
            default:
                return kg;
        }
    }

    /**
     * Converts a weight between "KG", "LB", "JIN" and "ST" (case does not matter). An unknown
     * unit leaves the value unchanged.
     */
    public float getExchangeWeight(float value, String from, String to) {
        float kg;
        String f = from == null ? "" : from.toUpperCase(Locale.ENGLISH);
        String t = to == null ? "" : to.toUpperCase(Locale.ENGLISH);
        switch (f) {
            case "LB":
                kg = value / LB_PER_KG;
                break;
            case "JIN":
                kg = value / JIN_PER_KG;
                break;
            case "ST":
                kg = value * LB_PER_ST / LB_PER_KG;
                break;
            case "KG":
                kg = value;
                break;
            default:
                return value;
        }
        switch (t) {
            case "LB":
                return kg * LB_PER_KG;
            case "JIN":
                return kg * JIN_PER_KG;
            case "ST":
                return kg * LB_PER_KG / LB_PER_ST;
            case "KG":
                return kg;
            default:
                return value;
        }
    }

    /**
     * A number in the user's weight unit back in kg (st:lb users enter pounds on a ruler).
     */
    public static float getWeightInKg(Context context, float value) {
        switch (getUserWeightUnit(context)) {
            case PrefsUtil.INCH:
            case PrefsUtil.ST:
                return value / LB_PER_KG;
            case PrefsUtil.JIN:
                return value / JIN_PER_KG;
            default:
                return value;
        }
    }

    /**
     * A kg weight as a number in the user's unit, rounded to one decimal (st:lb users get
     * pounds), e.g. for a ruler.
     */
    public static float getWeightExchangeValue(Context context, float kg) {
        return round(kgToUnit(kg, getUserWeightUnit(context)), 1);
    }

    /**
     * Same number as getWeightExchangeValue(Context, float).
     */
    public static float getAppWeightExchangeValue(Context context, float kg) {
        return getWeightExchangeValue(context, kg);
    }

    /**
     * A kg weight as text in the user's unit (st:lb as "stone:pound", e.g. "10:5.3").
     * scaleWeight is the reading as the scale showed it and scaleProperty describes it (see
     * PROPERTY_*): when the scale showed the user's unit and its text agrees with the kg value, the
     * scale's own text is returned, so the number matches the scale's display; otherwise the text is
     * computed from kg with the decimals the property asks for (at least one decimal, or with the
     * compact bit up to one decimal without trailing zeros).
     */
    public static String getWeightExchangeValue(Context context, float kg, String scaleWeight, byte scaleProperty) {
        return formatWeight(getUserWeightUnit(context), kg, scaleWeight, scaleProperty);
    }

    public String getWeightExchangeValue(float kg, String scaleWeight, byte scaleProperty) {
        return formatWeight(getUserWeightUnit(mContext), kg, scaleWeight, scaleProperty);
    }

    /**
     * getWeightExchangeValue for a scale reading; the product id does not change the text.
     */
    public static String getWeightExchangeValue(float kg, String scaleWeight, byte scaleProperty, int productId) {
        return formatWeight(getUserWeightUnit(MyAplication.context), kg, scaleWeight, scaleProperty);
    }

    /**
     * Like getWeightExchangeValue(Context, float, String, byte) but always computed from kg.
     */
    public static String getAppWeightExchangeValue(Context context, float kg, String scaleWeight, byte scaleProperty) {
        return formatWeight(getUserWeightUnit(context), kg, null, scaleProperty);
    }

    /**
     * A kg weight as "stone:pound" text, pounds with one decimal (e.g. 65 kg gives "10:3.3"), for
     * the stone and pound wheels. A scale text in st:lb that agrees with kg is used as it is.
     */
    public static String onWeight(Context context, float kg, String scaleWeight, byte scaleProperty) {
        if (isScaleTextUsable(PrefsUtil.ST, kg, scaleWeight, scaleProperty)) {
            return scaleWeight.trim();
        }
        return formatStLb(kg);
    }

    private static String formatWeight(int userUnit, float kg, String scaleWeight, byte scaleProperty) {
        if (isScaleTextUsable(userUnit, kg, scaleWeight, scaleProperty)) {
            return scaleWeight.trim();
        }
        if (userUnit == PrefsUtil.ST) {
            return formatStLb(kg);
        }
        int decimals = scaleProperty & PROPERTY_DECIMALS_MASK;
        boolean compact = (scaleProperty & PROPERTY_COMPACT) != 0;
        if (decimals == 0) {
            decimals = 1;
        }
        return formatNumber(kgToUnit(kg, userUnit), decimals, compact);
    }

    private static String formatStLb(float kg) {
        boolean negative = kg < 0;
        // Whole tenths of a pound, so rounding 13.96 lb gives the next stone and "0.0".
        long tenths = Math.round(Math.abs(kg) * LB_PER_KG * 10);
        long stone = tenths / (long) (LB_PER_ST * 10);
        long poundTenths = tenths % (long) (LB_PER_ST * 10);
        String text = stone + ":" + (poundTenths / 10) + "." + (poundTenths % 10);
        return negative ? "-" + text : text;
    }

    /**
     * Whether the scale's text is in the user's unit and agrees with kg (within rounding), so it
     * can be shown instead of a converted value.
     */
    private static boolean isScaleTextUsable(int userUnit, float kg, String scaleWeight, byte scaleProperty) {
        if (TextUtils.isEmpty(scaleWeight) || TextUtils.isEmpty(scaleWeight.trim())) {
            return false;
        }
        int scaleUnit = (scaleProperty >> 3) & 0x03;
        int expectedScaleUnit;
        switch (userUnit) {
            case PrefsUtil.INCH:
                expectedScaleUnit = SCALE_UNIT_LB;
                break;
            case PrefsUtil.JIN:
                expectedScaleUnit = SCALE_UNIT_JIN;
                break;
            case PrefsUtil.ST:
                expectedScaleUnit = SCALE_UNIT_ST;
                break;
            default:
                expectedScaleUnit = SCALE_UNIT_KG;
                break;
        }
        if (scaleUnit != expectedScaleUnit) {
            return false;
        }
        String text = scaleWeight.trim().replace(',', '.');
        try {
            float shown;
            float expected;
            if (scaleUnit == SCALE_UNIT_ST) {
                String[] parts = text.split(":");
                if (parts.length != 2) {
                    return false;
                }
                shown = Float.parseFloat(parts[0]) * LB_PER_ST + Float.parseFloat(parts[1]);
                expected = Math.abs(kg) * LB_PER_KG;
            } else {
                shown = Float.parseFloat(text);
                expected = Math.abs(kgToUnit(kg, userUnit));
            }
            // A scale rounds to its own division, at most 0.2 of its unit (0.4 for lb and jin).
            float tolerance = scaleUnit == SCALE_UNIT_KG ? 0.2f : 0.4f;
            return Math.abs(Math.abs(shown) - expected) <= tolerance;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String formatNumber(float value, int decimals, boolean compact) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(decimals, BigDecimal.ROUND_HALF_UP);
        if (compact) {
            decimal = decimal.stripTrailingZeros();
            if (decimal.scale() < 0) {
                decimal = decimal.setScale(0);
            }
        }
        return decimal.toPlainString();
    }

    private static float round(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    // ---------------------------------------------------------------------------------------------
    // Length conversion

    /**
     * Converts a length between "cm", "feet" and "inch" (case does not matter); an unknown unit
     * leaves the value unchanged.
     */
    public float getExchangeLength(float value, String from, String to) {
        float cm;
        String f = from == null ? "" : from.toLowerCase(Locale.ENGLISH);
        String t = to == null ? "" : to.toLowerCase(Locale.ENGLISH);
        switch (f) {
            case "feet":
            case "ft":
                cm = value * CM_PER_FOOT;
                break;
            case "inch":
            case "in":
                cm = value * CM_PER_INCH;
                break;
            case "cm":
                cm = value;
                break;
            default:
                return value;
        }
        switch (t) {
            case "feet":
            case "ft":
                return cm / CM_PER_FOOT;
            case "inch":
            case "in":
                return cm / CM_PER_INCH;
            case "cm":
                return cm;
            default:
                return value;
        }
    }

    /**
     * A height in cm as whole feet and inches, rounded to the nearest inch: 170 cm gives {5, 7}.
     */
    public int[] ExchangeUnitCmToFeetAndInch(float cm) {
        int totalInches = Math.round(cm / CM_PER_INCH);
        return new int[]{totalInches / 12, totalInches % 12};
    }

    // ---------------------------------------------------------------------------------------------
    // BMI and weight standards

    /**
     * BMI = kg / m², one decimal; 0 without a height.
     */
    public float getBMI(float heightCm, float weight) {
        if (heightCm <= 0 || weight <= 0) {
            return 0;
        }
        float m = heightCm / 100f;
        return round(weight / (m * m), 1);
    }

    /**
     * Default BMI standard (the app's own, as in HowbodyPomeloStandardUtils): below 18.5 thin,
     * 18.5-24 standard, 24-28 overweight, 28 and above obese; 4 and 55.5 are the scale ends.
     */
    public static float[] getAreaBMIStandardRange() {
        return new float[]{4f, 18.5f, 24f, 28f, 55.5f};
    }

    /**
     * Chinese mainland (China adult standard): 18.5 / 24 / 28.
     */
    public static float[] getMainlandChinaStandard() {
        return new float[]{4f, 18.5f, 24f, 28f, 55.5f};
    }

    /**
     * Hong Kong, Macao, Taiwan and Southeast Asia (Asian cut-offs): 18.5 / 23 / 25.
     */
    public static float[] getSoutheastAsianStandards() {
        return new float[]{4f, 18.5f, 23f, 25f, 55.5f};
    }

    /**
     * Japan and Korea, the Americas, Europe and other areas (WHO international): 18.5 / 25 / 30.
     */
    public static float[] getOtherStandard() {
        return new float[]{4f, 18.5f, 25f, 30f, 55.5f};
    }

    /**
     * The BMI standard of the area the user chose (PrefsUtil BMI area, AreaCodeUtil).
     */
    public static float[] getBMIStandardRange1() {
        String area = Area.DEFAULT.toString();
        Context context = MyAplication.context;
        if (context != null) {
            try {
                area = PrefsUtil.getInstance(context).getBmiStrange();
            } catch (RuntimeException e) {
                // No signed-in role yet: the default standard.
                LogUtil.e(TAG, "getBMIStandardRange1: " + e.getMessage());
            }
        }
        return AreaCodeUtil.INSTANCE.getAreaBmiRange(area == null ? Area.DEFAULT.toString() : area);
    }

    /**
     * 1-based BMI band of the entity's BMI against the area standard: 1 thin, 2 standard,
     * 3 overweight, 4 obese.
     */
    public static int getBmiLevel(WeightEntity weightEntity) {
        if (weightEntity == null) {
            return 1;
        }
        return levelOf(weightEntity.getBmi(), inner(getBMIStandardRange1()));
    }

    /**
     * The BMI standard's bounds as weights (kg) for a height in cm, same layout as the BMI range.
     */
    public float[] getWeightStandardRange1(float heightCm) {
        float[] bmis = getBMIStandardRange1();
        float[] weights = new float[bmis.length];
        for (int i = 0; i < bmis.length; i++) {
            weights[i] = weightFromBmi(heightCm, bmis[i]);
        }
        return weights;
    }

    /**
     * The standard weight band (kg) for a height in cm: {lower, upper}.
     */
    public float[] getWeightStandard(float heightCm) {
        float[] bmis = getBMIStandardRange1();
        return new float[]{weightFromBmi(heightCm, bmis[1]), weightFromBmi(heightCm, bmis[2])};
    }

    private static float weightFromBmi(float heightCm, float bmi) {
        return round(heightCm * heightCm / 10000f * bmi, 1);
    }

    /**
     * State of a weight against the standard band [leve1, leve2): {name string resource, colour}
     * with colours[0] below, colours[1] inside and colours[2] above the band.
     */
    public List<Integer> getHealthStatus(float leve1, float leve2, float weight, List<Integer> colors) {
        int index;
        if (weight < leve1) {
            index = 0;
        } else if (weight < leve2) {
            index = 1;
        } else {
            index = 2;
        }
        int[] names = StandardSet.WEIGHT.getStandards();
        List<Integer> result = new ArrayList<>();
        result.add(names[index]);
        int color = 0;
        if (colors != null && !colors.isEmpty()) {
            color = colors.get(Math.min(index, colors.size() - 1));
        }
        result.add(color);
        return result;
    }

    /**
     * Standard (ideal) weight in kg for the sex byte (1 male) and height in cm, from the
     * body-composition algorithm.
     */
    public static float getBW(byte sex, float heightCm) {
        return CsAlgoBuilder.getBW(sex, (int) heightCm);
    }

    // ---------------------------------------------------------------------------------------------
    // Sex, age and height at the time of a reading

    /**
     * Sex text ("男"/"女") for standards: the reading's own when it carries a height (newer
     * readings store height, sex 1 = male, and age), otherwise the role's.
     */
    public static String getCalSex(RoleInfo roleInfo, WeightEntity weightInfo) {
        if (weightInfo != null && weightInfo.getHeight() > 0) {
            return weightInfo.getSex() == 1 ? SEX_MALE : SEX_FEMALE;
        }
        return roleInfo != null && SEX_MALE.equals(roleInfo.getSex()) ? SEX_MALE : SEX_FEMALE;
    }

    /**
     * Age for standards: the reading's own when it carries a height, otherwise the role's age
     * from its birthday (0 when unknown).
     */
    public static int getCalAge(RoleInfo roleInfo, WeightEntity weightInfo) {
        if (weightInfo != null && weightInfo.getHeight() > 0) {
            return weightInfo.getAge();
        }
        return roleAge(roleInfo);
    }

    /**
     * Height in cm for standards: the reading's own when it has one, otherwise the role's.
     */
    public static int getCalHeight(RoleInfo roleInfo, WeightEntity weightInfo) {
        if (weightInfo != null && weightInfo.getHeight() > 0) {
            return weightInfo.getHeight();
        }
        return roleInfo != null ? roleInfo.getHeight() : 0;
    }

    private static int roleAge(RoleInfo roleInfo) {
        if (roleInfo == null || TextUtils.isEmpty(roleInfo.getBirthday()) || roleInfo.getBirthday().length() < 4) {
            return 0;
        }
        try {
            return TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Body-composition standards (ranges: scale start, band bounds, scale end)

    /**
     * Body fat % by sex and age (HowbodyPomeloStandardUtils): e.g. a man up to 39 has bounds
     * 10 / 20 / 26.
     */
    public float[] getAxungeStandardRange(String sex, int age) {
        return HowbodyPomeloStandardUtils.getAxungeStandardRange(sex == null ? SEX_FEMALE : sex, age);
    }

    /**
     * Body fat mass (kg) bounds: the fat % bounds applied to the weight.
     */
    public float[] getAxungeWeightStandardRange(float weight, String sex, int age) {
        return HowbodyPomeloStandardUtils.convertFromPercentToWeight(weight, getAxungeStandardRange(sex, age));
    }

    /**
     * Skeletal muscle rate (% of weight) by sex: men 49-59 %, women 40-50 %.
     */
    public float[] getGuMuscleStandardRange(String sex) {
        if (SEX_MALE.equals(sex)) {
            return new float[]{20f, 49f, 59f, 80f};
        }
        return new float[]{20f, 40f, 50f, 80f};
    }

    /**
     * Skeletal muscle mass (kg) bounds: the rate bounds applied to the weight.
     */
    public float[] getGuMuscleWeightStandardRange(float weight, String sex) {
        return HowbodyPomeloStandardUtils.convertFromPercentToWeight(weight, getGuMuscleStandardRange(sex));
    }

    /**
     * Body water % by sex (HowbodyPomeloStandardUtils: men 55-65 %, women 45-60 %); the same for
     * every adult age.
     */
    public float[] getWaterStandardRange(String sex, int age) {
        return HowbodyPomeloStandardUtils.getWaterStandardRange(sex == null ? SEX_FEMALE : sex);
    }

    public float[] getWaterWeightStandardRange(float weight, String sex, int age) {
        return HowbodyPomeloStandardUtils.convertFromPercentToWeight(weight, getWaterStandardRange(sex, age));
    }

    /**
     * Bone mass (kg) by sex, for the middle weight class of HowbodyPomeloStandardUtils (men
     * 60-75 kg: 2.9, women 45-60 kg: 2.2): standard from that value to 1.3 times it.
     */
    public float[] getBoneStandardRange(String sex, int age) {
        float typicalWeight = SEX_MALE.equals(sex) ? 67.5f : 52.5f;
        return HowbodyPomeloStandardUtils.getBoneStandardRange(SEX_MALE.equals(sex) ? SEX_MALE : SEX_FEMALE, typicalWeight);
    }

    /**
     * Basal metabolism (kcal) bounds of a reading: within 10 % of the reference value for its sex
     * and age (HowbodyPomeloStandardUtils) is standard. Two values, both band bounds.
     */
    public float[] getMetabolismStandardRange(RoleInfo roleInfo, WeightEntity weightInfo) {
        float reference = HowbodyPomeloStandardUtils.getNewMetabolismStandardRange(
                getCalSex(roleInfo, weightInfo), getCalAge(roleInfo, weightInfo))[1];
        return new float[]{round(reference * 0.9f, 0), round(reference * 1.1f, 0)};
    }

    /**
     * 1-based metabolism band: 1 below, 2 standard, 3 above the standard band.
     */
    public static int getMetabolismLevel(RoleInfo roleInfo, WeightEntity weightInfo) {
        if (weightInfo == null) {
            return 1;
        }
        float[] range = getInstance(MyAplication.context).getMetabolismStandardRange(roleInfo, weightInfo);
        return levelOf(weightInfo.getMetabolism(), range);
    }

    /**
     * Protein % of the reading (DataEngine's rule: muscle % less water %).
     */
    public float getProtein(WeightEntity weightInfo, RoleInfo roleInfo) {
        return DataEngine.getProtein(weightInfo, roleInfo);
    }

    /**
     * Obesity degree band bounds (%): -10 / 10 / 20.
     */
    public float[] getCORLevelNums() {
        return COR_LEVEL_NUMS.clone();
    }

    /**
     * 1-based obesity degree band: 1 thin (below -10 %), 2 standard, 3 overweight (10-20 %),
     * 4 obese (20 % and more).
     */
    public static int getCorpulentLevel(float od) {
        return levelOf(od, COR_LEVEL_NUMS);
    }

    /**
     * Where a value sits on a bar of equal bands split by the bounds, in % (0-100): each band is
     * an equal share of the bar and the value is placed proportionally inside its band; the
     * outer bands are as wide (in value) as their neighbour band.
     */
    public static float getLevelPercent(float value, float[] standards) {
        if (standards == null || standards.length == 0) {
            return 0;
        }
        int n = standards.length;
        float share = 100f / (n + 1);
        float step = n > 1 ? (standards[n - 1] - standards[0]) / (n - 1) : Math.abs(standards[0]);
        if (step <= 0) {
            step = 1;
        }
        int band = 0;
        while (band < n && value >= standards[band]) {
            band++;
        }
        float low;
        float high;
        if (band == 0) {
            high = standards[0];
            low = high - (n > 1 ? standards[1] - standards[0] : step);
        } else if (band == n) {
            low = standards[n - 1];
            high = low + (n > 1 ? standards[n - 1] - standards[n - 2] : step);
        } else {
            low = standards[band - 1];
            high = standards[band];
        }
        float inBand = high > low ? (value - low) / (high - low) : 0;
        inBand = Math.max(0, Math.min(1, inBand));
        return Math.max(0, Math.min(100, share * (band + inBand)));
    }

    private static float[] inner(float[] range) {
        if (range == null || range.length < 3) {
            return new float[0];
        }
        float[] res = new float[range.length - 2];
        System.arraycopy(range, 1, res, 0, res.length);
        return res;
    }

    /**
     * 1 plus the number of bounds the value has reached (a value on a bound is in the upper band).
     */
    private static int levelOf(float value, float[] bounds) {
        int level = 1;
        for (float bound : bounds) {
            if (value >= bound) {
                level++;
            }
        }
        return level;
    }

    // ---------------------------------------------------------------------------------------------
    // Readings

    /**
     * Difference from an earlier weight, signed, in the user's unit: "+1.2", "-0.8" or "0.0".
     */
    public String getCompare(WeightEntity weightEntity, float lastWeight) {
        float current = weightEntity != null ? weightEntity.getWeight() : 0;
        float diff = current - lastWeight;
        String value = getWeightExchangeValue(Math.abs(diff), "", (byte) 1);
        String zero = getWeightExchangeValue(0, "", (byte) 1);
        if (value.equals(zero)) {
            return value;
        }
        return (diff > 0 ? "+" : "-") + value;
    }

    /**
     * The role's best weight of the last 30 days in the user's unit: the reading closest to the
     * role's goal weight, or the lowest reading when no goal is set; "--" without readings.
     */
    public String getThirtyDayBestWeight(RoleInfo roleInfo) {
        if (roleInfo == null) {
            return "--";
        }
        Calendar calendar = Calendar.getInstance();
        Date end = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        Date start = calendar.getTime();
        List<WeightEntity> list = RoleDataDBUtil.getInstance(mContext).findRoleDataByTime(roleInfo,
                TimeUtil.formatDateTime(start, "yyyy-MM-dd HH:mm:ss"),
                TimeUtil.formatDateTime(end, "yyyy-MM-dd HH:mm:ss"));
        WeightEntity best = null;
        float goal = roleInfo.getWeight_goal();
        for (WeightEntity entity : list) {
            if (entity.getWeight() <= 0) {
                continue;
            }
            if (best == null) {
                best = entity;
            } else if (goal > 0) {
                if (Math.abs(entity.getWeight() - goal) < Math.abs(best.getWeight() - goal)) {
                    best = entity;
                }
            } else if (entity.getWeight() < best.getWeight()) {
                best = entity;
            }
        }
        if (best == null) {
            return "--";
        }
        return getWeightExchangeValue(best.getWeight(), best.getScaleweight(), best.getScaleproperty());
    }

    /**
     * A weighing from a body-fat scale as a reading: weight (kg), the scale's own text and
     * property, impedance, fat % when the scale computed one, and the weighing time.
     */
    public WeightEntity csDeviceDataToRoleDataInfo(CsFatScale fatScale) {
        WeightEntity entity = new WeightEntity();
        if (fatScale == null) {
            return entity;
        }
        entity.setWeight(round((float) fatScale.getWeight(), 2));
        entity.setScaleWeight(fatScale.getScaleWeight());
        entity.setScaleProperty(fatScale.getScaleProperty());
        entity.setR1((float) fatScale.getImpedance());
        if (fatScale.getAxunge() > 0) {
            entity.setAxunge((float) fatScale.getAxunge());
        }
        Date date = fatScale.getWeighingDate() != null ? fatScale.getWeighingDate() : new Date();
        entity.setWeight_time(TimeUtil.dateTimeChange(date));
        return entity;
    }

    /**
     * Completes a reading for the role: stores the role's height, sex (1 male) and age at the
     * time, the BMI and the standard weight, and, when the reading has an impedance but no fat %
     * yet, the body composition computed from weight and impedance (fat %, water %, muscle %,
     * bone kg, basal metabolism, visceral fat level, body age, score).
     */
    public void fillFatWithImpedance(WeightEntity weightEntity, RoleInfo roleInfo, Context context) {
        if (weightEntity == null || roleInfo == null || weightEntity.getWeight() <= 0) {
            return;
        }
        // a reading straight from a scale frame belongs to no one yet: it becomes the role's
        if (weightEntity.getRole_id() == 0) {
            weightEntity.setRole_id(roleInfo.getId());
            weightEntity.setAccount_id(roleInfo.getAccount_id() > 0 || context == null ? roleInfo.getAccount_id()
                    : DataEngine.getInstance(context).getAccount().getId());
        }
        int height = roleInfo.getHeight();
        int sex = SEX_MALE.equals(roleInfo.getSex()) ? 1 : 0;
        int age = roleAge(roleInfo);
        weightEntity.setHeight(height);
        weightEntity.setSex(sex);
        weightEntity.setAge(age);
        if (height > 0) {
            weightEntity.setBmi(getBMI(height, weightEntity.getWeight()));
            weightEntity.setBw(round(getBW((byte) sex, height), 1));
        }
        float impedance = weightEntity.getR1();
        if (impedance <= 0 || weightEntity.getAxunge() > 0 || height <= 0 || age <= 0) {
            return;
        }
        float weight = weightEntity.getWeight();
        CsAlgoBuilder algo = new CsAlgoBuilder(weight, impedance, (byte) sex, age, height, "");
        float fat = algo.getBfp();
        if (fat <= 0) {
            // The algorithm gives no result for this input (e.g. an impedance out of range).
            return;
        }
        weightEntity.setAxunge(round(fat, 1));
        weightEntity.setWater(round(algo.getBwp(), 1));
        weightEntity.setMuscle(round(algo.getSlm() / weight * 100f, 1));
        weightEntity.setBone(round(algo.getBmc(), 1));
        weightEntity.setMetabolism(Math.round(algo.getBmr()));
        weightEntity.setViscera(Math.round(algo.getVfl()));
        weightEntity.setBody_age(Math.round(algo.getMa()));
        weightEntity.setScore(Math.round(algo.getSbc()));
    }

    // ---------------------------------------------------------------------------------------------
    // Text checks

    /**
     * Lower-case hex MD5 of the UTF-8 text ("" for null).
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e(TAG, "md5: " + e.getMessage());
            return "";
        }
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /**
     * A name may hold letters (any script), digits, spaces and . _ - ' only.
     */
    public static boolean isNameOk(String name) {
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        int i = 0;
        while (i < name.length()) {
            int cp = name.codePointAt(i);
            boolean ok = Character.isLetterOrDigit(cp) || cp == ' ' || cp == '.' || cp == '_' || cp == '-' || cp == '\''
                    || Character.getType(cp) == Character.NON_SPACING_MARK
                    || Character.getType(cp) == Character.COMBINING_SPACING_MARK;
            if (!ok) {
                return false;
            }
            i += Character.charCount(cp);
        }
        return true;
    }

    /**
     * Whether the text has more than maxLength characters (an emoji counts once).
     */
    public static boolean isTextLengthLimitOver(String text, int maxLength) {
        if (text == null) {
            return false;
        }
        return text.codePointCount(0, text.length()) > maxLength;
    }
}
