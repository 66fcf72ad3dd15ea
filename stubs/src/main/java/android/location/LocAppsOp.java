// Stand-in for the vendor OS's android.location.LocAppsOp (a framework class of that OS, absent
// from AOSP): a holder of per-app location levels and the system level, as LocAppsOpCompat
// fills and reads it.
package android.location;

import java.util.HashMap;

public class LocAppsOp {
    private final HashMap<String, Integer> appsOp = new HashMap<>();
    private int opLevel;

    public LocAppsOp() {
    }

    public HashMap<String, Integer> getAppsOp() {
        return appsOp;
    }

    public int getOpLevel() {
        return opLevel;
    }

    public void setAppOp(String pkgName, int level) {
        appsOp.put(pkgName, level);
    }

    public void setAppsOp(HashMap<String, Integer> ops) {
        appsOp.clear();
        if (ops != null) {
            appsOp.putAll(ops);
        }
    }

    public void setOpLevel(int level) {
        opLevel = level;
    }
}
