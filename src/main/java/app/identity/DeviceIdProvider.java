package app.identity;

/** The package of the identity service that IdServiceClient binds: the one set, else the caller's default. */
public final class DeviceIdProvider {
    private static volatile String servicePackage;

    private DeviceIdProvider() {
    }

    public static void setServicePackage(String pkg) {
        servicePackage = pkg;
    }

    public static String getServicePackage(String defaultPackage) {
        String pkg = servicePackage;
        return pkg != null ? pkg : defaultPackage;
    }
}
