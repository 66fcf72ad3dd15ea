package utils;

import android.content.Context;

/**
 * Looks resources up by name in the app's own package (0 when there is none of that name).
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
