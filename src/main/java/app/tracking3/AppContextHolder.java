/*
 * Holds one process-wide Context: the first non-null value given to initContext is kept, and later
 * calls are ignored.
 */
package app.tracking3;

import android.content.Context;

public class AppContextHolder {

    private static Context context;

    public static void initContext(Context context) {
        if (AppContextHolder.context != null) {
            return;
        }
        AppContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }

    private AppContextHolder() {
    }
}
