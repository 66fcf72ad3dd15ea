// Stand-in for providers.ProviderSettings, the device maker's settings provider (served by no
// registry), as the app settings service uses it: Values reads and writes one integer setting by
// key. Here the values live in the platform's system settings; a write that the platform refuses
// (an app may not add its own keys there) is not kept, and a read then gives the default.
package providers;

import android.content.ContentResolver;
import android.provider.Settings;

public final class ProviderSettings {
    private ProviderSettings() {
    }

    public static final class Values {
        private Values() {
        }

        public static int getInt(ContentResolver resolver, String name, int def) {
            try {
                return Settings.System.getInt(resolver, name, def);
            } catch (RuntimeException e) {
                return def;
            }
        }

        public static boolean putInt(ContentResolver resolver, String name, int value) {
            try {
                return Settings.System.putInt(resolver, name, value);
            } catch (RuntimeException e) {
                return false;
            }
        }
    }
}
