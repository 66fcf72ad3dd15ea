package common;

import android.content.Context;

/** The application context the preload module was initialised with. */
public final class AppContextHolder {
    private static volatile Context context;

    private AppContextHolder() {
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
