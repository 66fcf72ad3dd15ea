// Stand-in for the maker's ExoPlayer fork (com.oplus.tbl.exoplayer2, the "tbl" player), which no
// registry serves and of which the tree holds no file: the parser of SmoothStreaming
// manifests. The fork's XML manifest reader is not in the tree: parsing fails with an IOException.
package com.oplus.tbl.exoplayer2.source.smoothstreaming.manifest;

import android.net.Uri;

import com.oplus.tbl.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;

public class SsManifestParser implements ParsingLoadable.Parser<SsManifest> {

    @Override
    public SsManifest parse(Uri uri, InputStream inputStream) throws IOException {
        throw new IOException("no SmoothStreaming manifest reader (tbl ExoPlayer not in the tree): " + uri);
    }
}
