/*
 * Rejects any edit to a nutrient field whose resulting text would not be a number of up to four
 * integer digits, optionally followed by a point and at most one decimal.
 */
package com.solbevio.btcontrol.nutriscale.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * NutriInputFilter
 * description: 营养素输入过滤
 */
public class NutriInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int inputLength = dest.toString().length();
        int sourceLength = source.length();
        String destStr = dest.toString().substring(0, Math.min(dstart, inputLength));
        String inputStr = source.subSequence(start, Math.min(end, sourceLength)).toString();
        String behindStr = dest.toString().substring(Math.min(dend, inputLength));
        // The candidate text is built the same way as in the quantity filter, and an empty result
        // is always allowed.
        String result = destStr + inputStr + behindStr;
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // Both parts may be empty, so "1234.5", ".5" and "." pass while "12.34" and "12345" fail.
        // Returning the replaced range keeps the text as it was.
        Pattern pattern = Pattern.compile("^(\\d{0,4}(\\.\\d{0,1})?)$");
        Matcher matcher = pattern.matcher(result);
        if (!matcher.matches()) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
