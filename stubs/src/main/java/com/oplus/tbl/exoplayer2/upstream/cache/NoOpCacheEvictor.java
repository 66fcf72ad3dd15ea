// Stand-in for the vendor build of ExoPlayer 2 bundled with the TBL player SDK
// (com.oplus.tbl.exoplayer2), which no registry serves: the members this project calls.
package com.oplus.tbl.exoplayer2.upstream.cache;

/** Never evicts anything. */
public final class NoOpCacheEvictor implements CacheEvictor {
}
