/*
 * Lists the download segments of a SmoothStreaming item so that the inherited segment download
 * logic can fetch them. Every constructor leads to the four-argument one, which passes the item, a
 * manifest parser, the cache data source factory and an executor to SegmentDownloader. The shorter
 * constructors supply an executor that runs each task on the calling thread and a default
 * SsManifestParser. Once the parent has a parsed manifest, it calls getSegments to turn it into
 * one request per chunk.
 */
package com.oplus.tbl.exoplayer2.source.smoothstreaming.offline;

import android.net.Uri;

import com.oplus.tbl.exoplayer2.MediaItem;
import com.oplus.tbl.exoplayer2.offline.SegmentDownloader;
import com.oplus.tbl.exoplayer2.offline.StreamKey;
import com.oplus.tbl.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.oplus.tbl.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.oplus.tbl.exoplayer2.upstream.DataSource;
import com.oplus.tbl.exoplayer2.upstream.DataSpec;
import com.oplus.tbl.exoplayer2.upstream.ParsingLoadable;
import com.oplus.tbl.exoplayer2.upstream.cache.CacheDataSource;
import com.oplus.tbl.exoplayer2.util.Assertions;
import com.oplus.tbl.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class SsDownloader extends SegmentDownloader<SsManifest> {
    @Deprecated
    public SsDownloader(Uri uri, List<StreamKey> list, CacheDataSource.Factory factory) {
        // Runs each task inline on the thread that submits it, so no extra threads are started.
        this(uri, list, factory, new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                runnable.run();
            }
        });
    }

    @Override
    public List<SegmentDownloader.Segment> getSegments(DataSource dataSource, SsManifest ssManifest, boolean z) {
        ArrayList<SegmentDownloader.Segment> arrayList = new ArrayList<>();
        for (SsManifest.StreamElement streamElement : ssManifest.streamElements) {
            for (int i2 = 0; i2 < streamElement.formats.length; i2++) {
                for (int i3 = 0; i3 < streamElement.chunkCount; i3++) {
                    // Emits one segment per format per chunk, grouped by stream element and then
                    // by format. An element with 3 formats and 10 chunks adds 30 segments, each
                    // timed by its chunk index's start time.
                    arrayList.add(new SegmentDownloader.Segment(streamElement.getStartTimeUs(i3), new DataSpec(streamElement.buildRequestUri(i2, i3))));
                }
            }
        }
        return arrayList;
    }

    @Deprecated
    public SsDownloader(Uri uri, List<StreamKey> list, CacheDataSource.Factory factory, Executor executor) {
        // Builds a MediaItem from the URI and stream keys so that the deprecated path shares the
        // MediaItem constructors.
        this(new MediaItem.Builder().setUri(uri).setStreamKeys(list).build(), factory, executor);
    }

    public SsDownloader(MediaItem mediaItem, CacheDataSource.Factory factory) {
        this(mediaItem, factory, new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                runnable.run();
            }
        });
    }

    public SsDownloader(MediaItem mediaItem, CacheDataSource.Factory factory, Executor executor) {
        // Rewrites the item's URI with the SmoothStreaming manifest fix before it is used.
        // checkNotNull throws if the item has no playback properties.
        this(mediaItem.buildUpon().setUri(Util.fixSmoothStreamingIsmManifestUri(Assertions.checkNotNull(mediaItem.playbackProperties).uri)).build(), new SsManifestParser(), factory, executor);
    }

    public SsDownloader(MediaItem mediaItem, ParsingLoadable.Parser<SsManifest> parser, CacheDataSource.Factory factory, Executor executor) {
        super(mediaItem, parser, factory, executor);
    }
}
