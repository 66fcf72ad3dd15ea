/*
 * Two static methods that return the constants true and false.
 */
package flags;

public class FeatureFlags {
    public static boolean alwaysTrue() {
        return true;
    }

    public static boolean alwaysFalse() {
        return false;
    }
}
