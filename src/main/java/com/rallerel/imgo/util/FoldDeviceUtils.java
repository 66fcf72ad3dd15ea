package com.rallerel.imgo.util;

/**
 * Holds the host app's answer to whether this device is a foldable; the host sets it once at
 * start-up and SDK code reads it instead of probing the hardware.
 */
public class FoldDeviceUtils {
    private static volatile boolean sFoldDevice = false;

    public static void setFoldDevice(boolean foldDevice) {
        sFoldDevice = foldDevice;
    }

    public static boolean isFoldDevice() {
        return sFoldDevice;
    }
}
