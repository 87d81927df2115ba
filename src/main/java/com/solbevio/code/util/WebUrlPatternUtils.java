package com.solbevio.code.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 网页链接整理：从文本中识别出的链接在打开前先规范化
 */
public class WebUrlPatternUtils {

    // Characters that end a sentence rather than a link when they trail a recognised url.
    private static final String TRAILING_PUNCTUATION = ".,;:!?)]}>'\"\u3002\uff0c\uff1b\uff1a\uff01\uff1f\uff09";

    /**
     * The link as it should be opened: surrounding blanks and trailing sentence punctuation are
     * removed, and a link without a scheme gets "https://". Null or blank gives "".
     */
    public static String filterHelpUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = url.trim();
        while (!result.isEmpty() && TRAILING_PUNCTUATION.indexOf(result.charAt(result.length() - 1)) >= 0) {
            result = result.substring(0, result.length() - 1);
        }
        if (result.isEmpty()) {
            return "";
        }
        String lower = result.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://") && !lower.startsWith("ftp://")) {
            result = "https://" + result;
        }
        return result;
    }
}
