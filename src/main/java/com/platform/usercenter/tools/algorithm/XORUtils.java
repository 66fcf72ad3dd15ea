package com.platform.usercenter.tools.algorithm;

/**
 * The module's string coding helper. The first commit keeps its coded strings out of the source
 * (the callers pass empty strings or host names), and this build writes no decoder for them:
 * the text is handed back unchanged.
 */
public final class XORUtils {

    private XORUtils() {
    }

    public static String encrypt(String text, int key) {
        return text;
    }
}
