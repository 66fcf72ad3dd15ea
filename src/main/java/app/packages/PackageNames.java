package app.packages;

/**
 * The market packages that {@code app.deeplink.DeepLinkRouter} chooses between; the names are
 * those of {@link app.util.PackageNames}.
 */
public class PackageNames {

    public static String mkPackage() {
        return app.util.PackageNames.getMkPackage();
    }

    public static String mkAltPackage() {
        return app.util.PackageNames.getMkPackageAlt();
    }

    public static String mkOpPackage() {
        return app.util.PackageNames.getMkOpPackage();
    }
}
