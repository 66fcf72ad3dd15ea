package tbl;

/**
 * The TBL SDK's log of core events.
 */
public class DccLog {

    /** The TBL provider was made but could not be put in place of the platform's. */
    public static void onHookFailed() {
        LogUtil2.error("TBLSdk.DccLog", "hook webview provider failed");
    }
}
