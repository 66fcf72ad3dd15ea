/*
 * Returns a fixed fully qualified class name, typed as Object.
 */
package app.restriction;

public class ManagerNames {
    public static Object className() {
        return "com.coloros.screenrecorder.RestrictionManager";
    }
}
