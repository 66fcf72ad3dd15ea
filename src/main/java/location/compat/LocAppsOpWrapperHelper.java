/*
 * Static forwarder to one shared LocAppsOpWrapper. createWrapper stores a new instance, and every
 * getter and setter delegates to it, so createWrapper must run first. Calling it again replaces
 * the instance that all later calls use.
 */
package location.compat;

import com.color.inner.location.LocAppsOpWrapper;

import java.util.HashMap;

public class LocAppsOpWrapperHelper {
    private static LocAppsOpWrapper wrapper;

    public static Object getAppsOp() {
        return wrapper.getAppsOp();
    }

    public static Object getOpLevel() {
        return wrapper.getOpLevel();
    }

    public static Object createWrapper() {
        wrapper = new LocAppsOpWrapper();
        return wrapper;
    }

    public static void setAppOp(String pkgName, int level) {
        wrapper.setAppOp(pkgName, level);
    }

    public static void setAppsOp(HashMap<String, Integer> appsOp) {
        wrapper.setAppsOp(appsOp);
    }

    public static void setOpLevel(int level) {
        wrapper.setOpLevel(level);
    }
}
