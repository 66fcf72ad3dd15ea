package tbl;

/**
 * Whether the core's dex files are loaded without optimising them first (fast load). Fast load
 * is off: the core's dex files are loaded the usual way, through a DexClassLoader.
 */
public class DexFiles {

    public static boolean useFastLoad(String coreDir) {
        return false;
    }

    /** Readies the core folder for a fast load; with fast load off nothing calls for it. */
    public static void prepareFastLoad(String coreDir) {
    }
}
