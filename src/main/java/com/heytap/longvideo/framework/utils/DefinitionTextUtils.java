package com.heytap.longvideo.framework.utils;

import android.content.Context;
import android.util.SparseIntArray;

import com.heytap.longvideo.framework.R;

import app.AppContextHolder;

/**
 * Display text of a play definition (clarity) level as the servers number them: 1 480P, 2 720P,
 * 3 super, 4 1080P, 5 2K, 6 4K. An unknown level, or no level, gives an empty text.
 */
public final class DefinitionTextUtils {

    private static final SparseIntArray LABELS = new SparseIntArray();

    static {
        LABELS.put(1, R.string.definition_480p);
        LABELS.put(2, R.string.definition_720p);
        LABELS.put(3, R.string.play_filterv2_super);
        LABELS.put(4, R.string.string_1080);
        LABELS.put(5, R.string.string_2k);
        LABELS.put(6, R.string.string_4k);
    }

    private DefinitionTextUtils() {
    }

    private static String text(Integer level) {
        if (level == null) {
            return "";
        }
        int resId = LABELS.get(level, 0);
        Context context = AppContextHolder.getInstance().getAppContext();
        if (resId == 0 || context == null) {
            return "";
        }
        return context.getString(resId);
    }

    /** The name of a definition level, for lists and buttons. */
    public static String getDefinitionName(Integer level) {
        return text(level);
    }

    /** The text shown on the player's definition button. */
    public static String getDefinitionText(Integer level) {
        return text(level);
    }

    public static String getLabel(Integer level) {
        return text(level);
    }

    public static String format(Integer level) {
        return text(level);
    }

    public static String toDisplayText(Integer level) {
        return text(level);
    }

    /** The text of the legibility (definition) chosen in the player's settings. */
    public static String getLegibilityStr(int legibility) {
        return text(legibility);
    }
}
