/*
 * Small string helpers built on TextUtils.isEmpty, which treats null and "" the same way.
 * Whitespace-only strings count as non-empty everywhere except normalize, which trims them.
 */
package com.obrilor.toolkits.android.tksdk.common.text;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class StringUtils2 {
    /**
     * Throws for null or "" but not for "  ", since there is no trimming here.
     */
    public static void throwIfEmpty(String string) throws IllegalArgumentException {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("null or empty string");
        }
    }

    @NonNull
    public static String nullToEmpty(String str) {
        return (str == null) ? "" : str;
    }

    @NonNull
    public static String defaultIfEmpty(String str, @NonNull String defaultStr) {
        // For example, defaultIfEmpty("", "x") gives "x", while defaultIfEmpty(" ", "x") gives "
        // ".
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }

    /** Same check as throwIfEmpty, under the name the config classes call. */
    public static void checkNotEmpty(String string) throws IllegalArgumentException {
        throwIfEmpty(string);
    }

    /** Null becomes "", other strings come back trimmed. */
    @NonNull
    public static String normalize(String str) {
        return str == null ? "" : str.trim();
    }
}
