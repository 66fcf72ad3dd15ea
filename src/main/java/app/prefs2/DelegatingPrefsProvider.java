package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide SharedPreferences provider: answers from the delegate set with setDelegate, or
 * from the context's own SharedPreferences while none is set.
 */
public final class DelegatingPrefsProvider implements SharedPreferencesProvider {

    private static final DelegatingPrefsProvider INSTANCE = new DelegatingPrefsProvider();

    private volatile SharedPreferencesProvider delegate;

    private DelegatingPrefsProvider() {
    }

    public static DelegatingPrefsProvider getInstance() {
        return INSTANCE;
    }

    public void setDelegate(SharedPreferencesProvider delegate) {
        this.delegate = delegate == this ? null : delegate;
    }

    @Override
    public SharedPreferences getPreferences(Context context, String name, int mode) {
        SharedPreferencesProvider current = delegate;
        if (current != null) {
            SharedPreferences preferences = current.getPreferences(context, name, mode);
            if (preferences != null) {
                return preferences;
            }
        }
        return context.getSharedPreferences(name, mode);
    }
}
