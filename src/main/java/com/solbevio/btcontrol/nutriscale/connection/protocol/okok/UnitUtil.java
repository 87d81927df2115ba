/*
 * Decodes the property byte and two weight bytes of a nutrition-scale frame and converts the
 * reading to grams. Parser asks getUnit and getDigit for the unit and decimal count and scales the
 * raw count. It formats the display string with a '.' separator whatever the locale, then picks
 * the gram converter for the unit and returns a WeightResult. NutritionFrame reads getSign and
 * getCmdId separately and applies the sign afterwards.
 */
package com.solbevio.btcontrol.nutriscale.connection.protocol.okok;

import com.solbevio.btlib.util.BytesUtil;
import com.solbevio.btlib.util.CsBtUtil_v11.Nutrition_Unit;
import com.solbevio.btlib.util.CsBtUtil_v11.Weight_Digit;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class UnitUtil {

    /**
     * 奶的密度 1.0288 g/cm3
     */
    public static int ml_m2g(float value) {
        // Example: 100 ml of milk gives round(102.88) = 103 g.
        return Math.round(value * 1.0288f);
    }

    /**
     * 自来水的密度 1g / 1ml
     */
    public static int ml_w2g(float value) {
        // Casts rather than rounds, so 12.9 ml gives 12 g.
        return (int) value;
    }


    /**
     * 1 oz = 28.349524 g
     */
    public static int oz2g(float value) {
        // Example: 1.5 oz gives round(42.524) = 43 g.
        return Math.round(value * 28.349524f);
    }

    /**
     * 1 fl oz/water = 28.349524 g  (1fl oz = 28.349524 * 1/1 = 28.349524g)
     */
    public static int floz_w2g(float value) {
        // Same factor as oz2g, since water is taken as 1 g per ml.
        return Math.round(value * 28.349524f);
    }

    /**
     * 1 fl oz/milk = 29.1741584 g (奶的密度 1.0288 g/cm3，1fl oz = 28.349524 * 1.0288 = 29.1741584g)
     */
    public static int floz_m2g(float value) {
        // Example: 1 fl oz of milk gives round(29.174) = 29 g.
        return Math.round(value * 28.349524f * 1.0288f);
    }

    /**
     * 1 lb = 453.59238 g
     */
    public static int lb2g(float value) {
        // Example: 1 lb gives round(453.59) = 454 g.
        return Math.round(value * 453.59238f);
    }

    /**
     * 将 lb/oz 得到的值转为g，得到的lb.oz  13:5 的格式。 这里拆成13 和 5 就得到磅和盎司，磅转g 1lb = 453.59238，   盎司5oz得到5*28.3495g = 141.7475g
     */
    public static int lboz2g(String lbstring) {
        // Expects "lb:oz". A string without a colon throws ArrayIndexOutOfBoundsException, and a
        // pound part with a decimal point fails Integer.parseInt.
        String[] strings = lbstring.split(":");
        // Example: "13:5" gives lb2g(13) = 5897 plus round(141.75) = 142, so 6039 g.
        return UnitUtil.lb2g(Integer.parseInt(strings[0])) + Math.round(Float.parseFloat(strings[1]) * 28.349524f);
    }


    /**
     * 将 lb/oz 得到的值转为oz，得到的lb.oz  13:5 的格式。 这里拆成13 和 5 就得到磅和盎司，磅转oz 1lb = 16oz, 那么13磅得有208盎斯。
     */
    public static float lboz2oz(String lbstring) {
        String[] strings = lbstring.split(":");
        // Example: "13:5" gives 13 * 16 + 5 = 213 oz; a fractional ounce part such as 5.5 rounds
        // to 6.
        return Math.round(Integer.parseInt(strings[0]) * 16) + Math.round(Float.parseFloat(strings[1]));
    }


    /**
     * 1 kg = 1000g
     */
    public static int kg2g(float value) {
        return Math.round(value * 1000f);
    }

    /**
     * 1斤    =   500g
     */
    public static int jin2g(float value) {
        // Example: 1.5 jin gives 750 g.
        return Math.round(value * 500f);
    }

    /**
     * k is the property byte, and high and low form the unsigned raw count. A decimal code of 00
     * gives ZERO, which leaves num at 0 and the count unscaled.
     */
    public static WeightResult Parser(byte high, byte low, byte k) {
        Nutrition_Unit unit;
        Weight_Digit digit;
        WeightResult result;
        float value;
        int num;
        unit = getUnit(k);
        digit = getDigit(k);
        num = 0;
        result = new WeightResult();
        byte[] data = new byte[2];
        data[0] = high;
        data[1] = low;

        // Example: raw count 1234 with code TWO gives 12.34 and num 2.
        if (digit == Weight_Digit.ONE) {
            value = BytesUtil.bytesToInt(data) / 10.0f;
            num = 1;
        } else if (digit == Weight_Digit.TWO) {
            value = BytesUtil.bytesToInt(data) / 100.0f;
            num = 2;
        } else if (digit == Weight_Digit.TRHEE) {
            value = BytesUtil.bytesToInt(data) / 1000.0f;
            num = 3;
        } else {
            value = BytesUtil.bytesToInt(data);
        }
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');

        // A BigDecimal built from a float keeps its binary error, so rounding HALF_UP to num
        // places brings values such as 12.34 back to the intended decimals before formatting.
        BigDecimal b = new BigDecimal(value);
        value = b.setScale(num, BigDecimal.ROUND_HALF_UP).floatValue();//按小数位数四舍五入
        // For lb:oz the display string comes from the raw bytes instead: the high byte is pounds,
        // and the low byte is ounces, divided by 10 when num is not 0. Example: high 13, low 55
        // with one decimal gives "13:5.5".
        if (unit == Nutrition_Unit.lboz) {
            if (num == 0) {
                result.scaleWeight = ((high & 0xff) + ":" + (low & 0xff));
            } else {
                result.scaleWeight = ((high&0xff)+":"+((low&0xff)/10.0f));
            }
        } else if (num == 0) {
            result.scaleWeight=((int)value)+"";
        } else if (num == 1) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.0", decimalFormatSymbols);
            result.scaleWeight = decimalFormat.format(value);
        } else if (num == 2) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00", decimalFormatSymbols);
            result.scaleWeight = decimalFormat.format(value);
        } else if (num == 3) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.000", decimalFormatSymbols);
            result.scaleWeight = decimalFormat.format(value);
        }


        // Each branch stores whole grams in Weight and the rounded value in the displayed unit in
        // rowValue. Example: 12.34 g gives Weight 12 through the int cast.
        if (unit == Nutrition_Unit.g) {
            result.Weight = (int) value;
            result.displayUnit = "g";
            result.rowValue = value;
            return result;
        } else if (unit == Nutrition_Unit.ml_water) {
            result.Weight = UnitUtil.ml_w2g(value);
            result.displayUnit = "ml";
            result.rowValue = value;
            return result;
        } else if (unit == Nutrition_Unit.ml_milk) {
            result.Weight = UnitUtil.ml_m2g(value);
            result.displayUnit = "ml";
            result.rowValue = value;
            return result;

        } else if (unit == Nutrition_Unit.oz) {
            result.Weight = UnitUtil.oz2g(value);//OZ转g
            result.displayUnit = "oz";
            result.rowValue = value;
            return result;
        } else if (unit == Nutrition_Unit.floz_water) {
            result.Weight = UnitUtil.floz_w2g(value);
            result.displayUnit = "fl'oz";
            result.rowValue = value;
            return result;
        } else if (unit == Nutrition_Unit.floz_milk) {
            result.Weight = UnitUtil.floz_m2g(value);
            result.displayUnit = "fl'oz";
            result.rowValue = value;
            return result;

        } else if (unit == Nutrition_Unit.lb) {
            result.Weight = UnitUtil.lb2g(value);
            result.displayUnit = "lb";
            result.rowValue = value;
            return result;
        } else if (unit == Nutrition_Unit.lboz) {
            // Converts from the display string built above, so the bytes, not value, decide the
            // grams; rowValue becomes total ounces.
            result.Weight = UnitUtil.lboz2g(result.scaleWeight);//入参是一个lb/oz的数据，格式13:5
            result.displayUnit = "lb:oz";
            result.rowValue = lboz2oz(result.scaleWeight);
            return result;

        } else if (unit == Nutrition_Unit.kg) {
            result.Weight = UnitUtil.kg2g(value);
            result.displayUnit = "kg";
            result.rowValue = value;
            return result;
        } else if (unit == Nutrition_Unit.jin) {
            result.Weight = UnitUtil.jin2g(value);
            result.displayUnit = "jin";
            result.rowValue = value;
            return result;
        }
        // Reached only for a unit no branch above handles, leaving Weight 0 and both strings null.
        return result;
    }


    /**
     * 营养秤用，解析单位
     */
    public static Nutrition_Unit getUnit(byte l) {
        // Characters 1 to 4 of the bit string from BytesUtil.byteToBit hold the unit code; codes
        // 1001 through 1111 all map to jin.
        String ss = BytesUtil.byteToBit(l);
        ss = ss.substring(1, 5);
        ss = ss.toLowerCase();
        if (ss.equals("0000")) {
            return Nutrition_Unit.g;
        } else if (ss.equals("0001")) {
            return Nutrition_Unit.ml_water;
        } else if (ss.equals("0010")) {
            return Nutrition_Unit.ml_milk;
        } else if (ss.equals("0011")) {
            return Nutrition_Unit.oz;
        } else if (ss.equals("0100")) {
            return Nutrition_Unit.floz_water;
        } else if (ss.equals("0101")) {
            return Nutrition_Unit.floz_milk;
        } else if (ss.equals("0110")) {
            return Nutrition_Unit.lb;
        } else if (ss.equals("0111")) {
            return Nutrition_Unit.lboz;
        } else if (ss.equals("1000")) {
            return Nutrition_Unit.kg;
        } else {
            return Nutrition_Unit.jin;
        }
    }

    /**
     * 数据有效位
     */
    public static Weight_Digit getDigit(byte l) {
        Weight_Digit wd = Weight_Digit.ONE;
        String ss = BytesUtil.byteToBit(l);
        // Characters 5 and 6 hold the decimal count: 01, 10 and 11 give one, two and three places,
        // and 00 gives none. The initial ONE is always overwritten.
        if (ss.substring(5, 7).equalsIgnoreCase("01")) {
            wd = Weight_Digit.ONE;
        } else if (ss.substring(5, 7).equalsIgnoreCase("10")) {
            wd = Weight_Digit.TWO;
        } else if (ss.substring(5, 7).equalsIgnoreCase("11")) {
            wd = Weight_Digit.TRHEE;
        } else {
            wd = Weight_Digit.ZERO;
        }
        return wd;

    }

    /**
     * 命令字
     */
    public static byte getCmdId(byte l) {
        // Character 7 is the command bit, parsed as 0 or 1.
        String cs = BytesUtil.byteToBit(l);
        cs = cs.substring(7, 8);
        return Byte.parseByte(cs);
    }

    /**
     * 正负号
     */
    public static byte getSign(byte l) {
        // Character 0 is the sign flag, parsed as 0 or 1; NutritionFrame treats 1 as a negative
        // reading.
        String ss = BytesUtil.byteToBit(l);
        ss = ss.substring(0, 1);
        return Byte.parseByte(ss);
    }
}
