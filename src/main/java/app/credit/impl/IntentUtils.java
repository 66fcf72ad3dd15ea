/*
 * Tells whether any installed activity can handle an implicit intent with the given action.
 */
package app.credit.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class IntentUtils {

    public static boolean isIntentResolvable(Context context, String action) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(action);
        // resolveActivity returns null when nothing matches, which gives false.
        return intent.resolveActivity(packageManager) != null;
    }
}
