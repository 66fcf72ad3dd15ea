// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: a downloader of a segmented
// stream: its media item, the manifest parser, the cache it writes through and the executor it
// runs on; a subclass lists the manifest's segments.
package com.oplus.tbl.exoplayer2.offline;

import com.oplus.tbl.exoplayer2.MediaItem;
import com.oplus.tbl.exoplayer2.upstream.DataSource;
import com.oplus.tbl.exoplayer2.upstream.DataSpec;
import com.oplus.tbl.exoplayer2.upstream.ParsingLoadable;
import com.oplus.tbl.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class SegmentDownloader<M> {

    protected final MediaItem mediaItem;
    protected final ParsingLoadable.Parser<M> manifestParser;
    protected final CacheDataSource.Factory cacheDataSourceFactory;
    protected final Executor executor;

    public SegmentDownloader(MediaItem mediaItem, ParsingLoadable.Parser<M> manifestParser,
            CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this.mediaItem = mediaItem;
        this.manifestParser = manifestParser;
        this.cacheDataSourceFactory = cacheDataSourceFactory;
        this.executor = executor;
    }

    /** The segments of the manifest to download, each with its start time. */
    protected abstract List<Segment> getSegments(DataSource dataSource, M manifest, boolean removing)
            throws IOException, InterruptedException;

    public static class Segment implements Comparable<Segment> {
        public final long startTimeUs;
        public final DataSpec dataSpec;

        public Segment(long startTimeUs, DataSpec dataSpec) {
            this.startTimeUs = startTimeUs;
            this.dataSpec = dataSpec;
        }

        @Override
        public int compareTo(Segment other) {
            return Long.compare(startTimeUs, other.startTimeUs);
        }
    }
}
