/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) of the 2.9-2.11 line, which no
 * registry serves. Only the types and members the ad SDK's media player wrapper names are here.
 * ExoPlayerFactory cannot build a player: the wrapper falls back to the system MediaPlayer.
 */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSourceFactory implements DataSource.Factory {
    public final Cache cache;
    public final DataSource.Factory upstreamFactory;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public DataSource createDataSource() {
        throw new UnsupportedOperationException("ExoPlayer is not part of this build");
    }
}
