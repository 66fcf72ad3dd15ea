/*
 * Returns the GPS message stored under PREF_GPS_MSG, or "" if none is stored.
 */
package com.rallerel.imgo.util;

public class GpsMessageCache {
    private static GpsMessageCache instance = null;

    public static GpsMessageCache getInstance() {
        if (instance == null) {
            instance = new GpsMessageCache();
        }
        return instance;
    }

    private GpsMessageCache() {

    }

    public String getGpsMessage() {
        String message = PreferencesUtil.getString("PREF_GPS_MSG", "");
        return message;
    }

}
