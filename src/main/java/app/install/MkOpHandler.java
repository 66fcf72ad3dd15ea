package app.install;

import android.content.Context;

import app.util.PackageNames;

/**
 * Opens a path of the op market ("mk_op") as a deep link, like MkHandler. That market's package
 * is not in the tree (PackageNames gives ""), so it is never found installed.
 */
public class MkOpHandler {

    public static final String HOST = "mk_op";

    public static boolean checkAvailable(Context context, String path) {
        return MkHandler.findIntent(context, HOST, path, PackageNames.getMkOpPackage()) != null;
    }

    public static boolean handle(Context context, String path) {
        return MkHandler.start(context, MkHandler.findIntent(context, HOST, path, PackageNames.getMkOpPackage()));
    }
}
