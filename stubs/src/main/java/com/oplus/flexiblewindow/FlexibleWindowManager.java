// Stand-in for com.oplus.flexiblewindow.FlexibleWindowManager, the device maker's framework
// service for "flexible" (floating, resizable) activity windows (shipped on its phones, served
// by no registry). Off those phones there are no flexible windows: no configuration is a
// flexible one, and the launch options come back as a plain bundle holding the caller's extras.
package com.oplus.flexiblewindow;

import android.app.ActivityOptions;
import android.content.res.Configuration;
import android.os.Bundle;

public final class FlexibleWindowManager {
    private static final FlexibleWindowManager INSTANCE = new FlexibleWindowManager();

    private FlexibleWindowManager() {
    }

    public static FlexibleWindowManager getInstance() {
        return INSTANCE;
    }

    /** Whether the configuration belongs to an activity shown in a flexible window. */
    public static boolean isFlexibleActivity(Configuration configuration) {
        return false;
    }

    /** Whether the current configuration allows an activity to start in a flexible window. */
    public static boolean isFlexibleActivitySuitable(Configuration configuration) {
        return false;
    }

    /** Merges the flexible-window extras into the launch options' bundle. */
    public Bundle setExtraBundle(ActivityOptions options, Bundle extras) {
        Bundle result = options != null ? options.toBundle() : new Bundle();
        if (extras != null) {
            result.putAll(extras);
        }
        return result;
    }
}
