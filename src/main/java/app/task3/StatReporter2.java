/*
 * Exposes one shared instance whose report call sets the given preferences provider as the
 * delegate of the shared DelegatingPrefsProvider.
 */
package app.task3;

import app.prefs2.DelegatingPrefsProvider;
import app.prefs2.SharedPreferencesProvider;

public class StatReporter2 {
    private StatReporter2() {
    }

    /**
     * The nested holder is initialized on first access, so the class loader creates INSTANCE
     * exactly once without explicit locking.
     */
    public static class InstanceHolder {
        public static final StatReporter2 INSTANCE = new StatReporter2();

        public static StatReporter2 getInstance() {
            return INSTANCE;
        }
    }

    public static StatReporter2 getInstance() {
        return InstanceHolder.getInstance();
    }

    public void report(SharedPreferencesProvider provider) {
        DelegatingPrefsProvider.getInstance().setDelegate(provider);
    }
}
