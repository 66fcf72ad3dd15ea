/*
 * Process-wide holder of three independent int values behind static getters and setters. volatile
 * makes each write visible to other threads, but no method reads or updates two values together
 * atomically.
 */
package com.heytap.longvideo.framework.utils;

public class SharedIntState {

    private static volatile int mainValue;
    private static volatile int extraValue;
    private static volatile int subValue;


    public static int getMainValue() {
        return mainValue;
    }

    public static int getExtraValue() {
        return extraValue;
    }

    public static int getSubValue() {
        return subValue;
    }

    public static void setMainValue(int value) {
        mainValue = value;
    }

    public static void setExtraValue(int value) {
        extraValue = value;
    }

    public static void setSubValue(int value) {
        subValue = value;
    }
}
