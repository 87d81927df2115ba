/*
 * Rounds and formats numbers as display strings and floats. The fixed-decimal string methods pick
 * a path on each call. When LanguageUIUtil reports isArOrIw, they round half-up with BigDecimal
 * and print the double with String.valueOf. Otherwise they format with an English-symbol
 * DecimalFormat, so the decimal separator is a dot. The float helpers round half-up through the
 * value's decimal text, the auto methods drop trailing zeros, and format applies a caller's
 * pattern in the US English locale.
 */
package com.solbevio.code.util;

import com.solbevio.code.MyAplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DecimalFormatUtils {


    /**
     * Only 0 to 3 decimals are supported; any other count returns an empty string.
     */
    public static String getDecimalNumber(double value, int decimal) {
        switch (decimal) {
            case 0:
                return getZero(value);
            case 1:
                return getOne(value);
            case 2:
                return getTwo(value);
            case 3:
                return getThree(value);
            default:
                return "";
        }

    }

    public static String getZero(double value) {
        String am ="";
        // The two paths can print differently, since String.valueOf of a double keeps a trailing
        // .0: 12.4 gives "12.0" here but "12" on the DecimalFormat path.
        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()){
            // Going through Double.toString makes BigDecimal start from the shortest decimal text,
            // 2.675 rather than the binary 2.67499999..., so half-up rounds the digits a user
            // sees.
            BigDecimal b1 = new BigDecimal(Double.toString(Double.parseDouble(String.valueOf(value))));
            double f1 = b1.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            am = String.valueOf(f1);
        }else {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            // This DecimalFormat keeps its default HALF_EVEN rounding, so 0.5 prints "0" here
            // while the BigDecimal path rounds it to "1.0".
            DecimalFormat format = new DecimalFormat("#0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            am = format.format(value);
        }
        return am;
    }

    public static String getOne(double value) {
        String am ="";
        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()){
            BigDecimal b1 = new BigDecimal(Double.toString(Double.parseDouble(String.valueOf(value))));
            double f1 = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            am = String.valueOf(f1);
        }else {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            // The pattern always prints one decimal, so 3 gives "3.0".
            DecimalFormat format = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            am = format.format(value);
        }
        return am;
    }

    public static String getTwo(double value) {
        String am ="";
        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()){
            BigDecimal b1 = new BigDecimal(Double.toString(Double.parseDouble(String.valueOf(value))));
            double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            am = String.valueOf(f1);
        }else {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            // Two fixed decimals: 12.5 gives "12.50" here but "12.5" on the BigDecimal path.
            DecimalFormat format = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            am = format.format(value);
        }
        return am;
    }

    public static String getThree(double value) {
        String am ="";
        if (LanguageUIUtil.getInstance(MyAplication.context).isArOrIw()){
            BigDecimal b1 = new BigDecimal(Double.toString(Double.parseDouble(String.valueOf(value))));
            double f1 = b1.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            am = String.valueOf(f1);
        }else {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            DecimalFormat format = new DecimalFormat("#0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
            am = format.format(value);
        }
        return am;
    }

    /**
     * 过滤特殊字符，提取字符串中的数字片段
     */
    public static List<String> getNUm(String str) {
        // str must be non-null. Characters matched by specialCharRegex become commas, and the
        // non-empty pieces between them are returned in order.
        str = str.trim();
        //过滤特殊字符
        String specialCharRegex = "[^[0-9]+(.[0-9]{1})?$]";

        String strs[] = str.replaceAll(specialCharRegex, ",").split(",");

        List<String> delnumlist = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].length() > 0) {
                delnumlist.add(strs[i]);
            }
        }

        return delnumlist;
    }

    public static float getTwoFloat(float value) {

            // Same decimal-text route as the BigDecimal path of getTwo, so 1.005f rounds half-up
            // to 1.01f instead of slipping down on its binary value.
            BigDecimal b1 = new BigDecimal(Double.toString(Double.parseDouble(String.valueOf(value))));
            return b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    public static int getIntFloat(float value) {
        // Same half-up rounding to a whole number, so 12.5f gives 13.
        return new BigDecimal(Double.toString(value)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }


    public static float getOneFloat(float value) {

        // One decimal, half-up: 2.25f gives 2.3f.
        BigDecimal b1 = new BigDecimal(Double.toString(Double.parseDouble(String.valueOf(value))));
        return b1.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    /**
     * At most one decimal, without a trailing zero: 12.0 gives "12", 12.34 gives "12.3".
     */
    public static String formatAutoOneFloatNum(float value) {
        DecimalFormat format = new DecimalFormat("#0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so 0.25 gives "0.3" rather than
        // "0.2".
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * At most three decimals, without trailing zeros: 0.5 gives "0.5", 1.23456 gives "1.235".
     */
    public static String formatAutoThreeFloatNum(float value) {
        DecimalFormat format = new DecimalFormat("#0.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 按指定格式格式化int类型
     */
    public static CharSequence format(String pattern, int n) {
        // The en-US locale fixes the separators, so pattern "00" turns 5 into "05" and "#,###"
        // turns 12345 into "12,345".
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        df.applyPattern(pattern);
        return df.format(n);
    }

}
