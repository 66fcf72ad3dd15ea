/*
 * Stand-in for the maker's OS media class com.oplus.media.OplusMediaMetadataRetriever, the
 * system's metadata retriever for the formats its own decoders handle. Off the maker's OS it reads
 * through the platform's MediaMetadataRetriever. g(path) is the call that sets the data source.
 */
package com.oplus.media;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class OplusMediaMetadataRetriever {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /** Sets the file at [path] as the data source. */
    public void g(String path) {
        retriever.setDataSource(path);
    }

    public String extractMetadata(int keyCode) {
        return retriever.extractMetadata(keyCode);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
