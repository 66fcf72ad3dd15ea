/*
 * Static holder for a level that accepts only 0 or 1, with a text form for display and a default
 * of 10 that nothing here changes.
 */
package com.rallerel.imgo.b;

import androidx.annotation.NonNull;

public final class PlaySettings {
    private static int defaultLevel = 10;
    private static int level = 0;

    @NonNull
    public static String getLevelText() {
        // Level 0 becomes empty text, so the result is either "" or "1".
        if (level == 0) {
            return "";
        }
        return Integer.toString(level);
    }

    public static void setLevel(int level) {
        // Any value other than 0 or 1 is stored as 0; setLevel(5) leaves level at 0.
        PlaySettings.level = BinaryFlagFilter.sanitizeFlag(level);
    }

    public static int getLevel() {
        return level;
    }

    public static int getDefaultLevel() {
        return defaultLevel;
    }

    public static final class BinaryFlagFilter {
        public static int sanitizeFlag(int input) {
            return (input == 0 || input == 1)
                    ? input
                    : 0;
        }

    }
}
