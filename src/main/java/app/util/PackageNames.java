package app.util;

/**
 * The packages of the host apps that the oaps launcher ({@code app.launch2.AppLauncher}) checks
 * before it asks them anything: the game centre ("gc"), the market ("mk", under either of its two
 * package names) and the op market ("mk_op").
 */
public class PackageNames {

    /** The game-centre package is not in the tree, so the "gc" channel reports not installed. */
    public static String getGcPackage() {
        return "";
    }

    public static String getMkPackage() {
        return util.PackageNames.getPrimaryPackage();
    }

    public static String getMkPackageAlt() {
        return util.PackageNames.getFallbackPackage();
    }

    /** The op-market package is not in the tree, so the "mk_op" channel reports not installed. */
    public static String getMkOpPackage() {
        return "";
    }
}
