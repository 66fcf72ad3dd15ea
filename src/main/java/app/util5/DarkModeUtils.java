package app.util5;

import android.app.Activity;

import com.heytap.yoli.component.utils.ImmersiveUtils;

/**
 * The status bar's dark mode of a page, set the way the app's own pages set it
 * (ImmersiveUtils.setViewDarkMode on the window's decor view).
 */
public class DarkModeUtils {

    public static void setDarkMode(Activity activity, boolean isDark) {
        ImmersiveUtils.setViewDarkMode(activity.getWindow().getDecorView(), isDark);
    }
}
