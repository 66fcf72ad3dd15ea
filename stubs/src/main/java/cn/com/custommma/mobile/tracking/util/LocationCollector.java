// Stand-in for the MMA ad-tracking SDK's location collector: the device's location is not available here, so it reports none.
package cn.com.custommma.mobile.tracking.util;

import android.content.Context;

public class LocationCollector {
    private static volatile LocationCollector sInstance;

    private LocationCollector() {
    }

    public static LocationCollector getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationCollector.class) {
                if (sInstance == null) {
                    sInstance = new LocationCollector();
                }
            }
        }
        return sInstance;
    }

    /** The last known location as "latitude,longitude"; "" when none is known. */
    public String getLocation() {
        return "";
    }
}
