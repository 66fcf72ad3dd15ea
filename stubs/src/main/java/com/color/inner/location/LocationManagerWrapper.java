// Stand-in for com.color.inner.location.LocationManagerWrapper, a wrapper of the phone maker's OS
// framework (ColorOS inner API, served by no registry) over its location service's per-app
// levels. This host has no such service: nothing is read into or written from the op holder,
// and no package is listed as using location.
package com.color.inner.location;

import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerWrapper {
    public static void getLocAppsOp(LocationManager manager, int locationOpMode, LocAppsOpWrapper appsOp) {
    }

    public static List<String> getInUsePackagesList(LocationManager manager) {
        return new ArrayList<>();
    }

    public static void setLocAppsOp(LocationManager manager, int locationOpMode, LocAppsOpWrapper appsOp) {
    }
}
