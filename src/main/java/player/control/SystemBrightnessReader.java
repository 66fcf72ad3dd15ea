/*
 * Reads the system screen_brightness setting, or 255 when it is absent. GestureController divides
 * the result by 255 to seed the window brightness.
 */
package player.control;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class SystemBrightnessReader {
    private final ContentResolver contentResolver;

    public SystemBrightnessReader(Context context) {
        contentResolver = context.getContentResolver();
    }

    public int getBrightness() {
        return Settings.System.getInt(contentResolver, "screen_brightness", 255);
    }
}
