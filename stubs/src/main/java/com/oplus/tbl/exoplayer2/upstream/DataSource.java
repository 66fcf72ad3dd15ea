// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: a source of media data.
package com.oplus.tbl.exoplayer2.upstream;

public interface DataSource {
}
