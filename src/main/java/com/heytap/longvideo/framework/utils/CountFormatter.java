/*
 * Turns a count into a short display string. Chinese-language locales scale by ten thousand or a
 * hundred million and add localized suffix strings. Other locales scale by a thousand ("K") or a
 * million ("M"). In both branches, counts under 10000 are printed unchanged.
 */
package com.heytap.longvideo.framework.utils;

import android.content.Context;

import com.heytap.longvideo.framework.R;

import java.math.BigDecimal;
import java.util.Locale;

public class CountFormatter {

    private static StringBuilder appendScaled(BigDecimal count, BigDecimal divisor, StringBuilder builder){
        // Rounds half up to one decimal. For example, 12345 / 10000 gives 1.2, and 20000 / 10000
        // gives 2.0, which the whole-number check below prints as "2".
        double value = count.divide(divisor, 1, BigDecimal.ROUND_HALF_UP).doubleValue();
        if(value % 1 == 0) {
            builder.append(String.format(Locale.getDefault(), "%d", (int)value));
        } else {
            builder.append(String.format(Locale.getDefault(), "%.1f", value));
        }

        return builder;
    }

    public static String formatCount(Long count, Context context) {
        String locale = Locale.getDefault().getLanguage();
        StringBuilder builder = new StringBuilder();
        if ("zh".equals(locale)) {
            // A null count throws NullPointerException here when the Long is unboxed.
            if (count < 10000L) {
                builder.append(count);
            } else if (10000L <= count && count < 100000000L) {
                appendScaled(new BigDecimal(count), new BigDecimal(10000), builder).append(context.getString(R.string.wan));
            } else if (count >= 100000000L) {
                appendScaled(new BigDecimal(count), new BigDecimal(100000000), builder).append(context.getString(R.string.yi));
            }
        } else {
            if (count < 10000L) {
                builder.append(count);
            } else if (count < 1000000L) {
                appendScaled(new BigDecimal(count), new BigDecimal(1000), builder).append("K");
            } else {
                appendScaled(new BigDecimal(count), new BigDecimal(1000000), builder).append("M");
            }
        }
        return builder.toString();
    }
}
