package com.ixtavio.cmn.an.dvcinfo;

import java.util.Locale;

/**
 * The device locale.
 */
public final class LocalTool {
    private LocalTool() {
    }

    /** The language code of the default locale, e.g. "zh". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
