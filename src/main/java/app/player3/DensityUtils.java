package app.player3;

import android.content.Context;

/** dp to px for the player's controls. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        if (context == null) {
            return (int) (dp + 0.5f);
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
