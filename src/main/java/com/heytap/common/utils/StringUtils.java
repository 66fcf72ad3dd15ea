package com.heytap.common.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Null-safe string helpers: empty/null mapping, lenient number parsing, counts shortened as
 * "1.2w" (ten-thousands), and the drawn width of a text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    public static String nullToFallback(String s, String fallback) {
        return s == null ? fallback : s;
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isNumStr(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String s, long defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A count as text: below 10,000 as is, above in ten-thousands with one decimal ("1.2w"). */
    public static String parseNumN(long num) {
        if (num < 10000) {
            return String.valueOf(Math.max(num, 0));
        }
        double w = num / 10000.0;
        String text = String.format(Locale.US, "%.1f", Math.floor(w * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "w";
    }

    /** The width in px of the text drawn at the given size in sp. */
    public static int getTextWidth(String text, int textSizeSp) {
        if (text == null) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                Resources.getSystem().getDisplayMetrics()));
        return (int) Math.ceil(paint.measureText(text));
    }

    /** The items joined with the separator; "" for a null or empty list, null items as "null". */
    public static String join(Iterable<?> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
