package app.common;

/**
 * The packages that {@code app.install.PackageChecker} and {@code app.install.AppVersionChecker}
 * read versions from: the market under its two package names and the game centre. The names are
 * those of {@link app.util.PackageNames}.
 */
public class PackageNames {

    public static String getPrimaryPackage() {
        return app.util.PackageNames.getMkPackage();
    }

    public static String getSecondaryPackage() {
        return app.util.PackageNames.getMkPackageAlt();
    }

    public static String getGameCenterPackage() {
        return app.util.PackageNames.getGcPackage();
    }
}
