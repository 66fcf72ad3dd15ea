package com.teltenix.ads.api;

import android.app.Application;
import android.content.Context;

/**
 * The application the ad SDK was initialised with.
 */
public final class AdGlobalContext {
    private static volatile Application sApplication;

    private AdGlobalContext() {
    }

    public static void init(Application application) {
        if (application != null) {
            sApplication = application;
        }
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getAppContext() {
        Application app = sApplication;
        return app == null ? null : app.getApplicationContext();
    }
}
