package tbl;

/**
 * Where the TBL core lies and how it is loaded. No core is unpacked or shared in this build, so
 * there is no core folder and the shared-core mode is off.
 */
public class CoreConfig {

    /** Folder of the unpacked core; set by nothing here, as no core is downloaded or copied. */
    private static volatile String coreDir;

    public static String getCoreDir() {
        return coreDir;
    }

    /** Shared mode loads the core from an installed core package; nothing turns it on here. */
    public static boolean useSharedCore() {
        return false;
    }
}
