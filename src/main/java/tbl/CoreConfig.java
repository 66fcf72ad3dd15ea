package tbl;

import android.content.Context;

import java.io.File;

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

    /** The copied core's version, as read from the core_info file that the copier brings over. */
    private static volatile int coreVersion;

    /** Copied mode loads a core copied from a host app; nothing turns it on here. */
    public static boolean isCopiedMode() {
        return false;
    }

    public static int getCoreVersion() {
        return coreVersion;
    }

    public static void setCoreVersion(int version) {
        coreVersion = version;
    }

    /** Core updates are not switched off: nothing here switches them off. */
    public static boolean isCoreUpdateDisabled() {
        return false;
    }

    /** The SDK/core version check runs unless something turns it off; nothing does here. */
    public static boolean isCoreVersionCheckEnabled() {
        return true;
    }

    /** The folder the copier brings a host's core files into before moving them to the core folder. */
    public static String getTempDir(Context context) {
        return new File(context.getFilesDir(), "tbl_core_temp").getPath();
    }
}
