/*
 * Keeps only the application context derived from the given context, so a shorter-lived context
 * passed in is not retained.
 */
package app.util3;

import android.content.Context;

public class AppContextHolder {
    public Context appContext;

    public AppContextHolder(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
