// Stand-in for the vendor build of ExoPlayer 2 bundled with the TBL player SDK
// (com.oplus.tbl.exoplayer2), which no registry serves: the members this project calls.
package com.oplus.tbl.exoplayer2;

import java.util.LinkedHashSet;

public final class ExoPlayerLibraryInfo {
    public static final String TAG = "ExoPlayer";
    private static final LinkedHashSet<String> registeredModules = new LinkedHashSet<>();

    private ExoPlayerLibraryInfo() {
    }

    public static synchronized void registerModule(String name) {
        registeredModules.add(name);
    }

    public static synchronized String registeredModules() {
        return String.join(", ", registeredModules);
    }
}
