// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: a load whose data a parser reads.
package com.oplus.tbl.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class ParsingLoadable<T> {

    private ParsingLoadable() {
    }

    /** Reads a loaded stream into its object. */
    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }
}
