package com.rallerel.imgo.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 字符串转整数工具。
 */
public final class IntParseUtil {

    /**
     * 解析字符串，解析失败返回0
     * @param numberText 需要解析的字符串
     * @return 0 or parsed int.
     */
    public static int parseIntOrZero(@Nullable final String numberText) {
        return parseIntOrDefault(numberText, 0);
    }

    /**
     * @param numberText 需要解析的字符串
     * @param defaultValue 解析出错时，返回这个值
     * @return defaultValue or parsed int.
     */
    public static int parseIntOrDefault(@Nullable final String numberText,
                                        final int defaultValue) {
        // Null and "" return the default without trying to parse.
        if (TextUtils.isEmpty(numberText)) {
            return defaultValue;
        }
        try {
            // Values with spaces or outside the int range throw and give the default.
            return Integer.parseInt(numberText);
        } catch (NumberFormatException e) {
            // ignore.
        }
        return defaultValue;
    }
}
