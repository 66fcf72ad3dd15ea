// Stand-in for the maker's UI widget library (com.garberex.appcompat): overlays the layout grid columns on an activity (a design aid).
package com.garberex.appcompat.view;

import android.app.Activity;
import com.garberex.component.responsiveui.layoutgrid.MarginType;

public final class COUIGridMaskUtils {
    private COUIGridMaskUtils() {
    }

    public static void injectMask(Activity activity, MarginType marginType) {
    }

    public static void removeMask(Activity activity) {
    }
}
