package com.heytap.longvideo.framework.utils;

/**
 * Texts of the player pages that come with the data handed to them.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** The name of a play quality (definition level); see {@link DefinitionTextUtils}. */
    public static String getLegibilityName(int quality) {
        return DefinitionTextUtils.getLabel(quality);
    }
}
