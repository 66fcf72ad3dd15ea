// Stand-in for the maker's UI widget library (com.garberex.appcompat): gives a view an elevation shadow.
package com.garberex.appcompat.uiutil;

import android.view.View;

public final class ShadowUtils {
    private ShadowUtils() {
    }

    public static void setElevationToView(View view, int level, int elevation, int radius, int color) {
        if (view == null) {
            return;
        }
        view.setElevation(elevation);
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            view.setOutlineSpotShadowColor(color);
            view.setOutlineAmbientShadowColor(color);
        }
    }
}
