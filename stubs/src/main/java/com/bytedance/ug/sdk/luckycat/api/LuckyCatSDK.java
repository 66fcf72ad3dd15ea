/*
 * Stand-in for the LuckyCat task SDK's entry class (com.bytedance.ug.sdk.luckycat.api), which no registry serves.
 * The SDK is not present here: its version is 0 and its names are empty.
 */
package com.bytedance.ug.sdk.luckycat.api;

public final class LuckyCatSDK {
    public static final int VERSION_CODE = 0;
    public static final String VERSION_NAME = "";
    public static final String VERSION_NAME_SHORT = "";

    private LuckyCatSDK() {
    }
}
