package app.install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.deeplink.Logger2;
import app.util.BytesToString;
import app.util.PackageNames;

/**
 * Opens a path of the market ("mk") as the deep link "oaps://mk" + path, in whichever of the
 * market's two packages is installed.
 */
public class MkHandler {

    public static final String HOST = "mk";

    /** True when an installed market package has an activity for the path. */
    public static boolean checkAvailable(Context context, String path) {
        return findIntent(context, HOST, path, PackageNames.getMkPackage(), PackageNames.getMkPackageAlt()) != null;
    }

    /** Starts the market on the path; false when no installed market can open it. */
    public static boolean handle(Context context, String path) {
        return start(context, findIntent(context, HOST, path, PackageNames.getMkPackage(), PackageNames.getMkPackageAlt()));
    }

    /**
     * The deep-link intent for host and path, aimed at the first of the packages that is installed
     * and resolves it; null when none does.
     */
    static Intent findIntent(Context context, String host, String path, String... packages) {
        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }
        for (String pkg : packages) {
            if (!BytesToString.isInstalled(context, pkg)) {
                continue;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("oaps://" + host + path));
            intent.setPackage(pkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    return intent;
                }
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }
        }
        return null;
    }

    static boolean start(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            return false;
        }
    }
}
