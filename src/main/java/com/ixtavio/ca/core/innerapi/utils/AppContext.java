package com.ixtavio.ca.core.innerapi.utils;

import android.content.Context;

/**
 * Holds the application context the SDK was initialised with.
 */
public final class AppContext {
    private static volatile Context sContext;

    private AppContext() {
    }

    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            sContext = app != null ? app : context;
        }
    }

    public static Context get() {
        return sContext;
    }
}
