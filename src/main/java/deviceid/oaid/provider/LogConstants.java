package deviceid.oaid.provider;

/**
 * The log tag of the OAID providers.
 */
final class LogConstants {
    static final String TAG = "OaidProvider";

    private LogConstants() {
    }
}
