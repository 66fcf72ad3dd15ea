package app.netconfig;

import android.content.Context;

import app.AppContextHolder;

/**
 * The network layer's view of the app environment: the application context it was set up with.
 */
public final class AppEnv2 {

    private AppEnv2() {
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getAppContext();
    }
}
