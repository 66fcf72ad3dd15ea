package com.ixtavio.mobad.d.b;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import app.AppContextHolder;

/**
 * The device's last known location for ad requests, read from the system location service
 * only when the app holds a location permission; otherwise (and on any failure) it is unknown.
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    /**
     * @return {latitude, longitude}; {0, 0} when the location is unknown
     */
    public double[] c() {
        double[] result = new double[]{0d, 0d};
        try {
            Context context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                return result;
            }
            boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!fine && !coarse) {
                return result;
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return result;
            }
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                result[0] = best.getLatitude();
                result[1] = best.getLongitude();
            }
        } catch (Throwable ignored) {
            // unknown location
        }
        return result;
    }
}
