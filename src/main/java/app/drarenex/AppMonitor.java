package app.drarenex;

import android.app.Application;

/** TrackKit's monitor of the app: started once, for the application it is given. */
public final class AppMonitor {
    private static volatile Application application;

    private AppMonitor() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
