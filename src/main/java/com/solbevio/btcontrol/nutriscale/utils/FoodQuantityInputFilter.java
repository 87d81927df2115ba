/*
 * Rejects any edit to a quantity field whose resulting text would not be a number of up to four
 * integer digits, optionally followed by a point and up to three decimals.
 */
package com.solbevio.btcontrol.nutriscale.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FoodQuantityInputFilter
 * description: 数量输入过滤
 */
public class FoodQuantityInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text the field would hold after the edit: the kept prefix, then the inserted
        // text, then the kept suffix. Math.min keeps the substring bounds inside the current text.
        int inputLength = dest.toString().length();
        int sourceLength = source.length();
        String destStr = dest.toString().substring(0, Math.min(dstart, inputLength));
        String inputStr = source.subSequence(start, Math.min(end, sourceLength)).toString();
        String behindStr = dest.toString().substring(Math.min(dend, inputLength));
        String result = destStr + inputStr + behindStr;
        // An edit that empties the field is always allowed.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // Both parts may be empty, so "1234.567", ".5" and "." all pass while "12345" and "1.2345"
        // fail. Returning the replaced range keeps the text as it was, and null keeps the edit.
        Pattern pattern = Pattern.compile("^(\\d{0,4}(\\.\\d{0,3})?)$");
        Matcher matcher = pattern.matcher(result);
        if (!matcher.matches()) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
