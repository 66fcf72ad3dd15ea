/*
 * Holds one process-wide boolean flag in a static field, false until setEnabled changes it.
 */
package app.statreport;

public class GlobalSwitch {


    private static boolean enabled;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        GlobalSwitch.enabled = enabled;
    }
}
