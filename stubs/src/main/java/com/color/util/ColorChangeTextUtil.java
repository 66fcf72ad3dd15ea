/*
 * Stand-in for the maker's OS text utility com.color.util.ColorChangeTextUtil, which caps how far the system font
 * scale may enlarge a text size. Off the maker's OS there is no such class: this applies the same
 * rule with the OS's font scale steps (0.9, 1.0, 1.15, 1.35, 1.6): a text at level N grows at most
 * to the N-th step; level 1 or below leaves the size as it is.
 */
package com.color.util;

public class ColorChangeTextUtil {

    private static final float[] SCALES = {0.9f, 1.0f, 1.15f, 1.35f, 1.6f};

    /** [size] is the scaled size in px, [scale] the current font scale; returns the capped size. */
    public static float getSuitableFontSize(float size, float scale, int level) {
        if (level < 2 || scale <= 0f) {
            return size;
        }
        float cap = SCALES[Math.min(level, SCALES.length) - 1];
        if (scale <= cap) {
            return size;
        }
        return size / scale * cap;
    }
}
