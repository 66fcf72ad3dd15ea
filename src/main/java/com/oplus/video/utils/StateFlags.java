/*
 * Holds two process-wide boolean flags, both false until set, kept in plain static fields and read
 * or written through static accessors without synchronization.
 */
package com.oplus.video.utils;

public class StateFlags {
    private static boolean flagOne = false;
    private static boolean flagTwo = false;

    public static boolean isFlagOne() {
        return flagOne;
    }

    public static boolean isFlagTwo() {
        return flagTwo;
    }

    public static void setFlagOne(boolean flag) {
        StateFlags.flagOne = flag;
    }

    public static void setFlagTwo(boolean flag) {
        StateFlags.flagTwo = flag;
    }
}
