package com.teltenix.platform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide state of the ad SDK that ad pages and loaders read: whether the host player is
 * ready, and two feature switches (B on, C off) that stay at their defaults until the SDK sets
 * them.
 */
public final class SdkInfo {
    private static volatile boolean playerReady;
    private static volatile boolean enabledB;
    private static volatile boolean disabledC;

    private SdkInfo() {
    }

    public static boolean isPlayerReady() {
        return playerReady;
    }

    public static void setPlayerReady(boolean ready) {
        playerReady = ready;
    }

    public static boolean isEnabledB() {
        return enabledB;
    }

    public static void setEnabledB(boolean enabled) {
        enabledB = enabled;
    }

    public static boolean isDisabledC() {
        return disabledC;
    }

    public static void setDisabledC(boolean disabled) {
        disabledC = disabled;
    }

    /**
     * The JSON handed to an H5 ad page when playback starts: the player state and the switches.
     */
    public static String buildSdkInfoJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("playerReady", playerReady);
            json.put("enabledB", enabledB);
            json.put("disabledC", disabledC);
        } catch (JSONException e) {
            // keys are fixed and values are plain, so this does not happen
        }
        return json.toString();
    }
}
