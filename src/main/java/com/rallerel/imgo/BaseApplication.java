package com.rallerel.imgo;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for the player SDK. The host hands it over with
 * {@link #setContext(Context)}; until it does, the context of the running application is used.
 */
public final class BaseApplication {

    @SuppressLint("StaticFieldLeak")
    private static volatile Context sContext;

    private BaseApplication() {
    }

    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sContext = (Context) app;
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // no running application: callers get null, as before setContext
            }
        }
        return sContext;
    }
}
