// Stand-in for com.color.inner.location.LocAppsOpWrapper, a wrapper of the phone maker's OS
// framework (ColorOS inner API, served by no registry): a holder of per-app location levels and
// the system level, as location.compat's helpers fill and read it.
package com.color.inner.location;

import java.util.HashMap;

public class LocAppsOpWrapper {
    private final HashMap<String, Integer> appsOp = new HashMap<>();
    private int opLevel;

    public LocAppsOpWrapper() {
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
