/*
 * Static pass-throughs from a given LocationManager to LocationManagerWrapper. The appsOp argument
 * is typed Object and cast to LocAppsOpWrapper before the call, so passing any other type throws
 * ClassCastException.
 */
package location.compat;

import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.color.inner.location.LocAppsOpWrapper;
import com.color.inner.location.LocationManagerWrapper;

public class LocationManagerHelper {
    public static void getLocAppsOp(@NonNull LocationManager manager, int locationOpMode, Object appsOp) {
        LocationManagerWrapper.getLocAppsOp(manager, locationOpMode, (LocAppsOpWrapper) appsOp);
    }

    public static Object getInUsePackagesList(@NonNull LocationManager manager) {
        return LocationManagerWrapper.getInUsePackagesList(manager);
    }

    public static void setLocAppsOp(@NonNull LocationManager manager, int locationOpMode, Object appsOp) {
        LocationManagerWrapper.setLocAppsOp(manager, locationOpMode, (LocAppsOpWrapper) appsOp);
    }
}
