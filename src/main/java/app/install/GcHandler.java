package app.install;

import android.content.Context;

import java.util.Map;

import app.util.PackageNames;

/**
 * Opens a path of the game centre ("gc") as a deep link, like MkHandler. The game centre's package
 * is not in the tree (PackageNames gives ""), so it is never found installed.
 */
public class GcHandler {

    public static final String HOST = "gc";

    public static boolean checkAvailable(Context context, String path) {
        return MkHandler.findIntent(context, HOST, path, PackageNames.getGcPackage()) != null;
    }

    public static boolean handle(Context context, String path) {
        return MkHandler.start(context, MkHandler.findIntent(context, HOST, path, PackageNames.getGcPackage()));
    }

    /** The request's path is opened. */
    public static boolean handle(Context context, Map<String, Object> request) {
        return handle(context, OapsRequest.from(request).getPath());
    }
}
