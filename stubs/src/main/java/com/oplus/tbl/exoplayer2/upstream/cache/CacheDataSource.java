// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: a data source that reads
// through the download cache; only its factory's type is carried here.
package com.oplus.tbl.exoplayer2.upstream.cache;

import com.oplus.tbl.exoplayer2.upstream.DataSource;

public final class CacheDataSource implements DataSource {

    private CacheDataSource() {
    }

    public static final class Factory {
    }
}
