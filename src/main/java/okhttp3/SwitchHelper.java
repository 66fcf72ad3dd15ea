/*
 * Holds one process-wide on/off switch, volatile so that a value set on one thread is seen by
 * readers on other threads.
 */
package okhttp3;

public class SwitchHelper {

    private static volatile boolean genericRequestId = false;

    public static boolean isGenericRequestId() {
        return genericRequestId;
    }

    public static void setGenericRequestId(boolean enable) {
        SwitchHelper.genericRequestId = enable;
    }
}
