/*
 * Holds only compile-time constants, a service class name plus integer mode, error, flag, level
 * and status codes, with no behaviour of their own.
 */
package app.relay;

public class RelayConstants2 {
    public static final String relayServiceName = "com.oplus.synergy.engine.RelayEngineService";
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    /**
     * ERROR_CODE_MINUS_1001 and STATUS_MINUS_1001 share a value, as do the FLAG and LEVEL pairs,
     * so an int alone cannot tell which group it came from.
     */
    public static final int ERROR_CODE_MINUS_1001 = -1001;
    public static final int ERROR_CODE_MINUS_1002 = -1002;
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int STATUS_MINUS_1001 = -1001;
    public static final int STATUS_MINUS_1002 = -1002;
    public static final int STATUS_MINUS_1003 = -1003;
    public static final int STATUS_MINUS_1004 = -1004;
    public static final int STATUS_MINUS_1005 = -1005;
}
