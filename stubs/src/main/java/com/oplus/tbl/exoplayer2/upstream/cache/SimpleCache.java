// Stand-in for the vendor build of ExoPlayer 2 bundled with the TBL player SDK
// (com.oplus.tbl.exoplayer2), which no registry serves: the members this project calls.
// The vendor cache index format is not known here, so an opened cache holds no entries.
package com.oplus.tbl.exoplayer2.upstream.cache;

import java.io.File;
import java.util.HashSet;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public final class SimpleCache {
    private final File cacheDir;
    private final CacheEvictor evictor;
    private boolean released;

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
    }

    public synchronized Set<String> getKeys() {
        return new HashSet<>();
    }

    public synchronized NavigableSet<CacheSpan> getCachedSpans(String key) {
        return new TreeSet<>();
    }

    public synchronized void release() {
        released = true;
    }
}
