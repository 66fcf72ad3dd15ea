// Stand-in for the vendor ExoPlayer fork (tbl player library), which this build does not carry: only the members the app calls.
package com.oplus.tbl.exoplayer2;

import java.util.LinkedHashSet;

/** Names of the player library modules in use. */
public final class ExoPlayerLibraryInfo {
    private static final LinkedHashSet<String> REGISTERED_MODULES = new LinkedHashSet<>();
    private static String registeredModulesString = "goog.exo.core";

    private ExoPlayerLibraryInfo() {
    }

    public static synchronized String registeredModules() {
        return registeredModulesString;
    }

    public static synchronized void registerModule(String name) {
        if (REGISTERED_MODULES.add(name)) {
            registeredModulesString = registeredModulesString + ", " + name;
        }
    }
}
