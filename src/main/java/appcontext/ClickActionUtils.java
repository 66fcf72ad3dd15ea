package appcontext;

import android.content.Context;

import app.AppContextHolder;

/**
 * The DCC SDK's hold on the application context: {@link #init} keeps it (the first one given
 * stays), {@link #getContext} hands it to the SDK's service client and push code.
 */
public final class ClickActionUtils {

    private static volatile Context appContext;

    private ClickActionUtils() {
    }

    public static void init(Context context) {
        if (appContext == null && context != null) {
            Context application = context.getApplicationContext();
            appContext = application != null ? application : context;
        }
    }

    /** The context given to {@link #init}; before that, the app's own application context. */
    public static Context getContext() {
        Context context = appContext;
        return context != null ? context : AppContextHolder.getInstance().getContext();
    }
}
