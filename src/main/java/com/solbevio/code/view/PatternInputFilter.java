/*
 * Rejects an edit to a text field unless the whole text after the edit fully matches a regular
 * expression given at construction; an empty pattern accepts every edit.
 */
package com.solbevio.code.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternInputFilter implements InputFilter {
    private String mPattern;

public PatternInputFilter(String pattern){
    mPattern = pattern;
}
    //拼出输入后的完整字串，判断是否符合 mPattern，不符合则拒绝本次输入
@Override
public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String resultStr = dest.toString();
        int resultStrLen = resultStr.length();
        int sourceStrLen = source.length();
        // Before, source and after are clamped to their lengths, so a replacement range past
        // either end cannot throw.
        resultStr = resultStr.substring(0, Math.min(dstart, resultStrLen))
        + source.subSequence(start, Math.min(end, sourceStrLen))
        + resultStr.substring(Math.min(dend, resultStrLen));

        // Empty text is always accepted, so the user can delete everything even when the pattern
        // needs at least one character.
        if (TextUtils.isEmpty(resultStr)) {
        return null;
        }
        //判断跟需要的格式相符合
        if (TextUtils.isEmpty(mPattern)) {
        return null;

        }
        Pattern p = Pattern.compile(mPattern);
        Matcher matcher = p.matcher(resultStr);
        // matches() tests the whole string, for example with "\d{0,3}", "12" followed by a typed
        // "a" gives "12a", which fails and is dropped.
        if (matcher.matches())
        return null;

        return dest.subSequence(dstart, dend);
        }
        }
