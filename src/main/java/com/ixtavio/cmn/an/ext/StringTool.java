package com.ixtavio.cmn.an.ext;

/**
 * String helpers.
 */
public final class StringTool {
    private StringTool() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
