package com.heytap.longvideo.framework.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

/**
 * Region texts of the film pages: the production area of a film, and currencies and prices of
 * the pay texts.
 */
public final class AreaUtils {

    private AreaUtils() {
    }

    /** The area as shown: trimmed, the first of several areas ("a/b", "a,b"), or "" for none. */
    public static String checkArea(String area) {
        if (TextUtils.isEmpty(area)) {
            return "";
        }
        String trimmed = area.trim();
        for (String sep : new String[]{"/", ",", "，", "|"}) {
            int index = trimmed.indexOf(sep);
            if (index > 0) {
                trimmed = trimmed.substring(0, index).trim();
            }
        }
        return trimmed;
    }

    /** The symbol of an ISO 4217 currency code; an unknown or empty code is given back as is. */
    public static String getCurrencyName(String currencyType) {
        if (TextUtils.isEmpty(currencyType)) {
            return "";
        }
        try {
            return Currency.getInstance(currencyType.trim().toUpperCase(Locale.US)).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return currencyType;
        }
    }

    /** A price without trailing zeros ("12.50" gives "12.5", "9.00" gives "9"). */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
