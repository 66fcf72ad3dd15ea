// Stand-in for the instant-app platform's upgrade SDK, which this build does not carry.
package com.heytap.instant.upgrade;

import android.content.Context;

/** Keeps the device id the host hands over; there is no platform to upgrade here. */
public final class UpgradeManager {
    private static volatile UpgradeManager sInstance;

    private String deviceId;
    private String serial;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UpgradeManager.class) {
                if (sInstance == null) {
                    sInstance = new UpgradeManager();
                }
            }
        }
        return sInstance;
    }

    public void setDeviceId(String deviceId, String serial) {
        this.deviceId = deviceId;
        this.serial = serial;
    }
}
